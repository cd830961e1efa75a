// Stand-in for the Facebook SDK's SessionEventsState (internal name t): the events waiting to be
// sent for one key; here none wait.
package com.facebook.appevents;

public final class t {
    // Adds an event to those waiting (internal name a); nothing waits here.
    public void a(c event) {
    }
}

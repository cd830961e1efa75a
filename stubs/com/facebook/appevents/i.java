// Stand-in for the Facebook SDK's AppEventStore (internal name i): events would be saved to disk
// for a later flush; nothing is kept here.
package com.facebook.appevents;

public final class i {
    public static void b(a key, t state) {
    }
}

// Stand-in for the Facebook SDK's AppEvent (internal name c): one logged event; nothing is sent
// here.
package com.facebook.appevents;

public final class c {
}

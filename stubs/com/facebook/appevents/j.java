// Stand-in for the Facebook SDK's AppEventsLogger flush settings (internal name j): the flush
// behaviour enum (internal name b).
package com.facebook.appevents;

public final class j {
    public enum b {
        AUTO, EXPLICIT_ONLY
    }
}

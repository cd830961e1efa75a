// Stand-in for the Facebook SDK's FlushReason (internal name o).
package com.facebook.appevents;

public enum o {
    EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT
}

// Stand-in for the Firebase transport runtime's log-event-dropped record (internal names as
// called): a lists why an event was dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class c {
    public enum a {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}

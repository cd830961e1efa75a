// Stand-in for the Firebase transport runtime's SQLiteEventStore (internal names as called). Events
// are not stored here: f records nothing, and no a function is ever applied.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.c;

public class r {
    // A constant of the event store that callers read (R8 name f); nothing uses it here.
    public static final String f = "SQLiteEventStore";

    public interface a<T, U> {
        U apply(T input);
    }

    public void f(long count, c.a reason, String logSource) {
    }

    // The same call with an int count, as CallbackAdapter passes it.
    public void f(int count, c.a reason, String logSource) {
        f((long) count, reason, logSource);
    }
}

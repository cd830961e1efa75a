// Stand-in for the Facebook SDK's AppEventQueue (internal names as called): the queue of events
// waiting to be sent. With no Facebook session here, no event is kept and no flush sends anything.
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class h {
    // The events waiting, by key (internal name c_3).
    public static final EventCollection c_3 = new EventCollection();
    // Event count that triggers a flush (internal name b).
    public static int b = 100;
    // The scheduled flush, if any (internal name e).
    public static ScheduledFuture<?> e;
    // The queue's executor (internal name d_3) and its flush task (internal name f_3).
    public static final ScheduledExecutorService d_3 = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable f_3 = () -> {
    };

    // Flushes the queue for the reason given (internal name d); nothing to send here.
    public static void d(o reason) {
    }

    public static final class EventCollection {
        // The waiting events of a key (internal name f); none are kept here.
        public synchronized t f(a key) {
            return null;
        }

        // Number of waiting events (internal name e).
        public synchronized int e() {
            return 0;
        }
    }
}

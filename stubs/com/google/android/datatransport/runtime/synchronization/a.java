// Stand-in for the Firebase transport runtime's SynchronizationGuard (internal names as called):
// a_2 is a critical section run under the guard. Nothing is sent here, so none runs.
package com.google.android.datatransport.runtime.synchronization;

public interface a {
    interface a_2<T> {
        T execute();
    }
}

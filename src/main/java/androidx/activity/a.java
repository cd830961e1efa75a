/*
 * Stateless forwarders: the one shared instance a.a passes each call straight to the given
 * BackEvent and returns its value unchanged.
 */
package androidx.activity;

import android.window.BackEvent;

/**
 * Reads the values of a platform BackEvent (API 34) for BackEventCompat.
 */
public final class a {
    public static final a a = new a();

    /**
     * Gesture progress, from 0 to 1 as the platform reports it.
     */
    public float b(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public int c(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public float d(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public float e(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}

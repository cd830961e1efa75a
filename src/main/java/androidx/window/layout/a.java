package androidx.window.layout;

import android.view.FrameMetrics;

/**
 * Total duration of a frame in nanoseconds.
 */
public final class a {
    public static long a(FrameMetrics frame) {
        return frame.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}

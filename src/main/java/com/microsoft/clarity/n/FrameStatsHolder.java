package com.microsoft.clarity.n;

import android.util.SparseIntArray;

/**
 * Holds the frame duration tallies FrameMetricsListener counts into: metrics[0] maps a duration
 * in milliseconds to the number of frames that took it.
 */
public class FrameStatsHolder {
    public final SparseIntArray[] metrics = new SparseIntArray[1];
}

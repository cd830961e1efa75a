/*
 * Builds a histogram of frame durations: for each frame a window reports, the count stored under
 * its total duration in whole milliseconds goes up by one, in the owner's first metrics slot.
 */
package com.microsoft.clarity.n

import android.view.FrameMetrics
import android.view.Window
import androidx.annotation.RequiresApi

@RequiresApi(24)
class FrameMetricsListener(private val owner: FrameStatsHolder): Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(window: Window?, frame: FrameMetrics?, id: Int) {
        val counts = owner.metrics[0]
        val total = frame!!.getMetric(FrameMetrics.TOTAL_DURATION)
        // When that slot is null, the frame is dropped; for example, 16,600,000 ns becomes
        // 17,100,000 / 1,000,000 = 17 ms by integer division.
        if (counts != null) {
            // Duration in nanoseconds, rounded to the nearest millisecond
            val durationMs = ((500000 + total) / 1000000).toInt()
            // Negative totals are never counted, though their rounded value is still computed.
            if (total >= 0L) {
                counts.put(durationMs, counts.get(durationMs) + 1)
            }
        }
    }
}

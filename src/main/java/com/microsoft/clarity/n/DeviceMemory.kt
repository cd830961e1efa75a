/*
 * Reports the device's total memory in whole decimal gigabytes, read through ActivityManager,
 * rounded to the nearest whole number.
 */
package com.microsoft.clarity.n

import kotlin.math.roundToInt
import android.app.ActivityManager
import android.content.Context
import kotlin.math.max

object DeviceMemory {
    val runtime = Runtime.getRuntime()

    fun getMemoryMb(context: Context): Int {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills memoryInfo in place; for example, a totalMem of 3,600,000,000 bytes
        // gives 3.6, which rounds to 4.
        manager.getMemoryInfo(memoryInfo)
        // Total memory in decimal gigabytes, never less than 1
        return max((memoryInfo.totalMem / 1E09).roundToInt(), 1)
    }
}

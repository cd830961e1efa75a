/*
 * Thin wrappers over android.util.Log. String.valueOf writes a null message as "null". debug and
 * log both write at the debug level.
 */
package com.valmerix.util;

import android.util.Log;

/**
 * Log lines of the app, under the caller's tag.
 */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}

package androidx.compose.foundation.text;

import android.util.Log;

/**
 * App helpers that the build placed under this library package name.
 */
public final class k {

    /**
     * Debug log: message followed by value, under tag.
     */
    public static void e(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }
}

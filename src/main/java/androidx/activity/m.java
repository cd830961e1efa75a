package androidx.activity;

import android.content.SharedPreferences;

/**
 * App helpers that the build placed under this library package name.
 */
public final class m {
    /**
     * Stores an int preference.
     */
    public static void h(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}

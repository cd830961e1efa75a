package com.payu.custombrowser.util;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * App helpers that the build placed under this library package name.
 */
public final class c {

    /**
     * Saves a string in the app's default preferences.
     */
    public static void s(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}

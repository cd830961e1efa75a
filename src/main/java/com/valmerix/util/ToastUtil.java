package com.valmerix.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}

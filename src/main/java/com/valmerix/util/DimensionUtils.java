package com.valmerix.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;

/**
 * dp to pixel conversion.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /**
     * For search fields: typed emoji and other pictographs are dropped, text is kept.
     */
    public static final InputFilter searchInputFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                dropped = true;
            } else {
                kept.append(c);
            }
        }
        // null keeps the input as typed
        return dropped ? kept.toString() : null;
    };

    /** Pixels for dp on this context's display, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Pixels for dp on the system display, for callers without a context. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * True where reading a downloaded PDF needs the storage permission: before Android 11 the
     * file is kept in shared storage, from Android 11 in the app's own folder.
     */
    public static boolean needsStoragePermission() {
        return android.os.Build.VERSION.SDK_INT < 30;
    }
}

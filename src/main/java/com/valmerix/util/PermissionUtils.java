package com.valmerix.util;

import android.content.pm.PackageManager;

/**
 * Checks on permission request results.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * True when every requested permission was granted; false for an empty (cancelled) request.
     */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0)
            return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }
}

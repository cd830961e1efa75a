package com.valmerix.base;

import android.app.Activity;

import com.valmerix.util.CommonUtil;

/**
 * Checks on a screen before it is used.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True while the screen can still show dialogs and start others. */
    public static boolean isActivityReady(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** True when a user is signed in (CommonUtil.isLoggedIn). */
    public static boolean isLoggedIn(Activity activity) {
        return activity != null && CommonUtil.isLoggedIn(activity);
    }
}

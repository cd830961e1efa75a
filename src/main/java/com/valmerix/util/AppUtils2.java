package com.valmerix.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Prompts shared by the content and payment screens.
 */
public final class AppUtils2 {
    // The verify-mobile prompt on screen, kept so clearCache can close it with its screen.
    private static AlertDialog verifyMobileDialog;

    private AppUtils2() {
    }

    /**
     * Tells the user that this needs a verified mobile number. source names the screen part that
     * asked, for the log.
     */
    public static void showVerifyMobileDialog(Activity activity, String source) {
        if (activity == null || activity.isFinishing())
            return;
        clearCache();
        AppLogger.debug("VerifyMobile", "prompt from " + source);
        verifyMobileDialog = new AlertDialog.Builder(activity)
                .setTitle("Verify your mobile number")
                .setMessage("Please verify your mobile number in your profile to use this feature.")
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .create();
        verifyMobileDialog.show();
    }

    /**
     * Drops what this class holds for a screen that is going away.
     */
    public static void clearCache() {
        if (verifyMobileDialog != null && verifyMobileDialog.isShowing()) {
            try {
                verifyMobileDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window was already detached with its activity.
            }
        }
        verifyMobileDialog = null;
    }
}

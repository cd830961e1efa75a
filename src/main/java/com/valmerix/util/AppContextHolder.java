package com.valmerix.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.valmerix.R;
import com.valmerix.callback.AlertCallback;
import com.valmerix.constant.AppConstants;

/**
 * Holds the screen in front, set by each screen in onResume.
 */
public class AppContextHolder {
    public static Activity currentActivity;

    /**
     * Shows the exit popup on the screen in front and counts it in AppConstants.exitPopupCount.
     * Nothing is shown while no screen is in front.
     */
    public static void showExitDialog(AlertCallback callback) {
        Activity activity = currentActivity;
        if (activity == null || activity.isFinishing())
            return;
        AppConstants.exitPopupCount++;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_popup_title)
                .setMessage(R.string.exit_popup_message)
                .setCancelable(true)
                .setPositiveButton(R.string.exit_popup_positive, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onPositiveClick();
                })
                .setNegativeButton(R.string.exit_popup_negative, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onNegativeClick();
                })
                .show();
    }
}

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
    // The application's context, for code that has no screen at hand. Read on first use, which
    // comes after the application has started.
    public static android.content.Context appContext = com.facebook.FacebookSdk.getApplicationContext();
    // The practice prompt shown over a video, while it is shown.
    public static android.app.Dialog dialog;
    // The one holder, for callers that reach its instance members.
    public static final AppContextHolder instance = new AppContextHolder();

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

    /**
     * Tells the user, on the screen in front, where a saved item can be found again: under My
     * List. prefs is the caller's default preferences; the tip reads nothing from it. Nothing is
     * shown while no screen is in front.
     */
    public static void openDialog(android.content.SharedPreferences prefs) {
        Activity activity = currentActivity;
        if (activity == null || activity.isFinishing())
            return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.saved_to_my_list)
                .setMessage("Find everything you save under My List, any time.")
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * An item was saved to My List (the save ladder calls this on the first two saves only): the
     * My List tip is shown on the screen in front.
     */
    public void onItemSaved() {
        Activity activity = currentActivity;
        if (activity == null)
            return;
        openDialog(androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity));
    }
}

package com.valmerix.customViews;

import android.app.Activity;
import android.app.ProgressDialog;

import com.valmerix.R;

/**
 * The one loading dialog of the app: show replaces its text, dismiss closes it.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Activity activity) {
        show(activity, activity == null ? "Loading..." : activity.getString(R.string.loading));
    }

    /**
     * Shows nothing without a live activity. A dialog already showing on the same activity only
     * changes its text.
     */
    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            dialog.setMessage(message);
            return;
        }
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog == null)
            return;
        try {
            if (dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            // The window went away with its activity.
            e.printStackTrace();
        }
        dialog = null;
    }
}

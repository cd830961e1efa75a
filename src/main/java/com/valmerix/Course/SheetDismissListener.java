package com.valmerix.Course;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes a sheet from its close view; kind selects the screen's own analytics.
 */
public final class SheetDismissListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public SheetDismissListener(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // kind 2 is the learn-and-earn popup of the home screen.
        if (kind == 2 && activity instanceof com.valmerix.activity.HomeActivity) {
            ((com.valmerix.activity.HomeActivity) activity).firebaseAnalytics.logEvent("Share_popup1_cancel", null);
        }
        // The window may already be going away with a finishing screen.
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}

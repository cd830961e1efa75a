package com.valmerix.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes a popup when its overlay is tapped. kind 4: the learn-and-earn sheet of the
 * my-purchases screen (target the activity, dialog the sheet).
 */
public class ActivationDialogListener implements View.OnClickListener {
    private final int kind;
    private final Activity target;
    private final Dialog dialog;

    public ActivationDialogListener(int kind, Activity target, Dialog dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4 && !target.isFinishing() && !target.isDestroyed()) {
            dialog.dismiss();
        }
    }
}

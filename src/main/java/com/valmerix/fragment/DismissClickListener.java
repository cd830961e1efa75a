/*
 * Click handler that closes the dialog it was built with, branching on a mode value.
 */
package com.valmerix.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener {

    public final AlertDialog dialog;

    public final int mode;

    public DismissClickListener(AlertDialog alertDialog, int i) {
        this.mode = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        // Mode 0 dismisses without a null check, so it needs a non-null dialog; any other mode
        // skips the dismiss when the dialog is null.
        switch (this.mode) {
            case 0: {
                int marker = LearnFragment.initMarker;
                this.dialog.dismiss();
                return;
            }
            default:
                dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
        }
    }
}

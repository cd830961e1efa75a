/*
 * Closes the bottom sheet given to the constructor when the view it is set on is clicked.
 */
package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the given sheet.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissDialogListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

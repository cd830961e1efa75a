package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes a bottom sheet from one of its buttons. Kind 0 is the plain close.
 */
public final class BottomSheetCloseListener implements View.OnClickListener {
    private final BottomSheetDialog dialog;
    private final int kind;

    public BottomSheetCloseListener(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

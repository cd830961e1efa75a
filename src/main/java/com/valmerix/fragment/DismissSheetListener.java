package com.valmerix.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes a bottom sheet; kind 0 is the Learn tab's exit sheet.
 */
public final class DismissSheetListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int kind;

    public DismissSheetListener(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Cancel on the practice reminder sheet: closes it without saving.
 */
public final class PracticeCancelClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public PracticeCancelClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

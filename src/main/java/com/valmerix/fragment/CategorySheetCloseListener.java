/*
 * Closes the search filter sheet and does nothing else: the chosen category and the results stay
 * as they were.
 */
package com.valmerix.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The close button of the search filter sheet.
 */
public final class CategorySheetCloseListener implements View.OnClickListener {
    public final SearchAllFragment fragment;
    public final BottomSheetDialog dialog;

    public CategorySheetCloseListener(SearchAllFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing the sheet alone leaves searchCatName unchanged.
        dialog.dismiss();
    }
}

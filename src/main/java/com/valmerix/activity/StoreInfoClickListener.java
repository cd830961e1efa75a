/*
 * Closes HomeActivity's shared bottom-sheet dialog when the store information sheet's action is
 * tapped.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Action of the store information sheet: closes the sheet.
 */
public final class StoreInfoClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public StoreInfoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // bottomSheetDialog is a shared field of HomeActivity and may be null, so both checks
        // guard the dismiss.
        if (activity.bottomSheetDialog != null && !activity.isFinishing())
            activity.bottomSheetDialog.dismiss();
    }
}

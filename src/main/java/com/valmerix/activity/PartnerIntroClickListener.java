/*
 * Closes the home screen's store introduction dialog when OK is tapped.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * OK on the store tab introduction: closes it.
 */
public final class PartnerIntroClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PartnerIntroClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Skips the dismiss when no dialog is held or the activity is already finishing.
        if (activity.alertDialog != null && !activity.isFinishing())
            activity.alertDialog.dismiss();
    }
}

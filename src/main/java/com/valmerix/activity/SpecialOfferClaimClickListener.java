/*
 * Handles "claim offer" on HomeActivity's special-offer bottom sheet. It logs the click, opens the
 * payment screen with the fixed source "Special Offer Popup" and the label "Special Offer", then
 * dismisses the sheet.
 */
package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * "Claim offer" on the special-offer sheet: opens the plans and closes the sheet.
 */
public final class SpecialOfferClaimClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final BottomSheetDialog dialog;

    public SpecialOfferClaimClickListener(HomeActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("Popup_special_offer_claim_click", null);
        HomeActivity.openPaymentScreen(activity, "Special Offer Popup", "Special Offer");
        // The sheet is closed only after the payment screen has been requested.
        dialog.dismiss();
    }
}

/*
 * Click handler for the apply button of the coupon-unlocked sheet. It logs an analytics event,
 * opens the payment screen with the shown coupon code, then dismisses the sheet.
 */
package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.databinding.BottomSheetCouponUnlockedBinding;

/**
 * "Apply" on the coupon-unlocked sheet: opens the plans with the coupon as the source text and
 * closes the sheet.
 */
public final class CouponApplyClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final BottomSheetCouponUnlockedBinding binding;
    public final BottomSheetDialog dialog;

    public CouponApplyClickListener(HomeActivity activity, BottomSheetCouponUnlockedBinding binding,
                                    BottomSheetDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("Popup_coupon_unlock_apply_click", null);
        // The code is read from the sheet's text view at click time, so the code passed on is
        // whatever the sheet shows when tapped.
        HomeActivity.openPaymentScreen(activity, "Coupon Unlocked Popup", binding.tvCouponCode.getText().toString());
        dialog.dismiss();
    }
}

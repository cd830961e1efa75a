/*
 * Click handler that forwards to the sheet's apply button by simulating a click on it, so both
 * buttons run the same handler.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.BottomSheetCouponUnlockedBinding;

/**
 * "Upgrade now" on the coupon-unlocked sheet: does what "Apply" does.
 */
public final class CouponUpgradeClickListener implements View.OnClickListener {
    public final BottomSheetCouponUnlockedBinding binding;

    public CouponUpgradeClickListener(BottomSheetCouponUnlockedBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.tvApply.performClick();
    }
}

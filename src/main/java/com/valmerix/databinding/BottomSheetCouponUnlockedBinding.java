/*
 * Holds the coupon sheet's root, images, coupon and discount labels and action labels in final
 * fields set once by the public constructor. No lookup or null check is done here, so the caller
 * must pass views that belong to the given root. getRoot returns that root as a ConstraintLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Coupon-unlocked sheet of the home screen (bottom_sheet_coupon_unlocked). Built by hand
 * in HomeActivity.showPromoBanner.
 */
public final class BottomSheetCouponUnlockedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBGCoupon;
    @NonNull
    public final ImageView ivCouponTop;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvCouponCode;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvUpgradeNow;

    public BottomSheetCouponUnlockedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBGCoupon, @NonNull ImageView ivCouponTop, @NonNull TextView tvApply, @NonNull TextView tvCouponCode, @NonNull TextView tvDiscount, @NonNull TextView tvUpgradeNow) {
        this.rootView = rootView;
        this.ivBGCoupon = ivBGCoupon;
        this.ivCouponTop = ivCouponTop;
        this.tvApply = tvApply;
        this.tvCouponCode = tvCouponCode;
        this.tvDiscount = tvDiscount;
        this.tvUpgradeNow = tvUpgradeNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

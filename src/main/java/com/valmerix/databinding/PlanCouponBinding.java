package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Coupon and plan list block of the gift plan picker (layout plan_coupon): coupon text and the view-more toggle.
 */
public final class PlanCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView viewMore;

    private PlanCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoupon, @NonNull TextView viewMore) {
        this.rootView = rootView;
        this.tvCoupon = tvCoupon;
        this.viewMore = viewMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static PlanCouponBinding bind(@NonNull View rootView) {
        TextView tvCoupon = rootView.findViewById(R.id.tvCoupon);
        if (tvCoupon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCoupon));
        }
        TextView viewMore = rootView.findViewById(R.id.viewMore);
        if (viewMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewMore));
        }
        return new PlanCouponBinding((LinearLayout) rootView, tvCoupon, viewMore);
    }
}

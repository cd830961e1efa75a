/*
 * Inflates or wraps the plan_coupon layout and exposes its plan list, view-more text and coupon
 * text. Both inflate overloads end in bind, which checks the three children one by one and throws
 * on the first one missing, so a returned binding always has every field set.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Plan list and coupon line of the gift plan picker (layout plan_coupon): the plans, the view-more toggle and the coupon applied.
 */
public final class PlanCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvPlans;
    @NonNull
    public final TextView viewMore;
    @NonNull
    public final TextView tvCoupon;

    private PlanCouponBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPlans, @NonNull TextView viewMore, @NonNull TextView tvCoupon) {
        this.rootView = rootView;
        this.rvPlans = rvPlans;
        this.viewMore = viewMore;
        this.tvCoupon = tvCoupon;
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
        // Inflating with attachToRoot false and then adding the root lets the parent supply layout
        // params while bind still gets the inflated root rather than the parent; attachToParent
        // true with a null parent ends in a NullPointerException at addView.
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
        // Checks run in the order rvPlans, viewMore, tvCoupon, and each message names the resource
        // through getResourceName, so a layout lacking both viewMore and tvCoupon reports only
        // viewMore.
        RecyclerView rvPlans = rootView.findViewById(R.id.rvPlans);
        if (rvPlans == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvPlans));
        }
        TextView viewMore = rootView.findViewById(R.id.viewMore);
        if (viewMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewMore));
        }
        TextView tvCoupon = rootView.findViewById(R.id.tvCoupon);
        if (tvCoupon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCoupon));
        }
        // The cast needs plan_coupon's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new PlanCouponBinding((LinearLayout) rootView, rvPlans, viewMore, tvCoupon);
    }
}

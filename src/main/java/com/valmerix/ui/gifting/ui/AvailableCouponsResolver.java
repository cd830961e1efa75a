/*
 * Shows the coupons that the "getAvailableCoupons" call returns as rows in the coupon dialog. A
 * tapped row writes its code and discount into the view model that SelectPlanFragment holds. The
 * fragment then recomputes the price from that shared state. The spinner is stopped and hidden on
 * both success and failure, so it never keeps turning once the server has answered.
 */
package com.valmerix.ui.gifting.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.CouponData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

/**
 * Answer of getAvailableCoupons for the gift plans page: lists the coupons in the coupon dialog;
 * a tapped coupon is applied to the selected plan and the dialog closes. "OR" shows only above a
 * non-empty list.
 */
public class AvailableCouponsResolver extends ResponseResolver<ArrayList<CouponData>> {
    private final ProgressWheel progressWheel;
    private final TextView orView;
    private final RecyclerView rvCoupons;
    private final SelectPlanFragment fragment;

    public AvailableCouponsResolver(ProgressWheel progressWheel, TextView orView, RecyclerView rvCoupons,
                                    SelectPlanFragment fragment, Activity activity, String params) {
        super(activity, "getAvailableCoupons", params);
        this.progressWheel = progressWheel;
        this.orView = orView;
        this.rvCoupons = rvCoupons;
        this.fragment = fragment;
    }

    @Override
    public void success(ArrayList<CouponData> coupons) {
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
        // On null or an empty list, OR and the list are left as the layout set them, so only the
        // spinner changes.
        if (coupons == null || coupons.isEmpty()) {
            return;
        }
        orView.setVisibility(View.VISIBLE);
        rvCoupons.setVisibility(View.VISIBLE);
        rvCoupons.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are plain TextViews built in code with no layout file; the padding is 24
                // pixels on each side.
                TextView row = new TextView(parent.getContext());
                row.setPadding(24, 24, 24, 24);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The adapter reads the same list object that success received, so it keeps the
                // list alive for as long as the dialog shows.
                CouponData coupon = coupons.get(position);
                ((TextView) holder.itemView).setText(coupon.getCode());
                holder.itemView.setOnClickListener(v -> {
                    SelectPlanViewModel viewModel = fragment.viewModel;
                    viewModel.couponCode.setValue(coupon.getCode());
                    // A coupon without an off amount counts as a zero discount, so applying it
                    // shows the code but leaves the price unchanged.
                    viewModel.couponDiscount = coupon.getOffAmount() == null ? 0 : coupon.getOffAmount();
                    // updatePlanView reads couponCode and couponDiscount, so both must be set
                    // before this call; with no plan selected it only clears the coupon line.
                    fragment.updatePlanView(viewModel.selectedPlan);
                    // couponDialog is null when the dialog is not held by the fragment; the coupon
                    // still applies, and only the dismiss is skipped.
                    if (fragment.couponDialog != null) {
                        fragment.couponDialog.dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return coupons.size();
            }
        });
    }

    @Override
    public void failure(APIError apiError) {
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
    }
}

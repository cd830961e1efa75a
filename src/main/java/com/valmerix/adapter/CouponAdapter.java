/*
 * Binds each coupon's code and description into an inflated row. The tap handler is set once per
 * holder, when the holder is created, rather than on every bind. It passes the tapped view and the
 * holder's current position to the listener.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.Coupon;

import java.util.ArrayList;

/**
 * The coupons offered in the apply-coupon dialog; a tap hands the row to the listener.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    private final Context context;
    private final ArrayList<Coupon> items;
    private final CourseClickListener listener;

    public CouponAdapter(Context context, ArrayList<Coupon> items, CourseClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCouponCode;
        final TextView tvCouponDescription;

        CouponViewHolder(View v) {
            super(v);
            tvCouponCode = v.findViewById(R.id.tvCouponCode);
            tvCouponDescription = v.findViewById(R.id.tvCouponDescription);
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // parent while leaving attachment to the RecyclerView.
        CouponViewHolder holder = new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
        // The position is read at tap time, so it stays right after rows move.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // The item comes from the position RecyclerView passes for this bind, which is always
        // below the count getItemCount reported.
        Coupon coupon = items.get(position);
        holder.tvCouponCode.setText(coupon.getCouponCode());
        holder.tvCouponDescription.setText(coupon.getCouponDescription());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the list shows no rows rather than throwing.
        return items == null ? 0 : items.size();
    }
}

/*
 * Shows the steps of the referral programme as rows of an icon and a line of text, taken in list
 * order from Reason items. It only displays them; the rows do not respond to taps.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.Reason;

import java.util.ArrayList;

/**
 * The steps of the referral programme, one icon and text per row.
 */
public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ReasonViewHolder> {
    private final Context context;
    private final ArrayList<Reason> items;

    public ReferralAdapter(Context context, ArrayList<Reason> items) {
        this.context = context;
        this.items = items;
    }

    static class ReasonViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvText;

        ReasonViewHolder(View v) {
            super(v);
            // The row layout must contain ivIcon and tvText, or these lookups return null.
            ivIcon = v.findViewById(R.id.ivIcon);
            tvText = v.findViewById(R.id.tvText);
        }
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_referral_step, parent, false));
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        Reason reason = items.get(position);
        // getIcon must return a drawable resource id, because it is passed straight to
        // setImageResource.
        holder.ivIcon.setImageResource(reason.getIcon());
        holder.tvText.setText(reason.getText());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return items == null ? 0 : items.size();
    }
}

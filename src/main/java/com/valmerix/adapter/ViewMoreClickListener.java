/*
 * Toggles an ExpandableTextAdapter row's text between expanded and collapsed, using the holder's
 * isExpanded flag as the state.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.StringResources;

public final class ViewMoreClickListener implements View.OnClickListener {
    public final ExpandableTextAdapter.ItemViewHolder holder;

    public ViewMoreClickListener(ExpandableTextAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Expanding sets the flag, passes maxLines 100 with 100L, and hides the view-more label;
        // collapsing passes 8 and resets the label's text.
        if (!holder.isExpanded) {
            holder.isExpanded = true;
            androidx.compose.foundation.text.o.f(holder.binding.tvContent, "maxLines", new int[]{100}, 100L);
            holder.binding.tvViewMore.setVisibility(View.GONE);
            return;
        }
        holder.isExpanded = false;
        androidx.compose.foundation.text.o.f(holder.binding.tvContent, "maxLines", new int[]{8}, 100L);
        holder.binding.tvViewMore.setText(StringResources.view_more_small);
    }
}

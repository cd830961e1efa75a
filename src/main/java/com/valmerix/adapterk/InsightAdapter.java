/*
 * Binds a list of insight strings, one per row, into the tvInsight text of an
 * ItemViewInsightsBinding. The list is kept as given, so a caller that changes it must notify the
 * adapter for the rows to follow.
 */
package com.valmerix.adapterk;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.ItemViewInsightsBinding;

import java.util.List;

/**
 * The analysis screen's insight lines, one text per row.
 */
public final class InsightAdapter extends RecyclerView.Adapter<InsightAdapter.ViewHolder> {
    private final List<String> insights;

    public InsightAdapter(List<String> insights) {
        this.insights = insights;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, which holds when the adapter is attached to one.
        return new ViewHolder(ItemViewInsightsBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvInsight.setText(insights.get(position));
    }

    @Override
    public int getItemCount() {
        return insights.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewInsightsBinding binding;

        public ViewHolder(ItemViewInsightsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows a class test's ranks as two-line rows from the platform layout, numbering each row by its
 * place in the rank list. getItemCount caps the rows at three when topList is set, so
 * onBindViewHolder then reads only the first places.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.ClassTestDetails;

/**
 * Rows of one class test's leaderboard: rank, name and score. The top list shows the first three
 * places only.
 */
public final class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {
    /**
     * Rows shown when topList is true.
     */
    private static final int TOP_COUNT = 3;
    public final Activity activity;
    public final ClassTestDetails details;
    public final String resultType;
    public final boolean topList;

    public LeaderboardAdapter(Activity activity, ClassTestDetails details, String resultType, boolean topList) {
        this.activity = activity;
        this.details = details;
        this.resultType = resultType;
        this.topList = topList;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text1;
        public final TextView text2;

        public ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform two-line layout supplies the text1 and text2 views that the holder looks
        // up.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The rank list is taken as already in rank order, because a row's number comes only from
        // its position.
        ClassTestDetails.Rank rank = details.getRanks().get(position);
        // Position 0 reads "1. " plus the name, position 4 reads "5. " plus the name.
        holder.text1.setText((position + 1) + ". " + rank.getName());
        holder.text2.setText(rank.getScore());
    }

    @Override
    public int getItemCount() {
        // A null rank list counts as empty, so onBindViewHolder is never called and never reads
        // it.
        int count = details.getRanks() == null ? 0 : details.getRanks().size();
        // With 10 ranks the top list shows 3 rows and the full list shows 10; with 2 ranks both
        // show 2.
        return topList ? Math.min(TOP_COUNT, count) : count;
    }
}

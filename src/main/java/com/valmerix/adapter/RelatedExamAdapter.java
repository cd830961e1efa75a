package com.valmerix.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.valmerix.callback.OnItemClickListener;
import com.valmerix.datamodels.RelatedExam;

import java.util.ArrayList;

/**
 * Exams related to a search. Only the first visibleCount exams are shown; the screen raises it to
 * show them all. isUpdated is set once the exams of a search have arrived.
 */
public class RelatedExamAdapter extends TextLineAdapter {
    public ArrayList<RelatedExam> items;
    public int visibleCount;
    public boolean isUpdated;
    private final OnItemClickListener listener;

    public RelatedExamAdapter(Activity activity, ArrayList<RelatedExam> items, OnItemClickListener listener) {
        super(activity);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text1.setText(items.get(position).getCatName());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : Math.min(visibleCount, items.size());
    }
}

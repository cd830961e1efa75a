package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.callback.OnItemClickListener;
import com.valmerix.datamodels.RelatedExam;

import java.util.ArrayList;

/**
 * Exams related to a search. Only the first visibleCount exams are shown; the screen raises it to
 * show them all. isUpdated is set once the exams of a search have arrived.
 */
public class RelatedExamAdapter extends RecyclerView.Adapter<RelatedExamAdapter.ViewHolder> {
    private final Activity activity;
    public ArrayList<RelatedExam> items;
    public int visibleCount;
    public boolean isUpdated;
    private final OnItemClickListener listener;

    public RelatedExamAdapter(Activity activity, ArrayList<RelatedExam> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text1;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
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

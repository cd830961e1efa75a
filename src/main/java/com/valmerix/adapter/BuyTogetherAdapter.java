/*
 * Shows a list of exam names as padded text rows built in code, capping the row count at
 * visibleCount so only the first few appear until that field is raised and the adapter notified.
 */
package com.valmerix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Exams often bought together, by name; only the first visibleCount show until "show all" opens
 * the whole list (MultiClickListener2).
 */
public class BuyTogetherAdapter extends RecyclerView.Adapter<BuyTogetherAdapter.Holder> {
    private final List<String> exams;
    /**
     * Public so other code can change it; getItemCount reads it on each call, so a new value shows
     * only once the adapter is notified.
     */
    public int visibleCount = 3;

    public BuyTogetherAdapter(List<String> exams) {
        this.exams = exams;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(exams.get(position));
    }

    @Override
    public int getItemCount() {
        // With 5 exams and visibleCount 3 this returns 3; with 2 exams it returns 2, so binding
        // never indexes past the list.
        return Math.min(visibleCount, exams.size());
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}

package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.callback.CourseClickListener;

import java.util.ArrayList;

/**
 * A list of one line of text per item (android's simple_list_item_1). Subclasses bind each row's
 * text and its tap, and count the rows.
 */
public abstract class TextLineAdapter extends RecyclerView.Adapter<TextLineAdapter.ViewHolder> {
    private final Activity activity;

    protected TextLineAdapter(Activity activity) {
        this.activity = activity;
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

    /**
     * Items by title. A tap goes to the listener, with the position read at tap time.
     */
    public abstract static class ByTitle<T> extends TextLineAdapter {
        private final ArrayList<T> items;
        private final CourseClickListener listener;

        protected ByTitle(Activity activity, ArrayList<T> items, CourseClickListener listener) {
            super(activity);
            this.items = items;
            this.listener = listener;
        }

        // The title an item shows.
        abstract String titleOf(T item);

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.text1.setText(titleOf(items.get(position)));
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

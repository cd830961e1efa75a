/*
 * Shows a list of strings in item_simple_text_row rows, with the row at selectedPosition in bold.
 * Each bind attaches a MultiClickListener made with code 5, this adapter and the holder. The
 * public items, clickListener and selectedPosition fields are what such a handler can reach. After
 * selectedPosition changes, the affected rows have to be rebound through a notify call for the
 * bold to move.
 */
package com.valmerix.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.MultiClickListener;
import com.valmerix.R;
import com.valmerix.callback.ItemClickCallback;

import java.util.ArrayList;

/**
 * A list of choices of which one is selected (shown bold); a tap selects the row and reports it to
 * clickListener.
 */
public final class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.ViewHolder> {
    public final ArrayList<String> items;
    public final ItemClickCallback clickListener;
    /**
     * -1 matches no row, so every row starts in normal weight until something is selected.
     */
    public int selectedPosition = -1;

    public SelectableItemAdapter(ArrayList<String> items, ItemClickCallback clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // Both weights are set explicitly because rows are recycled; without the NORMAL case a
        // reused row would keep the bold of the row it showed before.
        holder.textView.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        // The listener gets the holder rather than the position, so it can read the row's current
        // position when tapped.
        holder.itemView.setOnClickListener(new MultiClickListener(5, this, holder));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tvRowText);
        }
    }
}

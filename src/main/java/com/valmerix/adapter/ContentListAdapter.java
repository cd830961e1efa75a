/*
 * Lists content titles as padded rows built in code, with a click handler on each row's layout
 * that is given this adapter and the row's holder. The holder exposes its live adapter position
 * through i(), and itemClickListener is a public field that the handler can reach through the
 * adapter.
 */
package com.valmerix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wonderslate.appinapp.views.SecondaryActionClickListener;
import com.valmerix.callback.ItemClickCallback;

import java.util.List;

/**
 * Rows of content titles; a tapped row is handed to itemClickListener with its position
 * (SecondaryActionClickListener kind 9).
 */
public class ContentListAdapter extends RecyclerView.Adapter<ContentListAdapter.ContentViewHolder> {
    public final ItemClickCallback itemClickListener;
    private final List<String> titles;

    public ContentListAdapter(List<String> titles, ItemClickCallback itemClickListener) {
        this.titles = titles;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated; the LinearLayout is the click target and
        // the TextView is its only child.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        TextView title = new TextView(parent.getContext());
        row.addView(title);
        return new ContentViewHolder(row, title);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // A new handler is set on every bind, so a recycled row never keeps the previous item's
        // handler. The holder, not the bound position, is passed, so the position can be read at
        // tap time.
        holder.itemLayout.setOnClickListener(new SecondaryActionClickListener(9, this, holder));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout itemLayout;
        final TextView title;

        ContentViewHolder(LinearLayout itemLayout, TextView title) {
            super(itemLayout);
            this.itemLayout = itemLayout;
            this.title = title;
        }

        /** The row's position in the adapter. */
        public int i() {
            // Returns RecyclerView.NO_POSITION (-1) when the row has been removed, or the adapter
            // changed, since the last layout.
            return getAdapterPosition();
        }
    }
}

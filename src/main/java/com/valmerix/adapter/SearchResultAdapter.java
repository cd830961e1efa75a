/*
 * Lists the titles of ContentItem2 objects in item_simple_text_row rows. Each row's tap is handled
 * by a DialogClickListener built with code 8, this adapter and the row's item, and the adapter's
 * public fields carry the activity and bundleId along with it. The list is held as given and may
 * be null, which shows as no rows.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.DialogClickListener;
import com.valmerix.R;
import com.valmerix.datamodels.ContentItem2;

import java.util.ArrayList;

/**
 * Content search results; a tap opens the content in its viewer (DialogClickListener 8), with the
 * plan bundle that unlocks it.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    public final Activity activity;
    public final ArrayList<ContentItem2> items;
    /**
     * The adapter never reads this value itself; it is only reachable through the adapter passed
     * to the click handler.
     */
    public final int bundleId;

    public SearchResultAdapter(Activity activity, ArrayList<ContentItem2> items, int bundleId) {
        this.activity = activity;
        this.items = items;
        this.bundleId = bundleId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_simple_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentItem2 item = items.get(position);
        holder.textView.setText(item.getTitle());
        // A new listener is made on each bind so that a recycled row carries the item it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new DialogClickListener(8, this, item));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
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

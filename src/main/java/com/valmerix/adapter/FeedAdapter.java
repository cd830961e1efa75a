/*
 * Shows each ContentItem3's title in a TextView inflated from item_feed. A tap is reported to the
 * feed listener as a FeedActionData built from the row's current position. Each item's own view
 * type is passed through to RecyclerView, but every type gets the same holder and layout, so the
 * search row is bound like any other row.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIds;
import com.valmerix.datamodels.ContentItem3;
import com.valmerix.datamodels.FeedActionData;
import com.valmerix.viewmodels.DiscussTabViewModel;

import java.util.ArrayList;

/**
 * A feed of contents, one row per entry with its title. The search row (view type 1001) has no
 * title of its own.
 */
public final class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.Holder> {
    private final Activity activity;
    private final ArrayList<ContentItem3> items;
    private final FeedItemListener feedListener;
    private final GroupAdapter.GroupItemListener groupListener;
    private final DiscussTabViewModel viewModel;

    public FeedAdapter(Activity activity, ArrayList<ContentItem3> items, FeedItemListener feedListener,
            GroupAdapter.GroupItemListener groupListener, DiscussTabViewModel viewModel) {
        this.activity = activity;
        this.items = items;
        this.feedListener = feedListener;
        this.groupListener = groupListener;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemViewType(int position) {
        // Items report their own view type, 1001 for the search row; RecyclerView keeps a separate
        // recycle pool per type, so holders are not reused across types even though they look
        // alike.
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root is cast straight to TextView; any other root type throws
        // ClassCastException here.
        return new Holder((TextView) LayoutInflater.from(activity).inflate(LayoutIds.item_feed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContentItem3 item = items.get(position);
        // If getTitle returns null, as for a row with no title, setText shows an empty row.
        holder.title.setText(item.getTitle());
        // A tap tells the screen which entry the user acted on.
        holder.title.setOnClickListener(v -> feedListener.onFeedRefresh(new FeedActionData(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * What the screen showing the feed is told.
     */
    public interface FeedItemListener {
        /**
         * Receives the tapped entry's position wrapped in FeedActionData; that position is -1 if
         * the row left the list before the tap.
         */
        void onFeedRefresh(FeedActionData data);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}

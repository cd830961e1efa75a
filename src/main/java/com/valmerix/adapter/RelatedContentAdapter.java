/*
 * Lists the next few items of a course under a content page, each with a type label and a title
 * coloured for light or dark mode. A tap passes the row's current position to the
 * CourseClickListener. After setAutoPlayCompleted(true), the next refresh redraws the rows and
 * also opens the first item through the same listener, once. Both setters take effect only when
 * refresh or a rebind redraws the rows.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.contentPage.ContentPageList;

import java.util.ArrayList;

/**
 * The next few items of a course under a content page. Once the end-of-video countdown has run
 * (setAutoPlayCompleted), the first item is opened as if tapped.
 */
public class RelatedContentAdapter extends RecyclerView.Adapter<RelatedContentAdapter.RelatedViewHolder> {
    private final Context context;
    /**
     * Not final because setDarkMode can change it; the rows show the new colour only after
     * refresh.
     */
    private boolean isDarkMode;
    private final String hierarchy;
    /**
     * Must not be null, since getItemCount and refresh call it directly.
     */
    private final ArrayList<ContentPageList> items;
    private final ArrayList<ContentPageList> allItems;
    private final CourseClickListener listener;
    /**
     * A one-shot flag that refresh consumes.
     */
    private boolean autoPlayCompleted;

    public RelatedContentAdapter(Context context, boolean isDarkMode, String hierarchy, ArrayList<ContentPageList> items,
                                 ArrayList<ContentPageList> allItems, CourseClickListener listener) {
        this.context = context;
        this.isDarkMode = isDarkMode;
        this.hierarchy = hierarchy;
        this.items = items;
        this.allItems = allItems;
        this.listener = listener;
    }

    public void setDarkMode(boolean darkMode) {
        this.isDarkMode = darkMode;
    }

    /**
     * Setting the flag does nothing by itself; the item is opened only by the next refresh.
     */
    public void setAutoPlayCompleted(boolean autoPlayCompleted) {
        this.autoPlayCompleted = autoPlayCompleted;
    }

    /**
     * Redraws the rows; after a finished countdown it opens the first item once.
     */
    public void refresh() {
        notifyDataSetChanged();
        // With an empty list the flag stays set, so a later refresh that finds items opens the
        // first one.
        if (autoPlayCompleted && !items.isEmpty()) {
            // Cleared before the call, so repeated refreshes open the item only once for each time
            // the flag is set.
            autoPlayCompleted = false;
            // No row view was tapped, so the listener gets a null view and position 0.
            listener.onItemClick(null, 0);
        }
    }

    @NonNull
    @Override
    public RelatedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelatedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_related_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedViewHolder holder, int position) {
        ContentPageList item = items.get(position);
        holder.tvRelatedType.setText(typeLabel(item.getType()));
        holder.tvRelatedTitle.setText(item.getTitle());
        // Dark mode uses white text; light mode uses a near-black grey.
        holder.tvRelatedTitle.setTextColor(isDarkMode ? Color.WHITE : Color.parseColor("#212121"));
        // The position is read at tap time, so rows that have moved report their current place. A
        // row that has been removed reports RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition()));
    }

    // "v"/"c" videos, "q" tests, anything else documents.
    private String typeLabel(String type) {
        // For example, "V" and "c" give Video, "Q" gives Test, and "pdf" or null give Document.
        if (type == null)
            return "Document";
        if (type.equalsIgnoreCase("v") || type.equalsIgnoreCase("c"))
            return "Video";
        if (type.equalsIgnoreCase("q"))
            return "Test";
        return "Document";
    }

    @Override
    public int getItemCount() {
        // Unlike the other lists, this one is not checked for null.
        return items.size();
    }

    static class RelatedViewHolder extends RecyclerView.ViewHolder {
        final TextView tvRelatedType;
        final TextView tvRelatedTitle;

        RelatedViewHolder(View view) {
            super(view);
            tvRelatedType = (TextView) view.findViewById(R.id.tvRelatedType);
            tvRelatedTitle = (TextView) view.findViewById(R.id.tvRelatedTitle);
        }
    }
}

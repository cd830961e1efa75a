package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.SearchContent;

import java.util.ArrayList;

/**
 * Documents and videos found by a search: title and kind. A tap goes to the listener.
 */
public class SearchContentAdapter extends RecyclerView.Adapter<SearchContentAdapter.ViewHolder> {
    public final Activity activity;
    private final CourseClickListener listener;
    private final ArrayList<SearchContent> items;
    public final FirebaseAnalytics firebaseAnalytics;
    // Set when the list shows content similar to a question rather than search results; the
    // click events are logged under the question screen then.
    public boolean isSimilarContent;

    public SearchContentAdapter(Activity activity, CourseClickListener listener, ArrayList<SearchContent> items) {
        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    // The activity under the name the content click handler uses.
    public Activity getContext() {
        return activity;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text1;
        final TextView text2;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchContent content = items.get(position);
        holder.text1.setText(content.getTitle());
        holder.text2.setText("video".equalsIgnoreCase(content.getContentType()) || "v".equalsIgnoreCase(content.getContentType())
                ? "Video" : "Document");
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

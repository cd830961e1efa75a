/*
 * Lists a video's topic markers with mm:ss start times and reports taps by position through
 * CourseClickListener. The constructor picks the bold row once, by writing the bold flag into the
 * topic models themselves. Binding only reads that flag, so moving the highlight means changing
 * the flags and rebinding the rows.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.ContentPageResponse;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A video's timeline: one row per topic or question marker with its start time; the topic playing
 * now is bold. A tap hands back the row's position.
 */
public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.TopicViewHolder> {
    private final Context context;
    private final ArrayList<ContentPageResponse.VideopartsTopicsList> topics;
    private final CourseClickListener listener;
    private final boolean isDarkMode;

    public TopicsAdapter(Context context, ArrayList<ContentPageResponse.VideopartsTopicsList> topics,
                         CourseClickListener listener, boolean isDarkMode, int currentPositionMillis) {
        this.context = context;
        this.topics = topics;
        this.listener = listener;
        this.isDarkMode = isDarkMode;
        // The last topic already started at the current position starts bold.
        ContentPageResponse.VideopartsTopicsList current = null;
        for (ContentPageResponse.VideopartsTopicsList topic : topics) {
            // Every flag is cleared first so that a marker left bold by an earlier adapter on the
            // same list does not stay bold.
            topic.setBold(false);
            // Start times are whole seconds and the position is in milliseconds, and integer
            // division drops the fraction. At 65,400 ms with markers at 0, 60 and 90 s the cutoff
            // is 65, so the 60 s marker wins; a marker without a start time is never picked.
            if (topic.getStartTime() != null && topic.getStartTime() <= currentPositionMillis / 1000)
                current = topic;
        }
        if (current != null)
            current.setBold(true);
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        ContentPageResponse.VideopartsTopicsList topic = topics.get(position);
        int seconds = topic.getStartTime() == null ? 0 : topic.getStartTime();
        // 125 s shows 02:05; from 100 minutes on the minutes take three digits, for example 6000 s
        // shows 100:00.
        holder.tvTopicTime.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        holder.tvTopicName.setText(topic.getTopic());
        holder.tvTopicName.setTypeface(null, topic.isBold() ? Typeface.BOLD : Typeface.NORMAL);
        holder.tvTopicName.setTextColor(isDarkMode ? Color.WHITE : Color.parseColor("#212121"));
        // The position is read at tap time, not bind time, so it stays right after rows move.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTopicTime;
        final TextView tvTopicName;

        TopicViewHolder(View view) {
            super(view);
            tvTopicTime = (TextView) view.findViewById(R.id.tvTopicTime);
            tvTopicName = (TextView) view.findViewById(R.id.tvTopicName);
        }
    }
}

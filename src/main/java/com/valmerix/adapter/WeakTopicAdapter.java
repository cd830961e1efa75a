/*
 * Lists weak topics as cards showing the topic name, an "Incorrect: x/total" line, and Practice
 * and Learn buttons. onCreateViewHolder inflates the row, requires four child views by id and
 * wraps them in an ItemWeakTopicBinding. onBindViewHolder fills the binding for each topic and
 * attaches listeners that receive this adapter and the topic. Through the adapter the listeners
 * can reach its public context, type and analytics fields.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.databinding.ItemWeakTopicBinding;
import com.valmerix.datamodels.WeakTopicAndTest.WeakTopic;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class WeakTopicAdapter extends RecyclerView.Adapter<WeakTopicAdapter.WeakTopicViewHolder> {
    public final Context context;
    public final ArrayList<WeakTopic> weakTopics;
    public final FirebaseAnalytics firebaseAnalytics;
    public final int type;

    public WeakTopicAdapter(Activity context, ArrayList<WeakTopic> weakTopics, int type) {
        this.context = context;
        this.type = type;
        this.weakTopics = weakTopics;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onBindViewHolder(@NonNull WeakTopicViewHolder holder, int position) {
        WeakTopic weakTopic = weakTopics.get(position);
        // The total is correct plus incorrect plus unattempted, e.g. 5, 3 and 2 gives "Incorrect:
        // 3/10"; intValue unboxes, so a null incorrect or unattempted count throws
        // NullPointerException here.
        int totalQuestions = weakTopic.getCorrect() + weakTopic.getIncorrect().intValue() + weakTopic.getUnattempted().intValue();
        String title = weakTopic.getTopicName();
        // Concatenating the parsed Spanned with "" turns it back into a plain String, so any
        // styling from the markup is dropped.
        String subtitle = ("" +
                CommonUtil.Companion.fromHtml("Incorrect: " + weakTopic.getIncorrect() + "/" + totalQuestions));
        ItemWeakTopicBinding binding = holder.binding;
        ((TextView) binding.tvTitle).setText(title);
        ((TextView) binding.tvSubTitle).setText(subtitle);
        ((TextView) binding.tvPractice).setOnClickListener(new WeakTopicPracticeClickListener(this, weakTopic));

        int practiceDays = weakTopic.getPracticeCount();
        int learnDays = weakTopic.getLearnCount();
        TextView learnBtn = (TextView) binding.tvLearn;

        // Learn is visible when either count is non-zero and INVISIBLE only when both are 0;
        // INVISIBLE still takes up its space, so the row layout keeps its shape.
        if (learnDays != 0 && practiceDays != 0) {
            learnBtn.setVisibility(View.VISIBLE);
        } else if (practiceDays != 0) {
            learnBtn.setVisibility(View.VISIBLE);
        } else if (learnDays != 0) {
            learnBtn.setVisibility(View.VISIBLE);
        } else {
            learnBtn.setVisibility(View.INVISIBLE);
        }

        // The listener is attached even when the button is invisible; an invisible view receives
        // no taps.
        learnBtn.setOnClickListener(new WeakTopicLearnClickListener(this, weakTopic));
    }

    @NonNull
    @Override
    public WeakTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.item_view_weak_topic_new, parent, false);
        // Each required id is checked in turn, and a null result throws NullPointerException
        // naming the missing resource, so a layout mismatch shows up when the row is created.
        int i = ViewIds.tvLearn;
        View v = com.facebook.internal.security.b.r(i, view);
        if(v==null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView tvLearn = (TextView)v;

        i = ViewIds.tvPractice;
        v = com.facebook.internal.security.b.r(i, view);
        if(v==null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView tvPractice = (TextView)v;

        i = ViewIds.tvSubTitle;
        v = com.facebook.internal.security.b.r(i, view);
        if(v==null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView tvSubTitle = (TextView)v;

        i = ViewIds.tvTitle;
        v = com.facebook.internal.security.b.r(i, view);
        if(v==null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView tvTitle = (TextView)v;

        // The inflated root must be a CardView, and it fills both of the first two arguments.
        ItemWeakTopicBinding binding = new ItemWeakTopicBinding(
                (CardView) view, (CardView) view,
                tvLearn, tvPractice,
                tvSubTitle, tvTitle, 2);
        return new WeakTopicViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return weakTopics == null ? 0 : weakTopics.size();
    }

    public final static class WeakTopicViewHolder extends RecyclerView.ViewHolder {
        public final ItemWeakTopicBinding binding;

        public WeakTopicViewHolder(ItemWeakTopicBinding view) {
            // The binding's root view becomes the holder's item view.
            super((CardView) view.rootView);
            binding = view;
        }
    }
}

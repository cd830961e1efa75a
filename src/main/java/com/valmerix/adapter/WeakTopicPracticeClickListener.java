package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.WeakTopicAndTest.WeakTopic;

/**
 * Opens a practice test on one weak topic; the test screen gets the topic name and its id as a
 * string.
 */
public final class WeakTopicPracticeClickListener implements View.OnClickListener {
    public final WeakTopicAdapter adapter;
    public final WeakTopic weakTopic;

    public WeakTopicPracticeClickListener(WeakTopicAdapter adapter, WeakTopic weakTopic) {
        this.adapter = adapter;
        this.weakTopic = weakTopic;
    }

    @Override
    public void onClick(View view) {
        adapter.firebaseAnalytics.logEvent("Analysis_practice_incorrect_click", null);
        Intent intent = new Intent(adapter.context, TestActivity.class);
        intent.putExtra("name", weakTopic.getTopicName());
        intent.putExtra("topicId", String.valueOf(weakTopic.getId()));
        adapter.context.startActivity(intent);
    }
}

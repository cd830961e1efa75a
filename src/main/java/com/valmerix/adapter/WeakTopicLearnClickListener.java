/*
 * Handles the learn tap for one weak topic: it logs an analytics event through the adapter's
 * firebaseAnalytics, then starts SubCourseActivity from the adapter's context with the topic's ids
 * in a bundle.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.Course.SubCourseActivity;
import com.valmerix.datamodels.WeakTopicAndTest.WeakTopic;

/**
 * Opens the chapter that teaches one weak topic. The ids go as strings, and the user counts as
 * enrolled.
 */
public final class WeakTopicLearnClickListener implements View.OnClickListener {
    public final WeakTopicAdapter adapter;
    public final WeakTopic weakTopic;

    public WeakTopicLearnClickListener(WeakTopicAdapter adapter, WeakTopic weakTopic) {
        this.adapter = adapter;
        this.weakTopic = weakTopic;
    }

    @Override
    public void onClick(View view) {
        // The event carries no parameters.
        adapter.firebaseAnalytics.logEvent("Analysis_learn_again_click", null);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", String.valueOf(weakTopic.getId()));
        bundle.putString("baseCourseId", String.valueOf(weakTopic.getBaseCourseId()));
        // This is sent as a boolean, so the receiving screen must read it with getBoolean.
        bundle.putBoolean("isEnrolled", true);
        Intent intent = new Intent(adapter.context, SubCourseActivity.class);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}

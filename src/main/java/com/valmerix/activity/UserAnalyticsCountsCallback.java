package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Shows the user's learning time, viewed documents and videos, and attempted tests on the
 * recommended courses screen; on failure the tiles keep what they show.
 */
public final class UserAnalyticsCountsCallback extends ResponseResolver<UserAnalyticsCounts> {
    public final RecommendedCourseActivity activity;
    public final CommonParams params;

    public UserAnalyticsCountsCallback(RecommendedCourseActivity activity, Activity host, String apiParams, CommonParams params) {
        super(host, "getUserAnalyticsCounts", apiParams);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void success(UserAnalyticsCounts counts) {
        if (counts == null) return;
        activity.binding.tvLearningTime.setText(counts.getLearningTime());
        activity.binding.tvDocVideoViewed.setText(String.valueOf(counts.getDocVideoViewed()));
        activity.binding.tvTestAttempted.setText(String.valueOf(counts.getTestAttempted()));
    }

    @Override
    public void failure(APIError apiError) {
    }
}

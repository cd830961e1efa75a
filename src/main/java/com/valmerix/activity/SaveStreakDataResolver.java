package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * After today's streak is saved, the screen loads what depends on it: recommendations, learning
 * stats and the leaderboard. They load also when saving fails.
 */
public final class SaveStreakDataResolver extends ResponseResolver<ApiResponse> {
    public final StreakDetailActivityNew target;

    public SaveStreakDataResolver(Activity activity, StreakDetailActivityNew target, String params) {
        super(activity, false, "SaveStreakData", params);
        this.target = target;
    }

    @Override
    public void success(ApiResponse response) {
        loadRest();
    }

    @Override
    public void failure(APIError apiError) {
        loadRest();
    }

    private void loadRest() {
        target.loadRecommendations();
        target.loadLearningStats();
        target.loadStreakLeaderboard();
    }
}

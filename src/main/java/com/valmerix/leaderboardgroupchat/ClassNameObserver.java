package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.ApiResponse;

/**
 * Shows the new class name once the server has accepted it; a 400 shows the server message and
 * keeps the old name.
 */
public final class ClassNameObserver implements Observer<ApiResponse> {
    public final GroupDetailActivity activity;
    public final String className;

    public ClassNameObserver(GroupDetailActivity activity, String className) {
        this.activity = activity;
        this.className = className;
    }

    @Override
    public void onChanged(ApiResponse response) {
        if (response.getStatusCode() == 400) {
            GroupDetailActivity.showError(activity, response.getMessage());
        } else {
            activity.classInfo.setClassName(className);
            activity.binding.tvClassName.setText(className);
        }
    }
}

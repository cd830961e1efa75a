package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Posts the server's answer to a class rename to the view model's classNameStatus; a failure
 * only shows its message.
 */
public final class UpdateClassNameCallback extends ResponseResolver<ApiResponse> {
    public final GroupDetailViewModel viewModel;
    public final Activity activity;

    public UpdateClassNameCallback(GroupDetailViewModel viewModel, Activity activity, String params) {
        super(activity, "updateClassName", params);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        viewModel.classNameStatus.setValue(response);
    }

    @Override
    public void failure(APIError apiError) {
        GroupDetailActivity.showError(activity, apiError.getMessage());
    }
}

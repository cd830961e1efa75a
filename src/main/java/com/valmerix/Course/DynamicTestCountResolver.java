package com.valmerix.Course;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Reply of getUserDynamicTestCount for a user without a subscription: status 200 means a free
 * dynamic test is left and starts it; otherwise the server's message says the quota is used up.
 */
public final class DynamicTestCountResolver extends ResponseResolver<StatusMessage> {
    private final SubCourseActivity subCourseActivity;

    public DynamicTestCountResolver(SubCourseActivity subCourseActivity, Activity activity, String apiParams) {
        super(activity, true, true, "GetUserDynamicTestCount", apiParams);
        this.subCourseActivity = subCourseActivity;
    }

    @Override
    public void success(StatusMessage message) {
        if (subCourseActivity.isFinishing()) {
            return;
        }
        if (message.getStatus() == 200) {
            subCourseActivity.startDynamicTest(true);
        } else {
            Toast.makeText(subCourseActivity, message.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failure(APIError apiError) {}
}

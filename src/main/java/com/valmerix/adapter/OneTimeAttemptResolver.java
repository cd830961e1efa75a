/*
 * Handles the server's reply on whether a quiz may be attempted once more. On status 200 it opens
 * TestActivity with the quiz, course and title as extras; on any other status it shows the
 * server's message in a dialog. The screen comes from params at reply time, and nothing is done
 * once that screen is gone or finishing.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;

import com.valmerix.activity.TestActivity;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Reply of checkForOneTimeAttempt. Status 200 allows the attempt and opens the test (request 200,
 * like the payment path); any other status shows the server's message.
 */
public final class OneTimeAttemptResolver extends ResponseResolver<StatusMessage> {
    private final AttemptParams params;
    private final String title;
    private final String courseId;
    private final String courseName;
    private final String quizId;

    public OneTimeAttemptResolver(AttemptParams params, Activity activity, String apiParams, String title,
            String courseId, String courseName, String quizId) {
        // The request name and its parameters go to the base resolver.
        super(activity, true, true, "CheckForOneTimeAttempt", apiParams);
        this.params = params;
        this.title = title;
        this.courseId = courseId;
        this.courseName = courseName;
        this.quizId = quizId;
    }

    @Override
    public void success(StatusMessage message) {
        Activity activity = params.activity;
        // The reply can arrive after the screen has closed, and starting an activity or showing a
        // dialog from a finishing one must be avoided.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only status 200 allows the attempt; any other code, such as 400, takes the dialog
        // branch.
        if (message.getStatus() == 200) {
            Intent intent = new Intent(activity, TestActivity.class);
            intent.putExtra("quizGuid", quizId);
            intent.putExtra("courseId", courseId);
            intent.putExtra("courseName", courseName);
            intent.putExtra("title", title);
            // Request code 200 is the code the starting screen sees in its result callback when
            // the test ends.
            activity.startActivityForResult(intent, 200);
        } else {
            // The dialog has no title and a single OK button.
            new CommonDialog(activity).showDialog(null, message.getMessage(), "OK", true, null);
        }
    }

    @Override
    public void failure(APIError apiError) {}
}

/*
 * Handles the reply of joinClassGroup for an invite link. On success it shows a toast naming the
 * class, unless the activity is already finishing. A failure does nothing here.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.datamodels.JoinGroupData;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Result of joinClassGroup for an invite link: the user is told they joined the class.
 */
public final class JoinClassGroupCallback extends ResponseResolver<StatusMessage> {
    public final HomeActivity activity;
    public final JoinGroupData group;

    public JoinClassGroupCallback(HomeActivity context, HomeActivity activity, String apiParams, JoinGroupData group) {
        super(context, "JoinClassGroup", apiParams);
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void success(StatusMessage message) {
        if (activity.isFinishing())
            return;
        // A null group or an empty class name falls back to "the class". For example, a class
        // named "Physics" gives "You have joined Physics.", and otherwise the toast reads "You
        // have joined the class."
        String name = group == null || TextUtils.isEmpty(group.getClassName()) ? "the class" : group.getClassName();
        Toast.makeText(activity, "You have joined " + name + ".", Toast.LENGTH_LONG).show();
    }

    @Override
    public void failure(APIError apiError) {
    }
}

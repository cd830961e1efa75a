/*
 * Handles the asynchronous reply to the token login started by TokenLoginTask. On success with a
 * positive user id, it saves the user data and sends a local "profile_updated" broadcast with
 * switchTab false, so listening screens can refresh. Failures produce no visible effect.
 */
package com.valmerix.asynctask;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.UserCacheManager;

public final class TokenLoginResolver extends ResponseResolver<UserData> {
    public final TokenLoginTask task;
    public final UserCacheManager cacheManager;

    public TokenLoginResolver(TokenLoginTask task, Activity activity, String strParams, UserCacheManager cacheManager) {
        super(activity, "TokenLogin", strParams);
        this.task = task;
        this.cacheManager = cacheManager;
    }

    @Override
    public void success(UserData userData) {
        try {
            // A user id of 0 or less counts as no valid user, so nothing is saved or broadcast.
            if (userData.getUserId() > 0L) {
                cacheManager.saveUserData(userData);
                Intent intent = new Intent("profile_updated");
                intent.putExtra("switchTab", false);
                // The broadcast uses the task's weak activity reference. Any exception from saving
                // or broadcasting is caught and ignored.
                LocalBroadcastManager.getInstance(task.activityRef.get()).sendBroadcast(intent);
            }
        } catch (Exception e) { }
    }

    @Override
    public final void failure(APIError error) {
        error.getMessage();
    }
}

package com.valmerix.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.Response;

/**
 * Runs after courses were enrolled: saves the user as the server now holds them (their categories
 * become "catId" and "catName" for Home), or at least marks the saved user as having joined a
 * course, so the next start goes to Home instead of the course picker.
 */
public final class CourseSetupTask extends AsyncTask<Void, Void, Void> {
    private final WeakReference<Activity> activityRef;

    public CourseSetupTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Activity activity = activityRef.get();
        if (activity == null)
            return null;
        UserCacheManager userCacheManager = new UserCacheManager(activity);
        try {
            Response<UserData> response = RestClient.getNewApiInterface().getUserInfo(userCacheManager.userInfoParams().getMap()).execute();
            if (response.isSuccessful() && response.body() != null) {
                userCacheManager.saveUserData(response.body());
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        UserData userData = userCacheManager.getUserData();
        if (userData != null && !userData.isCourseJoined()) {
            userData.setCourseJoined(true);
            userCacheManager.saveUserData(userData);
        }
        return null;
    }
}

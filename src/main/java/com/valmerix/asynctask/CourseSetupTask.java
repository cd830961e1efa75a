package com.valmerix.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.valmerix.datamodels.UserData;
import com.valmerix.util.UserCacheManager;

import java.lang.ref.WeakReference;

/**
 * Runs after courses were enrolled: marks the saved user as having joined a course, so the next
 * start goes to Home instead of the course picker.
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
        UserData userData = userCacheManager.getUserData();
        if (userData != null && !userData.isCourseJoined()) {
            userData.setCourseJoined(true);
            userCacheManager.saveUserData(userData);
        }
        return null;
    }
}

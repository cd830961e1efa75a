package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.util.UserCacheManager;

/**
 * What the "attempt again" action of an attempted test needs from the screen that lists it: the
 * course, the plan bundle that unlocks it and whether the server must allow a one-time attempt.
 */
public final class AttemptParams {
    public final Activity activity;
    public final String courseId;
    public final String courseName;
    public final int bundleId;
    public final boolean isInfinity;
    public final boolean checkOneTimeAttempt;
    public final UserCacheManager userCacheManager;

    public AttemptParams(Activity activity, String courseId, String courseName, int bundleId, boolean isInfinity,
            boolean checkOneTimeAttempt) {
        this.activity = activity;
        this.courseId = courseId;
        this.courseName = courseName;
        this.bundleId = bundleId;
        this.isInfinity = isInfinity;
        this.checkOneTimeAttempt = checkOneTimeAttempt;
        this.userCacheManager = new UserCacheManager(activity);
    }
}

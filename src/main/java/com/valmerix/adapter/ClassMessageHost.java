package com.valmerix.adapter;

import android.app.Activity;

/**
 * The class feed a test can be posted to, and the screen that posts it.
 */
public final class ClassMessageHost {
    public final Activity activity;
    public final String classId;

    public ClassMessageHost(Activity activity, String classId) {
        this.activity = activity;
        this.classId = classId;
    }
}

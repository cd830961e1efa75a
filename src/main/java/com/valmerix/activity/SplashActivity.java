package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.valmerix.asynctask.AppUpdateCheckTask;
import com.valmerix.datamodels.UserData;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

/**
 * The launcher. With no signed-in user it opens LoginActivity, for a user who has joined no
 * course JoinNewCourseActivity, else HomeActivity. A logout (extra "logout") arrives here with the
 * user already cleared, so it leads to LoginActivity. For a signed-in user it also asks whether an
 * update exists; Home's startup popup shows what the check saved.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A link the app was opened with is kept until a signed-in screen opens it.
        Uri link = getIntent().getData();
        if (link != null) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("clicked_link", link.toString()).apply();
        }
        Intent intent;
        if (!CommonUtil.Companion.isLoggedIn(this)) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            new AppUpdateCheckTask(this).execute();
            UserData userData = new UserCacheManager(this).getUserData();
            if (!userData.isCourseJoined()) {
                intent = new Intent(this, JoinNewCourseActivity.class);
            } else {
                intent = new Intent(this, HomeActivity.class);
            }
        }
        startActivity(intent);
        finish();
    }
}

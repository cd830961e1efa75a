package com.valmerix.activity;

import android.widget.Toast;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Hears the in-app update download of the home screen and tells the user once it is downloaded.
 */
public final class AppUpdateListener implements InstallStateUpdatedListener {
    // Play Core's InstallStatus.DOWNLOADED.
    private static final int DOWNLOADED = 11;
    public final HomeActivity activity;

    public AppUpdateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == DOWNLOADED && !activity.isFinishing()) {
            Toast.makeText(activity, "An update has been downloaded.", Toast.LENGTH_SHORT).show();
        }
    }
}

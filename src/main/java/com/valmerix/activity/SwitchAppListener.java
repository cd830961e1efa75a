package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;

import com.valmerix.commondialog.CommonDialog2;

/**
 * "Switch App" in the prompt for features of the main app: opens the main app, or its store page
 * when it is not installed.
 */
public final class SwitchAppListener implements CommonDialog2.CommonDialogListener {
    public final HomeActivity activity;

    public SwitchAppListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.valmerix");
        if (launch == null) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"));
        }
        if (launch.resolveActivity(activity.getPackageManager()) != null)
            activity.startActivity(launch);
    }

    @Override
    public void onNegative() {
    }
}

package com.valmerix.customViews;

import android.app.Activity;

/**
 * The loading dialog under the name some screens use: the app's one LoadingDialog.
 */
public final class CustomProgressDialog {
    private CustomProgressDialog() {
    }

    public static void show(Activity activity) {
        LoadingDialog.show(activity);
    }

    public static void dismiss() {
        LoadingDialog.dismiss();
    }
}

// Stand-in for the Truecaller SDK: Truecaller is never usable here, so phone verification goes
// through the app's own screen.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

public class TruecallerSDK {
    private static TruecallerSDK instance;

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            instance = new TruecallerSDK();
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    public boolean isUsable() {
        return false;
    }

    public void getUserProfile(FragmentActivity activity) {
    }

    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}

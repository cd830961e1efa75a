package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Whether a network is connected.
     */
    public static boolean isOnline(android.content.Context context) {
        return com.valmerix.util.CommonUtil.isNetworkAvailable(context);
    }
}

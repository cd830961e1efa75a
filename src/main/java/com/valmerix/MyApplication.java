package com.valmerix;

import com.valmerix.ui.ScreenComponent;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.valmerix.constant.AppConstants;
import com.valmerix.sharedpref.ValmerixSharePref;
import com.facebook.FacebookSdk;

/**
 * The application. At start it reads the carrier and country into AppConstants, keeps the install
 * referrer in the default preferences ("install_referrer", asked for once), and tracks isActive.
 * It also hands the Hilt screens their component, as Hilt's generated application class would,
 * and gives WorkManager its configuration and Picasso its instance, so that both start where the
 * manifest's providers have not run.
 */
public class MyApplication extends Application implements dagger.hilt.internal.b, Configuration.Provider {
    // True while any screen of the app is started.
    public static boolean isActive = false;

    private final ScreenComponent screenComponent = new ScreenComponent();

    private int startedActivities = 0;

    @Override
    public Object generatedComponent() {
        return screenComponent;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(this).build());
        } catch (IllegalStateException e) {
            // Picasso keeps one instance a process; it was set by an earlier start.
        }
        ValmerixSharePref.INSTANCE.init(this);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            AppConstants.carrierName = telephonyManager.getNetworkOperatorName();
            AppConstants.countryCode = telephonyManager.getNetworkCountryIso();
        }

        readInstallReferrer();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                isActive = true;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                isActive = startedActivities > 0;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Asks the Play Store once for the referrer the install came with; a stored one is kept.
     */
    private void readInstallReferrer() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!TextUtils.isEmpty(prefs.getString("install_referrer", "")))
            return;
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        String referrer = client.getInstallReferrer().getInstallReferrer();
                        prefs.edit().putString("install_referrer", referrer).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}

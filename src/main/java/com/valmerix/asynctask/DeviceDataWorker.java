/*
 * A WorkManager job that reports device details to checkDeviceUseAllowed. It sends the user's
 * token, the stored advertiser id, the Android version, the app version, the carrier name, the
 * connection mode, and the brand, model and manufacturer. The call runs synchronously on the
 * worker's thread, and the HTTP outcome alone decides the worker's result.
 */
package com.valmerix.asynctask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.preference.PreferenceManager;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valmerix.MyApplication;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.io.IOException;

import retrofit2.Response;

public class DeviceDataWorker extends Worker {
    public DeviceDataWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // When the application's isActive flag is false, the work fails at once and no request is
        // sent.
        if (!MyApplication.isActive)
            return new ListenableWorker.Result.Failure();

        Context context = getApplicationContext();

        // The carrier name stays empty when the telephony service is unavailable.
        String carrierName = "";
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager != null) {
            carrierName = mTelephonyManager.getNetworkOperatorName();
        }

        String mode = CommonUtil.Companion.getConnectionMode(context);
        UserCacheManager userCacheManager = new UserCacheManager(context);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        // Sends the advertiser id stored earlier in preferences, or an empty string when none is
        // stored.
        builder.add(sharedPreferences.getString("AndroidAdvertiserId", ""), "androidId");
        builder.add(Build.VERSION.RELEASE, "androidVersion");
        builder.add("4.4.5_class10", "appVersion");
        builder.add(carrierName, "carrierName");
        builder.add(mode, "connectionMode");
        builder.add(Build.BRAND, "brand");
        builder.add(Build.MODEL, "model");
        builder.add(Build.MANUFACTURER, "manufacturer");

        CommonParams params = new CommonParams(builder);

        try {
            Response<?> response = RestClient.getApiService().checkDeviceUseAllowed(params.getMap()).execute();
            // Any successful HTTP status means Success. Any other status returns Retry, so
            // WorkManager schedules another run. An IOException fails the work with no retry.
            if (response.isSuccessful()) {
                return new ListenableWorker.Result.Success();
            } else {
                return new ListenableWorker.Result.Retry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new ListenableWorker.Result.Failure();
        }
    }

    /**
     * No resources are held, so nothing needs releasing when the work is stopped.
     */
    @Override
    public final void onStopped() {

    }
}

/*
 * Checks in the background whether a newer app build exists and records the result in default
 * shared preferences for other screens to read. It sends the built-in version 445 and a vendor id
 * to checkAppUpdates synchronously. It then stores whether an update was found, the newest version
 * code, the whole reply as JSON and the force-update flag. The activity is held through a weak
 * reference, so the task does not keep it alive.
 */
package com.valmerix.asynctask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.AppUpdateInfo;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

public final class AppUpdateCheckTask extends AsyncTask<Void, Void, Void> {
    public final WeakReference<Activity> activityRef;

    public AppUpdateCheckTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public final Void doInBackground(Void... voids) {
        Reference<Activity> aRef = this.activityRef;
        // If the activity has already been collected, the task ends without a request.
        if (aRef == null || aRef.get() == null)
            return null;

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(445, "AppVersion");
        builder.add("7", "VendorId");
        CommonParams params = new CommonParams(builder);

        try {
            // With no network, no request is made and the stored values stay as they were.
            if (CommonUtil.Companion.isNetworkAvailable(aRef.get())) {
                Call<AppUpdateInfo> call = RestClient.getApiService().checkAppUpdates(params.getMap());
                Response<AppUpdateInfo> response = call.execute();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(aRef.get());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (response.isSuccessful() && response.body()!=null){
                    // The time of the last successful check is saved in milliseconds under
                    // update_app_check_hit.
                    sharedPreferences.edit().
                            putLong("update_app_check_hit",System.currentTimeMillis()).apply();
                    AppUpdateInfo info = response.body();
                    // Only a higher version code counts as an update. A reply of 446 sets
                    // update_found and stores the reply, while 445 or lower clears the stored
                    // force-update data.
                    if (info.getVersionCode()>445){
                        editor.putBoolean("update_found",true);
                        editor.putInt("update_version",info.getVersionCode());
                        editor.putString("forceUpdateResponse", new Gson().toJson(info));
                        editor.putBoolean("force_update", info.isForceUpdate());
                    }else {
                        editor.putBoolean("update_found",false);
                        editor.remove("forceUpdateResponse");
                        editor.remove("force_update");
                    }
                    editor.apply();
                }else {
                    // A failed or empty reply clears the update data as if no update existed,
                    // written synchronously with commit.
                    editor.putBoolean("update_found",false);
                    editor.remove("forceUpdateResponse");
                    editor.remove("force_update");
                    editor.commit();
                }
            }
        } catch (Exception e) {
            // Any exception, including an IOException from execute, is printed and the task ends
            // normally.
            e.printStackTrace();
        }
        return null;
    }
}

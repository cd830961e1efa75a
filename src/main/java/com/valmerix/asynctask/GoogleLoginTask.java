/*
 * Exchanges the token on a background thread and applies the result on the main thread.
 * doInBackground sends the login parameters and waits for the first reply. onPostExecute looks at
 * the reply only if the screen is still alive; the task holds the screen through a WeakReference
 * so it does not keep a closed screen in memory.
 */
package com.valmerix.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.lang.ref.WeakReference;

/**
 * Signs in with the Google ID token that One Tap returned. A user with an id and a token is saved
 * and the screen is recreated for them; anything else shows an error.
 */
public final class GoogleLoginTask extends AsyncTask<Void, Void, UserData> {
    private final WeakReference<Activity> activityRef;
    private final String idToken;

    public GoogleLoginTask(Activity activity, String idToken) {
        this.activityRef = new WeakReference<>(activity);
        this.idToken = idToken;
    }

    @Override
    protected UserData doInBackground(Void... voids) {
        // CommonParams.Builder.add takes the value first and the parameter name second.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(idToken, "id_token");
        builder.add("g+", "userType");
        builder.add(445, "AppVersion");
        try {
            // blockingFirst waits on the worker thread. Any failure, including an error in the
            // stream, becomes null, which later shows the error toast.
            return RestClient.getApi().socialLogin(new CommonParams(builder).getMap()).blockingFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(UserData user) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (user != null && user.getUserId() > 0 && !TextUtils.isEmpty(user.getToken())) {
            new UserCacheManager(activity).saveUserData(user);
            // Recreating runs the screen's lifecycle again, so it starts over with the saved user.
            activity.recreate();
        } else {
            Toast.makeText(activity, "Google sign-in failed. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}

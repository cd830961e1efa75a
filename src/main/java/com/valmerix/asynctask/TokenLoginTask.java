/*
 * Logs the user in again with the stored token from a background thread. If the activity still
 * exists, it sends the token and app version 445 to tokenLogin. TokenLoginResolver gets the reply
 * together with the cache manager that saves the result. Because the call is enqueued,
 * doInBackground returns at once and the reply arrives later.
 */
package com.valmerix.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TokenLoginTask extends AsyncTask<Void, Void, Void> {
    public final WeakReference<Activity> activityRef;
    /**
     * The strong reference is what the resolver gets; the weak one is checked here and later used
     * by the resolver for its broadcast.
     */
    public final Activity activity;

    public TokenLoginTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        Reference<Activity> aRef = this.activityRef;
        // If the activity has already been collected, the task ends before any request.
        if (aRef == null || aRef.get() == null)
            return null;

        UserCacheManager cacheManager = new UserCacheManager(aRef.get());

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(cacheManager.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(445, "AppVersion");
        CommonParams params = new CommonParams(builder);

        RestClient.getApiService().tokenLogin(params.getMap()).enqueue(new TokenLoginResolver(this, activity,
                params.toString(), cacheManager));

        return null;
    }
}

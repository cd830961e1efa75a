/*
 * Posts a test into a class chat when tapped. It picks an id for the post and builds a request
 * with the user's token, the host's class id, an empty message text and post type 3. The request
 * goes asynchronously to saveClassMessage, and SaveClassMessageResolver handles the reply.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class ClassMessageClickListener implements View.OnClickListener {
    public final ClassMessageHost host;
    public final Test test;

    public ClassMessageClickListener(ClassMessageHost host, Test test) {
        this.host = host;
        this.test = test;
    }

    @Override
    public final void onClick(View view) {
        // The content id is preferred, and the test id is used only when the content id is null or
        // empty. For example, content id "" and test id "17" posts "17".
        String postId = !TextUtils.isEmpty(test.getContentId()) ? test.getContentId(): test.getTestId();
        ClassMessageHost classMessageHost = host;
        Activity activity = classMessageHost.activity;
        // A new UserCacheManager is built on each tap, only to read the stored token.
        UserCacheManager userCache = new UserCacheManager(activity);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(classMessageHost.classId, "classId");
        builder.add("", "message");
        builder.add(3, "postType");
        builder.add(postId, "contentId");

        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().saveClassMessage(params.getMap()).enqueue(
                new SaveClassMessageResolver(classMessageHost, activity, params.toString()));
    }
}

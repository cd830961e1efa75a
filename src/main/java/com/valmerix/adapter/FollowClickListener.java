/*
 * Follows or unfollows a person from the people list. It first logs an analytics event when the
 * adapter sits in the search screen. Then, only for a user with a verified phone, it sends the
 * person's id and the token to followUnFollow asynchronously, and FollowResolver, given this
 * listener, handles the reply. Users with no stored data or no verified phone get a toast instead.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valmerix.activity.SearchResultActivity;
import com.valmerix.datamodels.PeopleUser;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.ToastUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FollowClickListener implements View.OnClickListener {
    public final PeopleAdapter outer;
    public final PeopleUser peopleUser;
    public final TextView followButton;

    public FollowClickListener(PeopleAdapter outer, PeopleUser peopleUser, TextView followButton) {
        this.outer = outer;
        this.peopleUser = peopleUser;
        this.followButton = followButton;
    }

    @Override
    public final void onClick(View view) {
        PeopleAdapter adapter = outer;
        // The event is logged only when the adapter's context is a SearchResultActivity.
        if (adapter.context instanceof SearchResultActivity){
            FirebaseAnalytics.getInstance(adapter.context).logEvent("Search_Screen_Follow", null);
        }
        UserData uData = adapter.userCacheManager.getUserData();
        // A null user record counts as unverified and takes the toast branch.
        if (uData != null && uData.isPhoneVerified()) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(adapter.userCacheManager.getToken(), "token");
            builder.add(peopleUser.getUserId(), "PeopleUserId");

            CommonParams params = new CommonParams(builder);
            // The context is cast to Activity here and in the toast branch, so the adapter must be
            // built with an Activity context.
            RestClient.getApiService().followUnFollow(params.getMap()).enqueue(new FollowResolver(FollowClickListener.this, (Activity) adapter.context, params.toString()));
        }else {
            ToastUtil.show((Activity) adapter.context, "Please verify your phone number to follow people.");
        }
    }
}

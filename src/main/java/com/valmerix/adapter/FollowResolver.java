/*
 * Handles the FollowUnFollow call's reply through the ResponseResolver base. It reaches the user,
 * the button and the context through the FollowClickListener that started the call.
 */
package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ToastUtil;

/**
 * Reply of followUnFollow: a 200 flips the user's follow state and the button's label; any other
 * status shows the server's message.
 */
public final class FollowResolver extends ResponseResolver<StatusMessage> {
    private final FollowClickListener listener;

    public FollowResolver(FollowClickListener listener, Activity activity, String apiParams) {
        super(activity, "FollowUnFollow", apiParams);
        this.listener = listener;
    }

    @Override
    public void success(StatusMessage message) {
        if (message.getStatus() == 200) {
            // The new state is the inverse of the local flag, not a value read from the reply, so
            // the result is right only if the local flag matched the server's before the call.
            boolean following = !listener.peopleUser.isFollowing();
            listener.peopleUser.setFollowing(following);
            listener.followButton.setText(following ? "Following" : "Follow");
        } else {
            ToastUtil.show(listener.outer.context, message.getMessage());
        }
    }

    @Override
    public void failure(APIError apiError) {}
}

/*
 * Click handler for a reply author's photo. It opens that user's profile through CourseOpener with
 * the ForumReplyAdapter's activity, and does nothing when the reply has a null or empty user id.
 */
package com.valmerix.adapter;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.DiscussionItem;
import com.valmerix.util.CourseOpener;

/**
 * Opens the profile of the reply's author from their photo.
 */
public final class ReplyUserImageClickListener implements View.OnClickListener {
    public final ForumReplyAdapter adapter;
    public final DiscussionItem reply;

    public ReplyUserImageClickListener(ForumReplyAdapter adapter, DiscussionItem reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(reply.getUserId())) {
            CourseOpener.openUserProfile(adapter.activity, reply.getUserId());
        }
    }
}

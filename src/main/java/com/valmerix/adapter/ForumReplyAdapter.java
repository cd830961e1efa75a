/*
 * Binds forum replies into rows that show the author's name and avatar, the reply body, a relative
 * or absolute date, and three click targets. The body goes to a WebView when the content has the
 * "forumsepratorstart" marker or an <img> tag, and to a TextView as parsed HTML otherwise, with
 * the other view hidden. ReplyViewHolder looks up the six child views once per inflated row, and
 * onBindViewHolder fills them for each position. Each click listener receives this adapter and the
 * reply item.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIds;
import com.valmerix.ResourceIds;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.DiscussionItem;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateUtil;
import com.valmerix.util.ImageCircleTransform;
import com.valmerix.util.UserCacheManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class ForumReplyAdapter extends RecyclerView.Adapter<ForumReplyAdapter.ReplyViewHolder> {
    public final Activity activity;
    public final ArrayList<DiscussionItem> replies;
    /**
     * Public and mutable; the constructor leaves it null, so it is only set from outside.
     */
    public ReplyActionListener listener;
    public final UserCacheManager userCacheManager;

    public interface ReplyActionListener {
    }

    public ForumReplyAdapter(Activity activity, ArrayList<DiscussionItem> replies) {
        this.activity = activity;
        this.replies = replies;
        userCacheManager = new UserCacheManager(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        // Rows with an empty or null name or content skip that part of the binding. An empty
        // image shows the placeholder.
        DiscussionItem reply = replies.get(position);
        if (!TextUtils.isEmpty(reply.getUserName())) {
            holder.answeredBy.setText(CommonUtil.Companion.formatUserName(activity, reply.getUserName()));
        }
        if (!TextUtils.isEmpty(reply.getUserImage())) {
            // Spaces in the image URL become '+' before loading; the result goes through
            // ImageCircleTransform, and Picasso shows the placeholder until the image arrives.
            RequestCreator request = Picasso.get().load(reply.getUserImage().replace(" ", "+"));
            request.transform(new ImageCircleTransform());
            request.placeholder(ResourceIds.user_icon_placeholder);
            request.into(holder.userImage, null);
        } else {
            // Cancelling first stops an earlier request for this recycled ImageView from
            // overwriting the placeholder later.
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setImageResource(ResourceIds.user_icon_placeholder);
        }
        if (!TextUtils.isEmpty(reply.getContent())) {
            boolean containsFourSpaces = reply.getContent().contains("forumsepratorstart");
            if (containsFourSpaces || reply.getContent().contains("<img")) {
                // Uploaded-image classes and bare img tags get an inline max-width of 100% so
                // images fit the row, e.g. <img src="a.png"> becomes <img style="max-width: 100%"
                // src="a.png">.
                String updatedHtml = reply.getContent().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                        .replace("<img src", "<img style=\"max-width: 100%\" src")
                        .replaceAll("\"", "\"");
                // Only this exact calc() width rule is removed; other calc uses are left as they
                // are.
                if (updatedHtml.contains("calc")) {
                    updatedHtml = updatedHtml.replace("width: calc(100% - 55px);", "");
                }
                holder.answerWebView.setWebViewClient(new ReplyWebViewClient(this));
                // Loading about:blank first clears the previous reply from a recycled WebView
                // before the new HTML goes in.
                holder.answerWebView.loadUrl("about:blank");
                // The three strings are a zero-margin body with an opening bold tag, the edited
                // HTML, and the closing tags; the data is loaded as UTF-8 with an empty base URL.
                holder.answerWebView.loadDataWithBaseURL("",
                        androidx.activity.r.i("<body style=\"margin: 0; padding: 0\"><b>", updatedHtml, "</b></body>"),
                        "text/html; charset=utf-8", "UTF-8", "");
                holder.answerWebView.setVisibility(View.VISIBLE);
                holder.answerText.setVisibility(View.GONE);
            } else {
                // LinkMovementMethod makes links in the parsed HTML tappable.
                holder.answerText.setText(CommonUtil.Companion.fromHtml(reply.getContent()));
                holder.answerText.setMovementMethod(LinkMovementMethod.getInstance());
                holder.answerText.setVisibility(View.VISIBLE);
                holder.answerWebView.setVisibility(View.GONE);
            }
        }

        // A null from getTimeAgo picks the absolute form, "replied on " plus the formatted date;
        // otherwise the text is "replied " plus the relative string.
        String difference = DateUtil.getTimeAgo(reply.getDate());
        if (difference != null) {
            holder.dateText.setText(String.format("replied %s", DateUtil.getTimeAgo(reply.getDate())));
        } else {
            holder.dateText.setText(String.format("replied on %s", DateUtil.formatDate(reply.getDate())));
        }

        holder.userImage.setOnClickListener(new ReplyUserImageClickListener(this, reply));
        holder.answeredBy.setOnClickListener(new ReplyUserNameClickListener(this, reply));
        holder.moreIcon.setOnClickListener(new ReplyMoreClickListener(this, reply));
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_view_reply, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return replies == null ? 0 : replies.size();
    }

    public static final class ReplyViewHolder extends RecyclerView.ViewHolder {
        public final TextView answerText;
        public final TextView answeredBy;
        public final WebView answerWebView;
        public final TextView dateText;
        public final ImageView moreIcon;
        public final ImageView userImage;

        /**
         * findViewById returns null rather than throwing, so an id missing from the layout leaves
         * its field null.
         */
        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            moreIcon = itemView.findViewById(ViewIds.ivMore);
            userImage = itemView.findViewById(ViewIds.ivUserImage);
            answeredBy = itemView.findViewById(ViewIds.tvAnsweredBy);
            dateText = itemView.findViewById(ViewIds.tvDate);
            answerText = itemView.findViewById(ViewIds.tvAnswer);
            answerWebView = itemView.findViewById(ViewIds.wvAnswer);
        }
    }
}

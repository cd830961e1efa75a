/*
 * Binds each forum post's text into an inflated row. On a tap it opens that post through
 * CourseOpener, using the stored activity and the post's id. The list is held by reference and
 * never changed here, so a caller that edits it must notify the adapter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.util.CourseOpener;

import java.util.ArrayList;

/**
 * The discussion posts of the home screen's More tab, one row each; a row opens its post.
 */
public final class DiscussionPostAdapter extends RecyclerView.Adapter<DiscussionPostAdapter.PostViewHolder> {
    public final Activity activity;
    public final ArrayList<ForumPost> posts;

    public DiscussionPostAdapter(Activity activity, ArrayList<ForumPost> posts) {
        this.activity = activity;
        this.posts = posts;
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discussion_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        // The post is captured by this bind's click handler. A recycled row gets a new handler on
        // its next bind, so a tap always matches the text shown.
        ForumPost post = posts.get(position);
        holder.tvPost.setText(post.getPost());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third argument is false for every post opened from this list.
                CourseOpener.openForumPost(activity, post.getPostId(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvPost;

        public PostViewHolder(View view) {
            super(view);
            tvPost = view.findViewById(R.id.tvPost);
        }
    }
}

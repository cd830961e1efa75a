/*
 * Lists people as rows of a round photo, a name and a follow button. Each bind hands the button to
 * a FollowClickListener together with the adapter and that row's user, and the button's label
 * comes from the user's isFollowing flag. The adapter builds its own UserCacheManager from the
 * context and keeps it as a public field.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmerix.R;
import com.valmerix.datamodels.PeopleUser;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * People rows with photo, name and a Follow / Following button (FollowClickListener).
 */
public final class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.PeopleViewHolder> {
    public final Context context;
    public final ArrayList<PeopleUser> people;
    public final UserCacheManager userCacheManager;

    public PeopleAdapter(Context context, ArrayList<PeopleUser> people) {
        this.context = context;
        this.people = people;
        // A new cache manager is created for every adapter instance.
        this.userCacheManager = new UserCacheManager(context);
    }

    @NonNull
    @Override
    public PeopleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PeopleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_people, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleViewHolder holder, int position) {
        PeopleUser user = people.get(position);
        holder.tvName.setText(user.getName());
        // circleCrop makes the photo round, and the placeholder shows until the image loads or
        // when the load fails.
        Glide.with(context).load(user.getImage()).placeholder(R.mipmap.no_image_icon).circleCrop().into(holder.ivImage);
        // The label is set again on every bind, so a recycled row never keeps the previous
        // person's state.
        holder.tvFollow.setText(user.isFollowing() ? "Following" : "Follow");
        // The listener receives this row's user and its button, not a position.
        holder.tvFollow.setOnClickListener(new FollowClickListener(this, user, holder.tvFollow));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return people == null ? 0 : people.size();
    }

    static final class PeopleViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvFollow;

        PeopleViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.ivPeopleImage);
            tvName = (TextView) view.findViewById(R.id.tvPeopleName);
            tvFollow = (TextView) view.findViewById(R.id.tvFollow);
        }
    }
}

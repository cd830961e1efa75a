/*
 * Shows group members in rows built from CouponDialogBinding, each with a profile image, a name
 * and a badge view. onBindViewHolder fills these for one member, then reads the signed-in user
 * from shared preferences as Gson JSON to decide whether the name is clickable: the user's own row
 * gets no listener, and every other row gets a GroupMemberClickListener. The constructor takes a
 * GroupDetailActivity as both the activity and the listener, so that activity implements the empty
 * GroupMemberListener interface.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.CouponDialogBinding;
import com.valmerix.datamodels.UserData;
import com.valmerix.datamodels.group.GroupMember;
import com.valmerix.leaderboardgroupchat.GroupDetailActivity;
import com.valmerix.util.CommonUtil;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class GroupMemberAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<GroupMember> members;
    /**
     * Typed as the empty GroupMemberListener interface; the constructor fills it with the
     * GroupDetailActivity.
     */
    public final GroupMemberListener listener;

    public interface GroupMemberListener {
    }

    public GroupMemberAdapter(GroupDetailActivity activity, ArrayList members, GroupDetailActivity listener) {
        this.activity = activity;
        this.members = members;
        this.listener = listener;
        if (members != null) members.size();
    }

    public static final class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        public final CouponDialogBinding binding;

        public GroupMemberViewHolder(CouponDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is created by inflating CouponDialogBinding with the parent's context.
        return new GroupMemberViewHolder(CouponDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupMemberViewHolder h = (GroupMemberViewHolder) holder;
        ArrayList<GroupMember> memberList = this.members;
        // A null or empty list returns before any view in the row is touched.
        if (memberList == null || memberList.isEmpty()) {
            return;
        }
        GroupMember member = memberList.get(position);
        CouponDialogBinding binding = h.binding;
        Activity activity = this.activity;
        if (activity != null && !TextUtils.isEmpty(memberList.get(position).getImageUrl())) {
            // The same URL is passed as both the image and the link, with the type "u".
            CommonUtil.Companion.loadImage(activity, (ImageView) binding.ivUserImage, memberList.get(position).getImageUrl(), memberList.get(position).getImageUrl(), "u", true);
        } else {
            // Without a URL the row shows the placeholder, not a recycled row's picture.
            if (activity != null) com.bumptech.glide.Glide.with(activity).clear(binding.ivUserImage);
            binding.ivUserImage.setImageResource(com.valmerix.R.mipmap.no_image_icon);
        }
        binding.tvName.setText(member.getName());
        // Visibility is set both ways so a recycled row never keeps another member's badge.
        if (member.showBadge()) binding.vBadge.setVisibility(View.VISIBLE);
        else binding.vBadge.setVisibility(View.GONE);
        // userId stays 0 when there is no activity, no stored JSON, or the JSON parses to null. In
        // that case only a member whose id is 0 is treated as the signed-in user.
        long userId = 0;
        SharedPreferences sharedPrefrence = null;
        // Mode 0 is Context.MODE_PRIVATE. The same preference file and key are read again on every
        // bind.
        if (activity != null)
            sharedPrefrence = activity.getSharedPreferences("com.valmerix.class10user_data", 0);

        if (activity != null) FirebaseApp.initializeApp(activity);

        // A lenient Gson accepts loosely formed JSON in the stored string. A new instance is built
        // on each bind.
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson gson = builder.create();

        String GsonUser = null;
        if (sharedPrefrence != null)
            GsonUser = sharedPrefrence.getString("prefs_user_data", "");

        UserData userData = null;
        // An empty stored value, which is also the default when the key is absent, skips parsing
        // and leaves userData null.
        if (!TextUtils.isEmpty(GsonUser))
            userData = gson.fromJson(GsonUser, new TypeToken<UserData>() {}.getType());
        if (userData != null) userId = userData.getUserId();
        // Only members other than the signed-in user get a click action
        if (userId == member.getUserId()) {
            // Both the listener and the clickable flag are cleared, because this row may be
            // recycled from another member that had a listener.
            binding.tvName.setOnClickListener(null);
            binding.tvName.setClickable(false);
        } else binding.tvName.setOnClickListener(new GroupMemberClickListener(this, h));
    }

    @Override
    public final long getItemId(int position) {
        // Each row's id is its position; for example, the third row has id 2.
        return (long) position;
    }

    @Override
    public final int getItemCount() {
        return this.members.size();
    }
}

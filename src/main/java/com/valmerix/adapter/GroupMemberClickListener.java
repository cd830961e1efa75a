package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.group.GroupMember;
import com.valmerix.util.CourseOpener;

/**
 * Opens the profile of the group member in this row.
 */
public final class GroupMemberClickListener implements View.OnClickListener {
    public final GroupMemberAdapter adapter;
    public final GroupMemberAdapter.GroupMemberViewHolder holder;

    public GroupMemberClickListener(GroupMemberAdapter adapter, GroupMemberAdapter.GroupMemberViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A row that is no longer in the list opens nothing.
        if (position < 0 || position >= adapter.members.size()) {
            return;
        }
        GroupMember member = adapter.members.get(position);
        CourseOpener.openUserProfile(adapter.activity, String.valueOf(member.getUserId()));
    }
}

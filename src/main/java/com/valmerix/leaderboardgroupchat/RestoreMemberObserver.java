package com.valmerix.leaderboardgroupchat;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.valmerix.adapter.BlockedMemberAdapter;
import com.valmerix.adapter.GroupMemberAdapter;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ClassMembers;

import java.util.ArrayList;

/**
 * Handles the restore result for the blocked member at blockedPosition. It copies that member to
 * the end of the group list, drops it from the blocked list, and shows the blocked section only
 * while blocked members remain.
 */
public final class RestoreMemberObserver implements Observer {
  public final GroupDetailActivity activity;

  public RestoreMemberObserver(GroupDetailActivity groupDetailActivity) {
    this.activity = groupDetailActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    ApiResponse response = (ApiResponse) obj;
    int statusCode = response.getStatusCode();
    GroupDetailActivity activity = this.activity;
    if (statusCode == 400) {
      GroupDetailActivity.showError(activity, response.getMessage());
    } else {
      Log.e("GroupDetailActivity", "unblockStatus" + response.getStatusCode());
      Log.e("GroupDetailActivity", "unblockPosition" + activity.blockedPosition);
      Log.e("GroupDetailActivity", "unblock block size" + activity.classMembers.getBlockedMembers().size());
      Log.e("GroupDetailActivity", "unblock class size" + activity.classMembers.getMembers().size());
      // The copy is skipped when the blocked list is empty or blockedPosition is past its end.
      if (activity.classMembers.getBlockedMembers() != null && !activity.classMembers.getBlockedMembers().isEmpty()
          && activity.blockedPosition < activity.classMembers.getBlockedMembers().size()) {
        // Copy the restored member into the group member list
        ClassMembers.Member member = new ClassMembers.Member(
            ((ClassMembers.Member) activity.classMembers.getBlockedMembers().get(activity.blockedPosition)).getUserId(),
            ((ClassMembers.Member) activity.classMembers.getBlockedMembers().get(activity.blockedPosition)).getUserName(),
            ((ClassMembers.Member) activity.classMembers.getBlockedMembers().get(activity.blockedPosition)).getUserImage(),
            ((ClassMembers.Member) activity.classMembers.getBlockedMembers().get(activity.blockedPosition)).isActive());
        GroupMemberAdapter memberAdapter = activity.memberAdapter;
        ArrayList<ClassMembers.Member> items = memberAdapter.list;
        // Appended, so the restored member sits at index size - 1 of the group list.
        items.add(member);
        memberAdapter.i(items.size() - 1);
        int position = items.size() - 1;
        memberAdapter.a_4.e(position, 1);
      }
      BlockedMemberAdapter blockedAdapter = activity.blockedAdapter;
      int blockedPosition = activity.blockedPosition;
      // The removal uses the adapter's list, while the visibility check below reads
      // classMembers.getBlockedMembers().
      blockedAdapter.list.remove(blockedPosition);
      blockedAdapter.k(blockedPosition);
      blockedAdapter.a_4.f(blockedPosition, 1);
      if (activity.classMembers.getBlockedMembers() != null && !activity.classMembers.getBlockedMembers().isEmpty()) {
        activity.binding.blockedMembersLayout.setVisibility(View.VISIBLE);
      } else {
        activity.binding.blockedMembersLayout.setVisibility(View.GONE);
      }
    }
    // Removed after the first result so each restore request is handled once.
    activity.viewModel.restoreStatus.removeObserver(this);
  }
}

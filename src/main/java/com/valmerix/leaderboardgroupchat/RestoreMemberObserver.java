/*
 * Reacts once to the result of a request to restore the blocked member at the activity's
 * blockedPosition. On a 400 status the server message is shown. Otherwise the member is copied
 * into the group member adapter's list and removed from the blocked adapter's list. The blocked
 * section is then shown or hidden depending on whether classMembers still lists blocked members.
 * The observer removes itself from restoreStatus at the end, whatever the status.
 */
package com.valmerix.leaderboardgroupchat;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.valmerix.adapter.BlockedMemberAdapter;
import com.valmerix.adapter.GroupMemberAdapter;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.group.GroupMember;

import java.util.ArrayList;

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
      // The copy is made only when blockedPosition indexes into classMembers' blocked list; for
      // example, with 3 blocked members, positions 0 to 2 qualify and position 3 skips the insert.
      if (activity.classMembers.getBlockedMembers() != null && !activity.classMembers.getBlockedMembers().isEmpty()
          && activity.blockedPosition < activity.classMembers.getBlockedMembers().size()) {
        // Copy the restored member into the group member list
        GroupMember member = new GroupMember(
            ((GroupMember) activity.classMembers.getBlockedMembers().get(activity.blockedPosition)).getUserId(),
            ((GroupMember) activity.classMembers.getBlockedMembers().get(activity.blockedPosition)).getName(),
            ((GroupMember) activity.classMembers.getBlockedMembers().get(activity.blockedPosition)).getImageUrl(),
            ((GroupMember) activity.classMembers.getBlockedMembers().get(activity.blockedPosition)).isActive());
        GroupMemberAdapter memberAdapter = activity.memberAdapter;
        ArrayList<GroupMember> items = memberAdapter.members;
        // The member is appended, so its index is the new size minus one; for example, 5 items
        // become 6 and index 5 is announced.
        items.add(member);
        // Announced once: a second insert notice for the same row trips RecyclerView's
        // consistency check.
        memberAdapter.notifyItemInserted(items.size() - 1);
      }
      // This removal runs whether or not the copy above was made, and it uses the same
      // blockedPosition on the adapter's own list.
      BlockedMemberAdapter blockedAdapter = activity.blockedAdapter;
      int blockedPosition = activity.blockedPosition;
      blockedAdapter.list.remove(blockedPosition);
      blockedAdapter.notifyItemRemoved(blockedPosition);
      // Visibility is decided from classMembers' blocked list rather than from the adapter list
      // that was just shortened.
      if (activity.classMembers.getBlockedMembers() != null && !activity.classMembers.getBlockedMembers().isEmpty()) {
        activity.binding.blockedMembersLayout.setVisibility(View.VISIBLE);
      } else {
        activity.binding.blockedMembersLayout.setVisibility(View.GONE);
      }
    }
    activity.viewModel.restoreStatus.removeObserver(this);
  }
}

/*
 * Reacts once to the result of a block request for the group member at the activity's
 * selectedPosition. A 400 status shows the server message as an error. Any other status marks that
 * member inactive and redraws its row and the rows after it. The observer then removes itself from
 * blockStatus, so each request needs a new observer attached.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.group.GroupMember;

public final class BlockStatusObserver implements Observer {
  public final GroupDetailActivity activity;

  public BlockStatusObserver(GroupDetailActivity groupDetailActivity) {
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
      ((GroupMember) activity.classMembers.getMembers().get(activity.selectedPosition)).setActive(false);
      RecyclerView.Adapter adapter = activity.memberAdapter;
      int position = activity.selectedPosition;
      adapter.notifyItemChanged(position);
      activity.memberAdapter.notifyItemRangeChanged(activity.selectedPosition, activity.classMembers.getMembers().size());
    }
    activity.viewModel.blockStatus.removeObserver(this);
  }
}

package com.valmerix.activity;

import android.view.View;

/**
 * The tests badge shows the congratulations sheet for the tests milestone reached.
 */
public final class TestsBadgeClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public TestsBadgeClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCongratsDialog(activity.binding.latstAchievments.tvTestsBadgeTitle.getText().toString(),
                activity.binding.latstAchievments.tvTestsBadgeCount.getText() + " Tests");
    }
}

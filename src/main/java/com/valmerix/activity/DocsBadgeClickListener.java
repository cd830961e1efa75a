package com.valmerix.activity;

import android.view.View;

/**
 * The documents badge shows the congratulations sheet for the documents milestone reached.
 */
public final class DocsBadgeClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public DocsBadgeClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCongratsDialog(activity.binding.latstAchievments.tvDocsBadgeTitle.getText().toString(),
                activity.binding.latstAchievments.tvDocsBadgeCount.getText() + " Docs");
    }
}

/*
 * Back button of StreakDetailActivityNew, which closes the streak screen and returns to the screen
 * beneath it.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * The streak screen's back button closes the screen.
 */
public final class StreakBackClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public StreakBackClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls finish directly, not the activity's back-press path.
        activity.finish();
    }
}

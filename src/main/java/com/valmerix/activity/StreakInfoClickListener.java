/*
 * Shows a dialog on StreakDetailActivityNew that explains how a streak is kept, built entirely
 * from string resources.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmerix.R;

/**
 * The streak screen's info button explains how a streak is kept.
 */
public final class StreakInfoClickListener implements View.OnClickListener {
    public final StreakDetailActivityNew activity;

    public StreakInfoClickListener(StreakDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each tap. The null listener leaves the positive button with
        // only its default action of closing the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.my_streaks)
                .setMessage(R.string.streak_info)
                .setPositiveButton(R.string.streak_okay, null)
                .show();
    }
}

package com.valmerix.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valmerix.service.EditProfileReminder;

/**
 * The daily study-progress alarm of the home screen: a notification that opens the progress
 * (profile) tab.
 */
public class AlarmReciever extends BroadcastReceiver {
    private static final String CHANNEL_ID = "study_progress";
    private static final int NOTIFICATION_ID = 4793;

    @Override
    public void onReceive(Context context, Intent intent) {
        EditProfileReminder.notifyOpeningProfileTab(context, CHANNEL_ID, "Study progress", NOTIFICATION_ID,
                "Your study progress", "Tap to see how your learning went yesterday.");
    }
}

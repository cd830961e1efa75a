/*
 * When its alarm broadcast arrives, posts a notification whose tap opens HomeActivity with the
 * extra tab_index set to 2. notifyOpeningProfileTab builds and posts the notification, and it is
 * public, so other code can post the same kind of notice with its own channel, id and text.
 */
package com.valmerix.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valmerix.activity.HomeActivity;

/**
 * The reminder to complete the profile, set by the home screen four days after it first sees an
 * incomplete profile: a notification that opens the profile tab.
 */
public class EditProfileReminder extends BroadcastReceiver {
    private static final String CHANNEL_ID = "profile_reminder";
    /**
     * A fixed id, so a second reminder replaces the one still shown rather than stacking beside
     * it.
     */
    private static final int NOTIFICATION_ID = 5120;

    @Override
    public void onReceive(Context context, Intent intent) {
        notifyOpeningProfileTab(context, CHANNEL_ID, "Profile reminder", NOTIFICATION_ID,
                "Complete your profile", "Add your city and a few words about you.");
    }

    /** Posts a notification on the given channel that opens the home screen's profile tab. */
    public static void notifyOpeningProfileTab(Context context, String channelId, String channelName,
                                               int notificationId, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing is posted and the method simply returns.
        if (manager == null)
            return;
        // Channels exist only from Android 8.0; creating one whose id already exists leaves its
        // importance as it is, so calling this on every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(context, HomeActivity.class).putExtra("tab_index", 2)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id doubles as the request code, so distinct ids give distinct
        // PendingIntents, while FLAG_UPDATE_CURRENT refreshes the extras of one that already
        // exists.
        PendingIntent content = PendingIntent.getActivity(context, notificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(notificationId, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());
    }
}

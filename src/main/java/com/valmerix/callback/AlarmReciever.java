package com.valmerix.callback;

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
 * The daily study-progress alarm of the home screen: a notification that opens the progress
 * (profile) tab.
 */
public class AlarmReciever extends BroadcastReceiver {
    private static final String CHANNEL_ID = "study_progress";
    private static final int NOTIFICATION_ID = 4793;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Study progress",
                    NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(context, HomeActivity.class).putExtra("tab_index", 2)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent content = PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Your study progress")
                .setContentText("Tap to see how your learning went yesterday.")
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());
    }
}

package com.valmerix.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Receives a study reminder alarm and shows its notification. Extras: "COURSE_NAME", what to
 * study; "COURSE_INTENT", the screen the notification opens; "SCREEN_NAME", where the reminder
 * was set ("COURSE" or "DOC_VIEW").
 */
public class DailyStudyReminder extends BroadcastReceiver {
    private static final String CHANNEL_ID = "study_reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        String courseName = intent.getStringExtra("COURSE_NAME");
        Intent target = intent.getParcelableExtra("COURSE_INTENT");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Study reminders",
                    NotificationManager.IMPORTANCE_DEFAULT));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Time to study!")
                .setContentText(courseName == null ? "Your study reminder" : courseName)
                .setAutoCancel(true);
        if (target != null) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, target,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // One notification per course, so a newer reminder of the same course replaces the older.
        manager.notify(String.valueOf(courseName).hashCode(), builder.build());
    }
}

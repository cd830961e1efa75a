package com.valmerix.service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

/**
 * Receives a study reminder alarm and shows its notification. Extras: "COURSE_NAME", what to
 * study; "COURSE_INTENT", the screen the notification opens; "SCREEN_NAME", where the reminder
 * was set ("COURSE" or "DOC_VIEW"); "REMINDER_TIME", when it is due.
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
            builder.setContentIntent(PendingIntent.getActivity(context, String.valueOf(courseName).hashCode(), target,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // One notification per course, so a newer reminder of the same course replaces the older.
        manager.notify(String.valueOf(courseName).hashCode(), builder.build());
        // From Android 12 the reminder is set as a one-time alarm, so the next day's is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && target != null)
            setNextDay(context, intent, target);
    }

    /**
     * Sets the reminder again for the next day to come (for a course, its weekday) at the time of
     * day it was set for ("REMINDER_TIME", when it was due), so a late alarm does not move it,
     * under the request code it was set with (the id of its course: the document's "subCourseId"
     * or the course's "courseId") and the same action, so cancelling or setting the reminder
     * again still replaces it.
     */
    private static void setNextDay(Context context, Intent intent, Intent target) {
        String courseId = target.getStringExtra("DOC_VIEW".equals(intent.getStringExtra("SCREEN_NAME"))
                ? "subCourseId" : "courseId");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (courseId == null || alarmManager == null)
            return;
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(intent.getLongExtra("REMINDER_TIME", tomorrow.getTimeInMillis()));
        // A course's reminder is for one weekday, so it comes again a week on.
        int days = "COURSE".equals(intent.getStringExtra("SCREEN_NAME")) ? 7 : 1;
        tomorrow.add(Calendar.DATE, days);
        while (tomorrow.getTimeInMillis() <= System.currentTimeMillis())
            tomorrow.add(Calendar.DATE, days);
        PendingIntent next = PendingIntent.getBroadcast(context, Integer.parseInt(courseId),
                new Intent(intent).setClass(context, DailyStudyReminder.class).putExtra("REMINDER_TIME", tomorrow.getTimeInMillis()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager.canScheduleExactAlarms())
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, tomorrow.getTimeInMillis(), next);
        else
            alarmManager.set(AlarmManager.RTC_WAKEUP, tomorrow.getTimeInMillis(), next);
    }
}

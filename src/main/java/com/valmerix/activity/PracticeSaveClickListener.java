package com.valmerix.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.databinding.BtmSheetBinding;
import com.valmerix.service.MyNotificationPublisher;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Save on the practice reminder sheet: sets a reminder at the time on the wheels, daily or on the
 * chosen day of each week, and keeps the time in "study_reminder_alarm_time" ("h:mm a"). Alarm id
 * 89764 is the one the disable button cancels.
 */
public final class PracticeSaveClickListener implements View.OnClickListener {
    private static final int REMINDER_ALARM_ID = 89764;
    public final HomeActivity activity;
    public final AtomicInteger hour;
    public final BtmSheetBinding binding;
    public final AtomicInteger mins;
    public final String[] amPm;
    public final BottomSheetDialog dialog;

    public PracticeSaveClickListener(HomeActivity activity, AtomicInteger hour, BtmSheetBinding binding,
                                     AtomicInteger mins, String[] amPm, BottomSheetDialog dialog) {
        this.activity = activity;
        this.hour = hour;
        this.binding = binding;
        this.mins = mins;
        this.amPm = amPm;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The time is the one the wheels show (hours 1 to 12, minutes, AM/PM).
        hour.set(binding.hoursWheel.getValue() + 1);
        mins.set(binding.minutesWheel.getValue());
        amPm[0] = String.valueOf(binding.amPmWheel.getCurrentItem());
        // 12 AM is hour 0 and 12 PM is hour 12 of the day.
        int hourOfDay = hour.get() % 12 + ("PM".equalsIgnoreCase(amPm[0]) ? 12 : 0);
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, mins.get());
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // A chosen day (the options run Monday to Sunday, as ReminderSetListener numbers them)
        // makes the reminder weekly on that day; without one it is daily.
        ViewGroup days = binding.reminderOptions.optionsContainer;
        int day = -1;
        for (int index = 0; index < days.getChildCount(); index++) {
            if (days.getChildAt(index).isSelected())
                day = index;
        }
        if (day >= 0)
            time.set(Calendar.DAY_OF_WEEK, (day + 1) % 7 + 1);
        if (time.getTimeInMillis() <= System.currentTimeMillis())
            time.add(day >= 0 ? Calendar.WEEK_OF_YEAR : Calendar.DAY_OF_MONTH, 1);

        Intent reminder = new Intent(activity, MyNotificationPublisher.class);
        reminder.putExtra("intent", new Intent(activity, HomeActivity.class));
        reminder.putExtra("title", "Time to practise!");
        reminder.putExtra("text", "Keep your daily practice going.");
        reminder.putExtra("notification_id", REMINDER_ALARM_ID);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, REMINDER_ALARM_ID, reminder,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(),
                    day >= 0 ? AlarmManager.INTERVAL_DAY * 7 : AlarmManager.INTERVAL_DAY, pendingIntent);
        }
        String saved = String.format(Locale.getDefault(), "%d:%02d %s", hour.get(), mins.get(), amPm[0]);
        activity.prefs.edit().putString("study_reminder_alarm_time", saved)
                .putBoolean("study_reminder_alarm_set", true).apply();
        activity.firebaseAnalytics.logEvent("App_reminder_set_btn", null);
        Toast.makeText(activity, "Practice reminder set for " + saved, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}

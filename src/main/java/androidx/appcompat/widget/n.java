package androidx.appcompat.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * App helpers that the build placed under this library package name.
 */
public final class n {

    /**
     * Sets an exact wake-up alarm at triggerAtMillis (wall-clock time).
     */
    public static void a(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }
}

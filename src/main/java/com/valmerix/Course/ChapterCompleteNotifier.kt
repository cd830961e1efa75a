/*
 * Reacts to a progress value. When the value is exactly 100 and the current course id is not yet
 * in the activity's set of completed chapters, it adds the id to that set and saves the set as
 * JSON in default preferences. It then schedules a congratulation broadcast to the notification
 * publisher on AlarmManager for the current time. Instances are called as functions with the
 * progress, so one can serve wherever an (Int?) -> Unit callback is expected.
 */
package com.valmerix.Course

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.valmerix.activity.HomeActivity
import com.valmerix.service.MyNotificationPublisher
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Calendar
import java.util.HashSet
import java.util.Random

class ChapterCompleteNotifier(
    private val activity: SubCourseActivity,
    private val type: Type
) : Function1<Int?, Unit> {

    override fun invoke(integer: Int?) {

        if (integer != null  &&  integer == 100) {
            // Checks the in-memory set, so a chapter already recorded there is neither saved again
            // nor notified a second time.
            if (!activity.uniqueCompletChapters!!.contains(activity.viewModel.courseId)) {
                val gson = Gson()
                val uniqueCompleteChaptersJson = activity.viewModel.getDefaultPreferences().getString("uniqueCompleteChapters", null)
                // The stored set replaces the in-memory one before the add, so ids saved earlier
                // are kept; with no stored value the current set is used as is.
                if (uniqueCompleteChaptersJson != null) {
                    activity.uniqueCompletChapters = gson.fromJson<HashSet<String>>(uniqueCompleteChaptersJson, type)
                }
                activity.uniqueCompletChapters!!.add(activity.viewModel.courseId.toString())
                val uniqueCompleteChaptersJson1 = Gson().toJson(activity.uniqueCompletChapters)
                activity.viewModel.getDefaultPreferences().edit().putString("uniqueCompleteChapters", uniqueCompleteChaptersJson1).apply()

                val NotificationContent: String = activity.viewModel.getSubCourseName() + " done and dusted, tap to study the next one!"
                // nextInt(10000) gives 0 to 9999, so the request code is 1 to 10000. Distinct
                // request codes keep each PendingIntent separate, so FLAG_UPDATE_CURRENT does not
                // overwrite an earlier pending notification unless the numbers collide.
                val notificationNum = Random().nextInt(10000) + 1
                val bundle = Bundle()
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtras(bundle)

                val notificationIntent = Intent(activity, MyNotificationPublisher::class.java)
                notificationIntent.putExtra("intent", intent)
                notificationIntent.putExtra("title", "Kudos on completing a full chapter!\uD83D\uDC4F")
                notificationIntent.putExtra("text", NotificationContent)
                notificationIntent.putExtra("notification_id", 487)
                notificationIntent.putExtra("offlineNotificationTypeID", "10098")
                notificationIntent.putExtra("offlineNotificationName", "Notif_1Chapter_Complete")

                val pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    notificationNum,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // With a delay of 0 the trigger time is the current moment, so the alarm goes off
                // right away.
                val delay = 0
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(System.currentTimeMillis() + delay)
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // From API 31 exact alarms need permission. Without it, the same PendingIntent is
                // cancelled and scheduled again through the indexed assignment, which Kotlin turns
                // into AlarmManager.set(type, time, intent), an inexact alarm.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent)
                    } else {
                        alarmManager.cancel(pendingIntent)
                        alarmManager[AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()] = pendingIntent
                    }
                } else alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent)
            }
        }
    }
}

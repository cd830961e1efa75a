/*
 * Reads the hour, minute and AM/PM wheels, closes the picker sheet and schedules a
 * DailyStudyReminder broadcast for the next occurrence of that time. The broadcast carries an
 * intent that reopens CourseActivity for this course. The picked values are written into the
 * shared AtomicIntegers and the array's first slot, and both the scheduling and the confirmation
 * text read them back. After the alarm is set, a second bottom sheet shows the chosen time and
 * dismisses itself after three seconds.
 */
package com.valmerix.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.Course.CourseActivity
import com.valmerix.StringResources
import com.valmerix.StyleResources
import com.valmerix.databinding.BtmSheetBinding
import com.valmerix.databinding.ReminderDialogBinding
import com.valmerix.service.DailyStudyReminder
import java.util.Calendar
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

// Schedules the daily study reminder for the picked time and shows a confirmation sheet.
class ReminderSetClickListener(
    val hourValue: AtomicInteger,
    val btmSheetBinding: BtmSheetBinding,
    val minuteValue: AtomicInteger,
    val ampmValue: Array<String?>,
    val bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    val activity: DocViewerActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        hourValue.set(btmSheetBinding.wheelHour.currentItem.toString().toInt())
        minuteValue.set(btmSheetBinding.wheelMinute.currentItem.toString().toInt())
        ampmValue[0] = btmSheetBinding.wheelAmPm.currentItem.toString()
        Objects.toString(btmSheetBinding.wheelHour.currentItem)
        Objects.toString(btmSheetBinding.wheelAmPm.currentItem)
        Objects.toString(btmSheetBinding.wheelMinute.currentItem)
        hourValue.get()
        minuteValue.get()
        bottomSheetDialog.cancel()
        androidx.compose.foundation.lazy.j0.c_3!!.logEvent("App_reminder_set_btn", null)
        val setAlarm = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        var currentTime = Calendar.getInstance(TimeZone.getDefault())
        val startTime = Calendar.getInstance(TimeZone.getDefault())
        val endTime = Calendar.getInstance(TimeZone.getDefault())
        // endTime is today with the picked time set through HOUR and AM_PM. HOUR is the 12-hour
        // field with range 0 to 11, and any string other than "AM" counts as PM.
        endTime[Calendar.HOUR] = hourValue.get()
        endTime[Calendar.MINUTE] = minuteValue.get()
        endTime[Calendar.SECOND] = 0
        endTime[Calendar.AM_PM] = if (ampmValue[0] == "AM") Calendar.AM else Calendar.PM
        Log.d("compare", startTime.time.toString() + "..." + endTime.time)
        // If the picked time has already passed today, schedule it for tomorrow
        if (startTime.before(endTime)) {
            currentTime[Calendar.HOUR] = hourValue.get()
            currentTime[Calendar.MINUTE] = minuteValue.get()
            currentTime[Calendar.SECOND] = 0
            currentTime[Calendar.AM_PM] = if (ampmValue[0] == "AM") Calendar.AM else Calendar.PM
        } else {
            currentTime.add(Calendar.DATE, 1)
            currentTime[Calendar.HOUR] = hourValue.get()
            currentTime[Calendar.MINUTE] = minuteValue.get()
            currentTime[Calendar.SECOND] = 0
            currentTime[Calendar.AM_PM] = if (ampmValue[0] == "AM") Calendar.AM else Calendar.PM
        }
        val bundle = Bundle()
        // The content detail live data must already hold a value, or the !! throws.
        bundle.putString("courseId", activity.mContVModel.getContentDetailLiveData.value!!.getCourseId())
        bundle.putString("subCourseId", activity.mContVModel.courseId)
        val intent = Intent(activity, CourseActivity::class.java)
        intent.putExtras(bundle)
        println("Current Time: " + currentTime.time)
        val alarmIntent = Intent(activity, DailyStudyReminder::class.java)
            .putExtra("SCREEN_NAME", "DOC_VIEW")
            .putExtra("COURSE_NAME", activity.mContVModel.contentTitle)
            .putExtra("COURSE_INTENT", intent)
            .putExtra("REMINDER_TIME", currentTime.timeInMillis)
        // The request code is the course id parsed as an integer, so a non-numeric id throws, and
        // each course keeps one reminder. FLAG_UPDATE_CURRENT refreshes the extras of an existing
        // matching PendingIntent.
        val pendingExactIntent = PendingIntent.getBroadcast(
            activity,
            Integer.parseInt(activity.mContVModel.courseId),
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        Log.d("current time", currentTime.timeInMillis.toString())
        // Each path cancels the old alarm first. From Android 12, setExact is used when exact
        // alarms are allowed and set is used otherwise; both fire once. On older versions the
        // alarm repeats every 86,400,000 ms, which is one day.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (setAlarm.canScheduleExactAlarms()) {
                setAlarm.cancel(pendingExactIntent)
                setAlarm.setExact(AlarmManager.RTC_WAKEUP, currentTime.timeInMillis, pendingExactIntent)
            } else {
                setAlarm.cancel(pendingExactIntent)
                setAlarm[AlarmManager.RTC_WAKEUP, currentTime.timeInMillis] = pendingExactIntent
            }
        } else {
            setAlarm.cancel(pendingExactIntent)
            setAlarm.setRepeating(
                AlarmManager.RTC_WAKEUP,
                currentTime.timeInMillis,
                (1000 * 60 * 60 * 24).toLong(),
                pendingExactIntent
            )
        }
        val userActionDialog = com.google.android.material.bottomsheet.BottomSheetDialog(activity, StyleResources.AppBottomSheetDialogTheme2)
        val reminderBinding = ReminderDialogBinding.inflateReminder(activity.layoutInflater)
        val bottomSheet: View = reminderBinding.root as ConstraintLayout
        userActionDialog.setContentView(bottomSheet)
        userActionDialog.setCancelable(true)
        // The sheet can be closed with back, but not by touching outside it.
        userActionDialog.setCanceledOnTouchOutside(false)
        // Hour and minute are zero-padded below 10, so 7 and 5 give 07:05. The AM/PM string
        // follows, all in bold after the reminder text.
        val finalHTML = activity.getString(StringResources.remind_daily_this_topic) +
            "<font>" + "<b>" + " " +
            (if (hourValue.get() < 10) "0" + hourValue.get() else hourValue.get()) + ":" +
            (if (minuteValue.get() < 10) "0" + minuteValue.get() else minuteValue.get()) +
            " " +
            ampmValue[0] +
            "</b>" + "</font>"
        reminderBinding.firstText.text = Html.fromHtml(finalHTML)
        userActionDialog.show()
        // Handler() binds to the current thread's looper, which for a click is the main thread,
        // and the sheet is dismissed after 3,000 ms.
        Handler().postDelayed({ userActionDialog.dismiss() }, 3000)
    }
}

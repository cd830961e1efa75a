/*
 * Handles the confirm tap on the reminder time sheet. It reads hour, minute and AM/PM from the
 * wheels into holders shared with the caller, closes the open dialogs and clears the course's
 * earlier schedule. It then sets one AlarmManager broadcast to DailyStudyReminder for each
 * selected day. Afterwards it saves the days and the time as JSON in the default preferences,
 * keyed by course id. Finally it shows a confirmation sheet that closes itself after three
 * seconds.
 */
package com.valmerix.Course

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
import android.widget.Toast
import androidx.compose.foundation.lazy.j0
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.StringResources
import com.valmerix.StyleResources
import com.valmerix.databinding.ReminderDialogBinding
import com.valmerix.databinding.TimePickerBottomSheetBinding
import com.valmerix.service.DailyStudyReminder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class ReminderSetListener(
    val selectedDays: HashSet<Int>,
    val courseActivity: CourseActivity,
    val hour: AtomicInteger,
    val sheetBinding: TimePickerBottomSheetBinding,
    val minute: AtomicInteger,
    val amPm: Array<String?>,
    val bottomSheetDialog: BottomSheetDialog,
    val dayName: Ref.ObjectRef<String?>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // With no day chosen, it only shows a toast; nothing is read, cancelled or saved.
        if (selectedDays.size == 0) {
            Toast.makeText(courseActivity, "Please Select Days", Toast.LENGTH_SHORT).show()
            return
        }

        // Each wheel item is parsed through its string form, so an item that is not an integer
        // throws NumberFormatException.
        hour.set(sheetBinding.hourWheel.currentItem.toString().toInt())
        minute.set(sheetBinding.minuteWheel.currentItem.toString().toInt())
        amPm[0] = sheetBinding.amPmWheel.currentItem.toString()

        val hours: String = sheetBinding.hourWheel.currentItem.toString()
        val ampm: String = sheetBinding.amPmWheel.currentItem.toString()
        val mins: String = sheetBinding.minuteWheel.currentItem.toString()

        val timeZone = TimeZone.getDefault()

        // The activity's active dialog is dismissed only if it is showing, and the time sheet
        // itself is always cancelled.
        if (courseActivity.activeDialog != null && courseActivity.activeDialog!!.isShowing) {
            courseActivity.activeDialog!!.dismiss()
        }
        bottomSheetDialog.cancel()

        j0.c_3.logEvent("course_reminder_set_btn", null)

        // The new days replace the course's earlier ones.
        courseActivity.cancelScheduledDays()
        // Days 1 to 7 map to Monday through Sunday. Any other value leaves the calendar on today
        // and dayName unchanged. dayName ends on the last day iterated, which with one selected
        // day is that day, as the single-day message below needs.
        for (day in selectedDays) {
            val calendar = Calendar.getInstance(timeZone)

            when (day) {
                1 -> {
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    dayName.element = "Monday"
                }

                2 -> {
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
                    dayName.element = "Tuesday"
                }

                3 -> {
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
                    dayName.element = "Wednesday"
                }

                4 -> {
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
                    dayName.element = "Thursday"
                }

                5 -> {
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
                    dayName.element = "Friday"
                }

                6 -> {
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                    dayName.element = "Saturday"
                }

                7 -> {
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                    dayName.element = "Sunday"
                }
            }

            val alarmManager = courseActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val calendar1 = Calendar.getInstance(timeZone)
            // HOUR runs from 0 to 11, hence the % 12. A wheel value of 12 with PM gives 12:00
            // noon, and 7 with PM gives 19:00. Any amPm other than exactly AM counts as PM.
            calendar[Calendar.HOUR] = hour.get() % 12
            calendar[Calendar.MINUTE] = minute.get()
            calendar[Calendar.AM_PM] = if (amPm[0] == "AM") Calendar.AM else Calendar.PM
            calendar[Calendar.SECOND] = 0
            // Move to next week when this day and time have already passed
            if (calendar.before(Calendar.getInstance(Locale.getDefault())) && calendar.get(Calendar.DAY_OF_WEEK) <= calendar1[Calendar.DAY_OF_WEEK]) {
                // Example: on a Wednesday at 10:00, a Monday 9:00 slot set in the current week is
                // already past. MONDAY (2) is not after WEDNESDAY (4), so the slot moves one week
                // ahead.
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
            }

            // The inner intent reopens CourseActivity on this course. It travels inside the
            // broadcast as COURSE_INTENT, with the trigger time in REMINDER_TIME.
            val bundle = Bundle()
            bundle.putString("courseId", courseActivity.getCourseViewModel().courseId)
            val intent = Intent(courseActivity, CourseActivity::class.java)
            intent.putExtras(bundle)
            var intent1 = Intent(courseActivity, DailyStudyReminder::class.java)
            intent1.putExtra("SCREEN_NAME", "COURSE")
            intent1.putExtra("COURSE_INTENT", intent)
            intent1.putExtra("COURSE_NAME", courseActivity.getCourseViewModel().getCourseTitle())
            intent1.putExtra("REMINDER_TIME", calendar.timeInMillis)
            intent1.action = "day$day"

            // The request code is the course id and the action the day, so each selected day of
            // this course has its own PendingIntent. A non-numeric id throws
            // NumberFormatException. FLAG_IMMUTABLE is required from API 31.
            var pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                courseActivity,
                Integer.parseInt(courseActivity.getCourseViewModel().courseId),
                intent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            Log.d("current time", calendar.timeInMillis.toString())
            // From API 31 the alarm fires once, and it is exact only when the app may schedule
            // exact alarms. Every branch first cancels the alarm held by this same PendingIntent.
            if (Build.VERSION.SDK_INT >= 31) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.cancel(pendingIntent)
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                } else {
                    alarmManager.cancel(pendingIntent)
                    alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
                }
            } else {
                alarmManager.cancel(pendingIntent)
                // Below API 31 the alarm repeats every week from the first trigger.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY * 7,
                    pendingIntent
                )
            }
        }

        // These locals shadow the hour, minute and amPm properties, which is why the message below
        // reads this.hour and this.minute. Values below 10 are zero-padded, so 7 becomes 07.
        val i = Integer.parseInt(courseActivity.getCourseViewModel().courseId)
        val hour = if (hour.get() < 10) "0" + hour.get().toString() else hour.get().toString()
        val minute = if (minute.get() < 10) "0" + minute.get().toString() else minute.get().toString()
        val amPm = amPm[0]

        // Replaces this course's entry with the new day set and writes the whole map back. commit
        // writes to disk synchronously.
        val reminderTimeMap: HashMap<Int, HashSet<Int>> = courseActivity.getScheduledIds()
        var isRemove = false
        for (key in reminderTimeMap.keys) {
            if (key == i) {
                isRemove = true
                break
            }
        }
        if (isRemove) {
            reminderTimeMap.remove(i)
        }
        reminderTimeMap[i] = selectedDays
        Log.d("Scheduled id", Gson().toJson(reminderTimeMap))
        courseActivity.getCourseViewModel().getDefaultPreferences().edit()
            .putString("course_scheduled_id", Gson().toJson(reminderTimeMap)).commit()
        val reminderTimeMap2: HashMap<Int, String> = courseActivity.getScheduledTimes()
        isRemove = false
        for (key in reminderTimeMap2.keys) {
            if (key == i) {
                isRemove = true
                break
            }
        }
        if (isRemove) {
            reminderTimeMap2.remove(i)
        }
        // The time is saved as hour|minute|AM or PM, for example 07|05|PM.
        reminderTimeMap2[i] = "$hour|$minute|$amPm"
        Log.d("Scheduled times", Gson().toJson(reminderTimeMap2))
        courseActivity.getCourseViewModel().getDefaultPreferences().edit()
            .putString("course_scheduled_times", Gson().toJson(reminderTimeMap2)).commit()


        // The back button can close the confirmation sheet, but a touch outside it cannot.
        val dialog = BottomSheetDialog(courseActivity, StyleResources.AppBottomSheetDialogTheme2)
        val binding: ReminderDialogBinding =
            ReminderDialogBinding.inflateReminder(courseActivity.layoutInflater)
        dialog.setContentView(binding.root as ConstraintLayout)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        val str = courseActivity.getString(StringResources.course_reminder_set)
        binding.secondText.setText(str)
        // Several days get a generic message. A single day shows its name and the time in bold,
        // for example Monday with 07:05 PM.
        if (selectedDays.size > 1) {
            binding.firstText.setText(courseActivity.getString(StringResources.successfully_set_reminder))
        } else {
            binding.firstText.setText(
                Html.fromHtml(
                    courseActivity.getString(StringResources.course_daily_study_at)
                        + " " + dayName.element + "<br><font><b> " + (if (this.hour.get() < 10) "0" + this.hour.get() else this.hour.get()) + ":" + (if (this.minute.get() < 10) "0" + this.minute.get() else this.minute.get()) + " " + amPm + "</b></font>"
                )
            )
        }
        dialog.show()
        // Handler() uses the calling thread's looper, and the sheet closes after 3000 ms.
        Handler().postDelayed({ dialog.cancel() }, 3000)
    }
}

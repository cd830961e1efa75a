/*
 * Turns the server's daily study response into the learn screen's streak and study-time views, a
 * one-off reminder alarm and stored records. A 200 response with a body and four non-empty fields
 * is parsed into numbers. These then drive, in order: the one-hour alarm, the progress bars and
 * labels, the streak counter, a daily row in the content provider, and duration counters in two
 * preference files. Durations are treated as seconds throughout. The fragment supplies the date,
 * preferences and user cache, and the binding supplies every view written here.
 */
package com.valmerix.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.edit
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.FragmentLearnBinding
import com.valmerix.datamodels.StreakData
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.sqlite.StreakContract
import retrofit2.Response
import java.util.Calendar
import java.util.Random

class LearnStreakUpdater(
    private val fragment: LearnFragmentNew,
    private val binding: FragmentLearnBinding
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val response = it as Response<StreakData?>
        // Only status 200 with a non-null body goes on. Anything else returns without touching
        // views or stores.
        if (response.code() == 200) {
            val streakData: StreakData = response.body() ?: return
            // format is the date key shared by the provider lookup, the inserted row and both
            // preference files below.
            val format = AppConstants.DATE_FORMAT.format(fragment.currentDate)

            var minutes = streakData.duration ?: ""
            var minutesWeb = streakData.durationWeb ?: ""
            var streakCount = streakData.streakCount ?: ""
            var longestStreak = streakData.totalLearningDays ?: ""

            // If any of the four values is null or empty, the whole block is skipped. Each value
            // must parse as a whole number: "12.5" or "abc" makes toLong or toInt throw
            // NumberFormatException, and nothing here catches it.
            if (minutes.isNotEmpty() && minutesWeb.isNotEmpty() &&
                streakCount.isNotEmpty() && longestStreak.isNotEmpty()
            ) {
                // App and web durations stay separate until they are summed for the goal checks
                // below.
                val min = if (minutes.isEmpty() || minutes.equals(
                        "0",
                        ignoreCase = true
                    )
                ) 0L else minutes.toLong()
                val minWeb = if (minutesWeb.isEmpty() || minutesWeb.equals(
                        "0",
                        ignoreCase = true
                    )
                ) 0L else minutesWeb.toLong()
                val streak =
                    if (streakCount.isEmpty() || streakCount.equals("0", ignoreCase = true)) 0 else
                        streakCount.toInt()
                val longest =
                    if (longestStreak.isEmpty() || longestStreak.equals(
                            "0",
                            ignoreCase = true
                        )
                    ) 0 else longestStreak.toInt()

                fragment.getCurrentDay()
                val currDate = fragment.getCurrentDay()
                // App plus web seconds must reach one hour here: 2400 + 1200 = 3600 gives 3600 /
                // 3600 = 1.0, which passes, while 3599 does not.
                if ((min + minWeb).toFloat() / 3600 >= 1) {
                    // The stored day string lets the reminder be scheduled at most once per day.
                    // Later responses on the same day skip this block.
                    if (fragment.defaultPreferences!!.getString("dayStoredFor1HourStreak", "") != currDate.toString()) {
                        val context = fragment.requireContext()
                        // A random request code from 1 to 10000 keeps this PendingIntent apart
                        // from earlier ones. FLAG_UPDATE_CURRENT only swaps the extras if a code
                        // repeats.
                        val requestID: Int = Random().nextInt(10000) + 1
                        val intent = Intent(context, PaymentBaseActivity::class.java)
                        val extras = Bundle().apply {
                        }
                        intent.putExtras(extras)

                        // The broadcast carries the activity intent plus the notification title,
                        // text, id and tracking values as extras for MyNotificationPublisher.
                        val notifyIntent = Intent(context, MyNotificationPublisher::class.java)
                        notifyIntent.putExtra("intent", intent)
                        notifyIntent.putExtra("title", "Study Marathon by ${fragment.userCacheManager!!.userName}! \uD83E\uDD47")
                        notifyIntent.putExtra(
                            "text",
                            "Over 1 hour of study today. Your dedication is truly impressive!"
                        )
                        notifyIntent.putExtra("notification_id", 488)
                        notifyIntent.putExtra("offlineNotificationTypeID", "10096")
                        notifyIntent.putExtra("offlineNotificationName", "Notif_Study_1Hour_0900")

                        val offlineIdentifier = PendingIntent.getBroadcast(
                            context,
                            requestID,
                            notifyIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        val next9AM = Calendar.getInstance()
                        val current = Calendar.getInstance()
                        val target9AM = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, 9)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }

                        val currentTimeString = current.getTime().toString()
                        val targetTimeString = target9AM.getTime().toString()

                        // Picks the next 9:00. At 08:30 that is 9:00 today, and at 14:00 it is
                        // 9:00 tomorrow.
                        if (current.before(target9AM)) {
                            // Current time is before 9:00 AM -> Schedule for today
                            next9AM.set(Calendar.HOUR_OF_DAY, 9)
                            next9AM.set(Calendar.MINUTE, 0)
                        } else {
                            // Current time is after 9:00 AM -> Schedule for tomorrow
                            next9AM.set(Calendar.HOUR_OF_DAY, 9)
                            next9AM.set(Calendar.MINUTE, 0)
                            next9AM.add(Calendar.DATE, 1)
                        }

                        val alarmManager =
                            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        // From Android 12 on, exact alarms need permission. If
                        // canScheduleExactAlarms is false, any alarm with this PendingIntent is
                        // cancelled and an inexact set is used, which the system may deliver
                        // later. Older versions always get the exact, idle-allowed alarm.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (alarmManager.canScheduleExactAlarms()) {
                                alarmManager.setExactAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    next9AM.getTimeInMillis(),
                                    offlineIdentifier
                                )
                            } else {
                                // Handle fallback for when exact alarms are not allowed
                                alarmManager.cancel(offlineIdentifier)
                                alarmManager[AlarmManager.RTC_WAKEUP, next9AM.getTimeInMillis()] =
                                    offlineIdentifier
                            }
                        } else {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                next9AM.getTimeInMillis(),
                                offlineIdentifier
                            )
                        }
                        // The day is saved only after the alarm is set, so it counts as handled.
                        fragment.defaultPreferences!!.edit().putString("dayStoredFor1HourStreak", currDate).apply()
                    }
                }

                // The daily bar counts 600 seconds as full. 300 seconds gives 50, and 600 or more
                // gives 100 and hides the streak banner.
                val completePercentage = (min + minWeb).toFloat() / 6
                if (completePercentage >= 100) {
                    (binding.layoutStudyTime.progressStudyTime as ProgressBar).setProgress(100)
                    binding.layoutStreakBanner.clStreakBanner.visibility = View.GONE
                } else {
                    (binding.layoutStudyTime.progressStudyTime as ProgressBar).setProgress(completePercentage.toInt())
                    binding.layoutStreakBanner.progressStreak.setProgress(completePercentage.toInt())
                    binding.layoutStudyTime.tvStudyTime.visibility = View.VISIBLE

                    // Whole minutes, rounded down: 59 seconds is 0 and 150 seconds is 2. The cases
                    // differ only in the banner title, which is different for 0, and in min versus
                    // mins.
                    var totalTimeSpend: Int = (min + minWeb).toInt() / 60
                    when (totalTimeSpend) {
                        0 -> {
                            binding.layoutStreakBanner.tvStreakTitle.text = "ValmeRix Streak"
                            binding.layoutStreakBanner.tvStreakTime.visibility = View.VISIBLE
                            binding.layoutStudyTime.tvStudyTime.visibility = View.VISIBLE
                            binding.layoutStudyTime.tvStudyTime.text = "$totalTimeSpend min"
                            binding.layoutStreakBanner.tvStreakTime.text = "$totalTimeSpend min"
                        }

                        1 -> {
                            binding.layoutStreakBanner.tvStreakTitle.text = "Study Streak"
                            binding.layoutStreakBanner.tvStreakTime.visibility = View.VISIBLE
                            binding.layoutStudyTime.tvStudyTime.text = "$totalTimeSpend min"
                            binding.layoutStreakBanner.tvStreakTime.text = "$totalTimeSpend min"
                        }

                        else -> {
                            binding.layoutStreakBanner.tvStreakTitle.text = "Study Streak"
                            binding.layoutStreakBanner.tvStreakTime.visibility = View.VISIBLE
                            binding.layoutStudyTime.tvStudyTime.text = "$totalTimeSpend mins"
                            binding.layoutStreakBanner.tvStreakTime.text = "$totalTimeSpend mins"
                        }
                    }
                }
                // A non-zero streak swaps the study-time row for the streak counter. The day label
                // uses the raw string, so "1" reads "1 day" and "7" reads "7 days". The minutes
                // label uses only the app duration, so 150 seconds shows "2 mins".
                if (streak != 0) {
                    val streakString = if (streakCount == "1") {
                        "1 day"
                    } else {
                        String.format("%s days", streakCount)
                    }
                    (binding.layoutStreakCount.tvStreakDays as TextView).text = streakString
                    (binding.layoutStreakCount.tvStreakMinutes as TextView).text =
                        String.format("%s mins", (minutes.toInt() / 60))
                    binding.layoutStreakCount.root.visibility = View.VISIBLE
                    binding.layoutStudyTime.llStudyTime.visibility = View.GONE
                }
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                // The row id is the year and the day of the year (e.g. 2026351), one per date.
                val id = calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]

                // longest_streak is written as 0 here, and total_learning_days takes the parsed
                // totalLearningDays value.
                val contentValues = ContentValues()
                contentValues.put("_id", id)
                contentValues.put("date", format)
                contentValues.put("duration", min)
                contentValues.put("duration_web", minWeb)
                contentValues.put("streak_count", streak)
                contentValues.put("longest_streak", 0)
                contentValues.put(
                    "total_learning_days",
                    longest
                )
                // Saved as the day's row when it has none yet; the streak screen keeps the row it
                // works out itself.
                val resolver = fragment.requireContext().contentResolver
                // The day's row is looked up by its date. A null cursor inserts nothing, and use
                // closes the cursor either way.
                resolver.query(Uri.withAppendedPath(StreakContract.DailyStreakEntry.CONTENT_URI, format), null, null, null, null)
                    ?.use { if (it.count == 0) resolver.insert(StreakContract.DailyStreakEntry.CONTENT_URI, contentValues) }
                // streak_duration is overwritten with this response's app seconds rather than
                // added to, and web seconds are left out of it.
                fragment.streakPreferences!!.edit {
                    putString("streak_date", format)
                    putLong("streak_duration", min)
                }
                // Adds only the part of the day's app duration that no earlier response of the same
                // date has counted. streak_duration can't tell that, as the screens also add to it.
                val counted = if (fragment.defaultPreferences!!.getString("study_duration_date", "") == format)
                    fragment.defaultPreferences!!.getLong("study_duration_counted", 0) else 0L
                // Worked through: with counted at 300 for today and a new min of 420, 120 is added
                // and counted becomes 420. A later min of 200 adds 0 and leaves counted at 420. A
                // new date resets counted to 0, so the full min is added.
                val total = fragment.defaultPreferences!!.getLong("study_duration", 0) + maxOf(min - counted, 0L)
                fragment.defaultPreferences!!.edit().putLong("study_duration", total).putString("study_duration_date", format)
                    .putLong("study_duration_counted", maxOf(min, counted)).apply()
            }
        }
    }

}

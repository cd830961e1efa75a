/*
 * Routes click events from many unrelated screens through one View.OnClickListener: the
 * constructor stores a target object and an integer clickType, and onClick casts target to the
 * type that clickType expects and runs that screen's action. Types 0 to 11 each expect one target
 * type, and every other value treats target as a DeviceAuthDialog. Calls share no state beyond the
 * two fields. A mismatched pair therefore fails with a ClassCastException only when the view is
 * clicked, not when the listener is built.
 */
package com.valmerix.Course

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.activity.ErrorActivity
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.databinding.PracticeDeletedToastBinding
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.DocumentFragment
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil
import com.facebook.login.DeviceAuthDialog

// Click listener shared by several screens; clickType selects the action run on target.
class CourseActionListener(@JvmField val target: Any, @JvmField val clickType: Int) :
    View.OnClickListener {
    /**
     * The clicked view is used only by types 1 and 9, which pass it on unchanged; every other
     * branch ignores it.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                with(target as CourseActivity) {
                    // shareDialog is force-unwrapped, so type 0 must only be attached once the
                    // activity's share dialog exists; the dialog is closed before the share is
                    // tracked and the tab is switched.
                    shareDialog!!.dismiss()
                    CommonUtil.trackShare(this@with, "Course Screen Normal Share")
                    selectTab(1)
                    // TextUtils.isEmpty treats null and "" alike, so a missing link calls
                    // generateShareLink first; an existing link goes straight to the screenshot
                    // share.
                    if (TextUtils.isEmpty(shareLink))
                        generateShareLink(0, 16, true)
                    else
                        takeAndShareScreenshot(0, shareLink)
                }
            }

            1 -> {
                ErrorActivity.handleClick(target as ErrorActivity, v)
            }

            2 -> (target as HeaderSingleViewActivity).finish()
            3 -> {
                val homeFrag = (target as HomeActivity.ReminderDisableListener).activity
                homeFrag.firebaseAnalytics.logEvent("App_reminder_disable_btn", null)

                // With the safe cast, a missing service gives null, and the block below then skips
                // cancelling and the toast but still dismisses the dialog.
                val alarmManager = homeFrag.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                val snoozeIntent = Intent(homeFrag, MyNotificationPublisher::class.java)
                // AlarmManager.cancel matches alarms by PendingIntent equality, so this request
                // code and the MyNotificationPublisher intent must equal the ones used when the
                // reminder was scheduled; from Android 12 a mutability flag such as FLAG_IMMUTABLE
                // is required.
                val snoozeAlarmId = 89764
                val pendingIntent = PendingIntent.getBroadcast(
                    homeFrag, snoozeAlarmId, snoozeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent)
                    // Both preference writes use commit, which writes synchronously; they reset
                    // the reminder flag to false and the stored time to 0.
                    homeFrag.prefs.edit().putBoolean("study_reminder_alarm_set", false).commit()
                    homeFrag.prefs.edit().putInt("study_reminder_alarm_time", 0).commit()

                    val toastBinding = PracticeDeletedToastBinding.inflate(homeFrag.layoutInflater)
                    val toast = Toast(homeFrag)
                    // Show at the top, full width, offset 100px down
                    toast.setGravity(
                        Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 100
                    )
                    toast.duration = Toast.LENGTH_LONG
                    toast.view = toastBinding.root

                    // Tints the inflated container with a fixed light colour, overriding any tint
                    // set in the layout each time this toast is built.
                    toastBinding.container.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#FFFDF6"))
                    toastBinding.icon.setImageDrawable(homeFrag.getDrawable(R.drawable.ic_edit_hand))
                    val text = homeFrag.getString(R.string.course_practice_deleted)
                    toastBinding.message.text = text
                    toast.show()
                }
                // Runs whether or not AlarmManager was available, so the dialog never stays open
                // after this click.
                homeFrag.alertDialog.dismiss()
            }

            4 -> {
                val _this = target as FlashCardAdapter
                _this.analytics.logEvent("FlashCard_question_view", null)
            }

            5 -> {
                val disableListener = target as CourseSubFragment.CheckedChangeListener
                disableListener.fragment.onFilterChanged()
            }

            6 -> {
                val frag = target as DocumentFragment
                // Works as a toggle. When the not-viewed filter is off, it is selected and the
                // adapter is filtered with the string "0". When it is already on, both filters are
                // cleared and the full list for selectedPosition is restored.
                if (!frag.binding.notViewedFilter.isSelected) {
                    frag.binding.viewedFilter.setSelected(false)
                    frag.binding.notViewedFilter.setSelected(true)
                    frag.documentAdapter.filter.filter("0")
                    frag.analytics.logEvent("SubCourse_doc_fltr_notViewed_click", null)
                } else {
                    frag.binding.viewedFilter.setSelected(false)
                    frag.binding.notViewedFilter.setSelected(false)
                    frag.documentAdapter.updateList(frag.selectedPosition)
                    // Restoring the list also forces it visible and hides the empty message,
                    // undoing an empty state the filter may have caused.
                    frag.binding.documentList.visibility = View.VISIBLE
                    frag.binding.emptyLayout.emptyMessage.visibility = View.GONE
                }
            }

            7 -> {
                val nextPlanDialog = target as AlertDialog
                nextPlanDialog.dismiss()
            }

            8 -> (target as GroupDetailActivity).onBackPressed()
            9 -> {
                AnalysisFragNewKot.onCreateViewClick4(target as AnalysisFragNewKot, v)
            }

            10 -> {
                val activity = target as EditProfileActivityKot
                activity.progressDialog?.dismiss()
            }

            // completeUpdate is the Play Core call that finishes installing an update that has
            // already been downloaded.
            11 -> {
                (target as com.google.android.play.core.appupdate.AppUpdateManager).completeUpdate()
            }
            else -> {
                (target as DeviceAuthDialog).onCancel()
            }
        }
    }
}

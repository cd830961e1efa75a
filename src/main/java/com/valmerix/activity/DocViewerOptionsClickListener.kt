/*
 * Handles taps on the document viewer's option buttons, chosen by action: 0 opens a bottom sheet
 * for picking a reminder time, 1 opens a share prompt, and any other value hides the info banner.
 * The reminder branch presets three wheels to the current time. It hands the same mutable hour,
 * minute and AM/PM holders to every time-option listener and to the save listener, so what the
 * options write is what save reads. The share branch picks between the referral demo dialog and a
 * share dialog by the parity of a stored count, and it advances a stored index so the share text
 * changes each time. Actions 0 and 1 call j0.e0 and return early when no network is available.
 */
package com.valmerix.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.valmerix.R
import com.valmerix.databinding.BtmSheetBinding
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class DocViewerOptionsClickListener(private val activity: DocViewerActivity, private val action:Int):
    View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0->{
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    androidx.appcompat.app.j0.e0(activity)
                    return
                }
                activity.mContVModel.firebaseAnalytics.logEvent("doc_other_calendar_click", null)
                androidx.compose.foundation.lazy.j0.c_3.logEvent(
                    "DocScr_otheroptions_reminder",
                    null
                )
                // An AtomicInteger and a one-slot array are used because the listeners built below
                // keep these references and must see each other's writes. A plain Int passed to
                // their constructors would be copied, and later changes would not be shared.
                val clockHour = AtomicInteger()
                val clockMinute = AtomicInteger()
                val clockAMPM = arrayOf<String?>(null)

                val dialog = BottomSheetDialog(
                    activity,
                    R.style.AppBottomSheetDialogTheme2
                )
                val binding = BtmSheetBinding.inflate(
                    activity.layoutInflater
                )
                dialog.setContentView(binding.root)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                // The sheet is set to the expanded state before show, so it opens at full height.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.show()

                binding.titleText.text = activity.getString(
                    R.string.when_do_you_want_the_reminder
                )
                binding.descriptionText.text = activity.getString(
                    R.string.not_able_to_finish_topic_now
                )

                val formatter = SimpleDateFormat("h:mm a", Locale.getDefault())
                val date = Date()
                // The pattern h gives the 12-hour clock hour from 1 to 12 without padding, mm
                // gives two-digit minutes and a gives the locale's AM/PM marker; at 14:05 this
                // yields 2, 05 and PM.
                val cHour = SimpleDateFormat("h", Locale.getDefault()).format(date)
                val cMinute = SimpleDateFormat("mm", Locale.getDefault()).format(date)
                val cAMPM = SimpleDateFormat("a", Locale.getDefault()).format(date)
                clockHour.set(Integer.parseInt(cHour))
                clockMinute.set(Integer.parseInt(cMinute))
                clockAMPM[0] = cAMPM
                // 12 o'clock is listed as 0 in the hour picker
                val pickerHour = if (Integer.valueOf(cHour) > 11) "0" else cHour
                // Arrays.binarySearch finds a value only if the resource array is sorted in String
                // order and holds that exact text. Otherwise it returns a negative number, and
                // that number is passed to setCurrentIndex unchanged.
                binding.hoursWheel.setCurrentIndex(
                    Arrays.binarySearch(
                        activity.resources.getStringArray(R.array.hours_array),
                        pickerHour
                    )
                )
                binding.minutesWheel.setCurrentIndex(
                    Arrays.binarySearch(
                        activity.resources.getStringArray(R.array.minute_array),
                        cMinute
                    )
                )
                binding.amPmWheel.setCurrentIndex(
                    Arrays.binarySearch(
                        activity.resources.getStringArray(R.array.hours_type),
                        cAMPM
                    )
                )
                binding.reminderOptions.let {
                    // Every child of optionsContainer gets its own listener, but all of them share the
                    // same holders.
                    for (i in 0 until (it.optionsContainer as RelativeLayout).childCount) {
                        ((it.optionsContainer as RelativeLayout).getChildAt(i)).setOnClickListener(
                            ReminderTimeClickListener(binding, activity, clockHour, clockMinute, clockAMPM)
                        )
                    }
                }
                // Cancel only dismisses the sheet, so nothing is saved and the shared holders are
                // dropped.
                binding.secondaryButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()
                    }
                })
                binding.saveButton.setOnClickListener(ReminderSetClickListener(clockHour, binding, clockMinute, clockAMPM, dialog, activity))
            }
            1->{
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    androidx.appcompat.app.j0.e0(activity)
                    return
                }
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_share_click", null)
                val share_pref = activity.getSharedPreferences("doc_video_view_pref", Context.MODE_PRIVATE)
                val doc_video_viewed = share_pref.getInt("doc_video_viewed", 0)

                // A missing count reads as 0, which is even, so the referral demo dialog shows; a
                // stored count of 3 shows the share dialog instead.
                if (doc_video_viewed % 2 == 0) {
                    activity.showReferralDemoDialog()
                } else {
                    val binding = ShareDialogBinding.inflate(
                        activity.layoutInflater
                    )
                    val course_share_array = activity.resources.getStringArray(R.array.course_share_text)
                    // course_share_index is used directly as an array index, so the stored value
                    // must stay below the size of course_share_text.
                    val course_share_index =
                        activity.mContVModel.defaultPreferences.getInt("course_share_index", 0)
                    val converted_earns = activity.mContVModel.defaultPreferences.getString("converted_earn_emoney", "")
                    // When a converted amount is stored, it is put into the message through %s;
                    // when none is stored, a fixed amount is shown instead.
                    if (!TextUtils.isEmpty(converted_earns)) {
                        (binding.tvShareMessage as TextView).text = String.format(
                            "${course_share_array[course_share_index]} and Earn %s\n    ValmeRix Money when a friend joins",
                            converted_earns
                        )
                    } else {
                        (binding.tvShareMessage as TextView).text =
                            "${course_share_array[course_share_index]} and Earn ₹50\nValmeRix Money when a friend joins"
                    }
                    // Rotate through the share texts on every dialog
                    if (course_share_index == course_share_array.size - 1) {
                        // With three share texts, the stored index goes 0, 1, 2 and then back to
                        // 0.
                        activity.mContVModel.defaultPreferences.edit().putInt("course_share_index", 0).apply()
                    } else {
                        activity.mContVModel.defaultPreferences.edit().putInt(
                            "course_share_index",
                            course_share_index + 1
                        ).apply()
                    }
                    binding.btnClose.setOnClickListener(ItemClickListener4(activity, 3))
                    binding.tvShare.setOnClickListener(DocViewerTextClickListener(activity, 3))
                    binding.ivShare.setOnClickListener(DocViewerIconClickListener(activity, 2))
                    val builder = AlertDialog.Builder(activity)
                    builder.setView(binding.root)
                    builder.setCancelable(true)
                    // The dialog is kept on the activity rather than in a local, so it can still
                    // be reached after this click returns.
                    activity.alertDialog = builder.create()
                    try {
                        // Showing a dialog for an activity that is finishing or destroyed would
                        // fail, so that check comes first. Any exception raised while showing,
                        // logging or styling the dialog is caught and ignored.
                        if (!activity.isFinishing && !activity.isDestroyed)
                        {
                            activity.alertDialog.show()
                            activity.mContVModel.firebaseAnalytics.logEvent(
                                "Share_popup2_view",
                                null
                            )
                            if (activity.alertDialog.window != null) {
                                val back = ColorDrawable(Color.TRANSPARENT)
                                // The transparent background is inset by 20 pixels on every side,
                                // which leaves a clear margin around the dialog content.
                                val margin = InsetDrawable(back, 20)
                                activity.alertDialog.window!!.setBackgroundDrawable(margin)
                            }
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }
            else->{
                activity.binding.infoLayout.banner.root.visibility = View.GONE
            }
        }
    }



}

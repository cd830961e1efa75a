/*
 * Runs when a document opens and decides whether that open counts toward a daily limit. It first
 * refreshes the course subscription flag, then either hides the upgrade layout or shows the
 * monthly price. For users without an active subscription, it bumps a stored view count and
 * compares today's date with a stored date. It then saves the item as recent, resets the count on
 * a new day, or shows the limit popup. The count and date live in mContVModel.defaultPreferences
 * under doc_video_viewed and doc_video_view_date, and recent-content saving runs in lifecycleScope
 * on Dispatchers.IO.
 */
package com.valmerix.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import com.valmerix.R
import com.valmerix.datamodels.ContentDetail
import com.valmerix.util.CommonUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class DocViewerViewCountCoroutine(private val activity: DocViewerActivity, private val item: ContentDetail) {
    fun run() {
        // The flag is recomputed only when courseId is non-empty; otherwise it keeps whatever
        // value it already had, which may be null.
        if (!TextUtils.isEmpty(activity.mContVModel.courseId))
            activity.mContVModel.isActiveSubscriptionOfCourseID.value = CommonUtil.checkCourseSubscription(activity.mContVModel.userCacheManager!!, activity.mContVModel.courseId)

        // A null flag is neither true nor false. So it shows the price here, yet at the end it
        // takes the same branch as a subscribed user.
        if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == true) {
            activity.binding.upgradeLayout.visibility = View.GONE
        }
        else
        {
            activity.binding.priceLayout.visibility = View.VISIBLE
            val costPerMonth: String? = activity.mContVModel.defaultPreferences.getString(
                "per_month_cost",
                "99"
            )
            val currency: String? =
                activity.mContVModel.defaultPreferences.getString("total_emoney_currency", "₹")
            // With the default values this reads " ₹99 per month".
            activity.binding.tvPerMonthPrice.text = " ${currency}${costPerMonth} per month"
            activity.binding.upgradeLayout.visibility = View.VISIBLE
        }

        Log.e(
            "eeeeeee",
            "__" + activity.mContVModel.defaultPreferences.getInt(
                "doc_video_viewed",
                0
            ) + "___" + activity.mContVModel.isActiveSubscriptionOfCourseID.value.toString()
        )
        Log.e(
            "eeeeee",
            "___" + activity.mContVModel.defaultPreferences.getString(
                "doc_video_view_date",
                ""
            )
        )

        if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == false) {
            activity.mContVModel.docVideoViewCount =
                activity.mContVModel.defaultPreferences.getInt("doc_video_viewed", 0)
            // The incremented count is stored before the date check, so an open that ends up
            // blocked is still counted.
            activity.mContVModel.docVideoViewCount = activity.mContVModel.docVideoViewCount.plus(1)
            activity.mContVModel.defaultPreferences.edit {
                putInt(
                    "doc_video_viewed",
                    activity.mContVModel.docVideoViewCount
                )
            }

            val sdf: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val currentCalendar = Calendar.getInstance()
            currentCalendar.timeInMillis = System.currentTimeMillis()
            val currentDate = sdf.format(currentCalendar.time)

            // With no stored date, today's date is used instead, which gives a difference of 0.
            val storedDate=activity.mContVModel.defaultPreferences.getString("doc_video_view_date", currentDate)
            try {
                val oldDate = sdf.parse(storedDate)
                val cDate = sdf.parse(currentDate)
                // Both parsed dates fall at midnight of their day, so diffInDays holds
                // milliseconds rather than days: 0 for the same date and about one day's worth for
                // yesterday.
                val diffInDays: Long = cDate.time.minus(oldDate.time)
                Log.e(
                    "eeeeeee",
                    "__" + activity.mContVModel.docVideoViewCount
                        .toString() + "___" + diffInDays.toString() + "__" + storedDate + "__" + currentDate
                )
                // Users without a subscription may open up to 20 items per day
                if (diffInDays < TimeUnit.DAYS.toMillis(1)) {
                    if (diffInDays == 0L) {
                        // commit writes the date synchronously; on the same date it simply
                        // rewrites the value already stored.
                        activity.mContVModel.defaultPreferences.edit().putString("doc_video_view_date", currentDate).commit()
                    }
                    Log.e(
                        "eeeeeee",
                        "__allowed" + activity.mContVModel.docVideoViewCount
                    )
                    // A stored count of 18 becomes 19 and is allowed, while a stored 19 becomes 20
                    // and is blocked.
                    if (activity.mContVModel.docVideoViewCount < 20) {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            SaveRecentContentCoroutine(activity, item).save()
                        }
                        // special_offer_iteration_content goes up by one for each allowed open,
                        // and it is written before checkSpecialOffer is called.
                        activity.mContVModel.defaultPreferences.edit {
                            putInt(
                                "special_offer_iteration_content",
                                activity.mContVModel.defaultPreferences.getInt("special_offer_iteration_content", 0) + 1
                            )
                        }
                        CommonUtil.checkSpecialOffer(1,activity)
                    } else {
                        Log.e(
                            "eeeeeee",
                            "__blocked"
                        )
                        // The limit popup is shown over the viewer, and its texts and two button
                        // listeners are set below.
                        activity.binding.limitPopup.limitContainer.visibility = View.VISIBLE

                        val eventBundle = Bundle()
                        activity.screenName()
                        eventBundle.putString(
                            "Activity",
                            "DocViewerActivity"
                        )
                        activity.mContVModel.firebaseAnalytics.logEvent(
                            "MaxLimit_popup_view",
                            eventBundle
                        )

                        (activity.binding.limitPopup.tvMessage as TextView).setText(R.string.content_limit_message)
                        activity.binding.limitPopup.tvTitle.setText(R.string.maximum_content_limit_reached)
                        activity.binding.limitPopup.btnAction.setOnClickListener(
                            LeavingSoonItemClickListener(activity,1)
                        )
                        activity.binding.limitPopup.btnSecondary.setOnClickListener(ItemClickListener4(activity,1))
                    }

                } else {
                    // On a new day the counter is reset to 0, so this open is not counted. It is
                    // saved as recent.
                    activity.mContVModel.docVideoViewCount = 0
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        SaveRecentContentCoroutine(activity, item).save()
                    }
                    activity.mContVModel.defaultPreferences.edit { putInt("doc_video_viewed", activity.mContVModel.docVideoViewCount) }
                    activity.mContVModel.defaultPreferences.edit().putString("doc_video_view_date", currentDate).apply()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Users with an active subscription skip the count and date checks and only have the
            // item saved as recent.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                SaveRecentContentCoroutine(activity, item).save()
            }
        }
    }
}

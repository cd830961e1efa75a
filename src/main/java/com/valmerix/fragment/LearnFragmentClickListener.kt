/*
 * Handles clicks on LearnFragmentNew, with kind choosing what happens. Kind 0 opens
 * PaymentBaseActivity with the fragment's category when online. Any other kind acts as the offline
 * screen's retry: when online it rebuilds the views and reloads every section, and when offline it
 * shows a spinner and schedules a follow-up callback.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.BaseActivity
import com.valmerix.util.CommonUtil

class LearnFragmentClickListener(
    private val fragment: LearnFragmentNew,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val b = fragment
        when (kind) {
            0 -> {
                if (!BaseActivity.isOnline(b.requireActivity())) {
                    androidx.activity.result.c.g(b, "requireActivity()")
                } else {
                    b.firebaseAnalytics!!.logEvent("LearnScr_otheropt_pricing_click", null)
                    CommonUtil.setPaymentSource(b.activity, "Learn Tab Acme Pricing")

                    // courseId "0" goes with a fixed source label, while catId and catName come
                    // from the fragment.
                    val bundle = Bundle().apply {
                        putString("catId", b.catId)
                        putString("catName", b.catName)
                        putString("courseId", "0")
                        putString("source", "Acme Pricing Learn Tab")
                    }
                    val paymentPage = Intent(b.activity, PaymentBaseActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    b.startActivity(paymentPage)
                    // A second event is logged after the payment screen is started, so one tap
                    // records two events.
                    b.firebaseAnalytics!!.logEvent("LearnTab_acme_pricing_text_ad", null)
                }
            }
            else -> {
                if (CommonUtil.isInternetAvailable(b.mContext!!)) {
                    b.firebaseAnalytics?.logEvent("Offline_scr_retry", null)
                    // Views are set up again before the four loads run, in this order: enrolled,
                    // recently viewed, recommended, category.
                    b.initViews()
                    b.loadEnrolledCourses()
                    b.loadRecentlyViewed()
                    b.loadRecommendedCourses()
                    b.loadCategoryData()
                } else {
                    (b.getBinding().layoutOffline.progressBar as ProgressBar).visibility = View.VISIBLE
                    // Still offline: the progress bar stays visible and the callback runs after
                    // 1200 ms on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed(
                        androidx.compose.ui.platform.s(b, 6), 1200
                    )
                }
            }
        }
    }
}

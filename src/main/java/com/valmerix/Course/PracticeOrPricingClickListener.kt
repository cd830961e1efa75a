/*
 * Handles two clicks chosen by caseId: starting a practice test from a sub-course bottom sheet, or
 * opening subscription payment from the learn tab. payload and extra are untyped and cast per
 * case: an int array and a BottomSheetDialog for case 0, the category id and name strings
 * otherwise.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valmerix.activity.SubscriptionPaymentActivity
import com.valmerix.activity.TestActivity
import com.valmerix.fragment.LearnFragment
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.Serializable

class PracticeOrPricingClickListener(
    val target: Any,
    val payload: Serializable,
    val extra: Any,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val act = target as SubCourseActivity
                val openCount = payload as IntArray
                val dialog = extra as com.google.android.material.bottomsheet.BottomSheetDialog
                val intent = Intent(act.context, TestActivity::class.java)
                intent.putExtra("ChapterIdPracticeTest", act.viewModel.chapterId)
                intent.putExtra("ChapterNamePracticeTest", act.viewModel.chapterName)
                intent.putExtra("isFromPracticeTest", true)
                intent.putExtra("bundleId", act.bundleId)
                intent.putExtra("isActiveSubscriptionOfCourseID", act.viewModel.isActiveSubscription.value)
                // The counter lives in a one-element array the caller also holds, so the increment
                // is visible there; e.g. 2 becomes 3, and 3 is saved as practiceOpenCount.
                openCount[0]++
                act.viewModel.defaultPreferences.edit().putInt("practiceOpenCount", openCount[0]).apply()
                FirebaseAnalytics.getInstance(act.context).logEvent("PrctRev_atmpt_instr_okay", null)
                act.startActivity(intent)
                // The sheet is dismissed only after the test activity has been started.
                dialog.dismiss()
            }
            else -> {
                // Every caseId other than 0 lands here.
                val fragment = target as LearnFragment
                val catId = payload as String
                val catName = extra as String
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                // courseId is always "0" on this path, and the whole bundle is copied into the
                // intent as extras.
                bundle.putString("courseId", "0")
                bundle.putString("source", "Studyhub Pricing Learn Tab")
                val intent = Intent(fragment.activity, SubscriptionPaymentActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                fragment.firebaseAnalytics.logEvent("Learn_PerMonthPricing_click", null)
            }
        }
    }
}

/*
 * Handles a click in one of three ways picked by type, reading owner, extra and value as different
 * objects in each case. Types 0 and 1 act on a report-problem bottom sheet, and any other type
 * treats the click as a tap on the Learn tab's old ad. Each cast throws a ClassCastException when
 * the three fields do not match the chosen type.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics

class ActionClickListener(
    val type: Int,
    val owner: Any,
    val extra: Any,
    val value: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                ContentDisplayActivity.onReportProblemClick(
                    this.owner as com.google.android.material.bottomsheet.BottomSheetDialog,
                    this.extra as ContentDisplayActivity,
                    this.value as com.valmerix.databinding.DialogReportProblemBinding,
                    view
                )
            }
            1 -> {
                val dialog = this.owner as com.google.android.material.bottomsheet.BottomSheetDialog
                val activity = this.extra as DocViewerActivity
                val binding = this.value as com.valmerix.databinding.DialogReportProblemBinding
                // The sheet is closed before the details sheet opens, and the typed problem text
                // is passed along with false.
                dialog.dismiss()
                activity.showReportDetailsBottomSheet(false, binding.etReportProblem.text.toString())
            }
            else -> {
                val fragment = this.owner as LearnFragmentNew
                val catId = this.extra as String
                val category = this.value as String
                // The ad click is logged first. The payment screen then gets the category, a fixed
                // course id of 0 and the ad's text as extras.
                CommonUtil.logAdClick(fragment.activity, "Learn Tab old Ad")
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", category)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab old Ad")
                val layoutBinding = fragment.requireBinding()
                bundle.putString("ad_text", (layoutBinding as com.valmerix.databinding.FragmentLearnNewBinding).layoutOldAd.tvAdText.text.toString())
                val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                val bundle2 = Bundle()
                val layoutBinding2 = fragment.requireBinding()
                bundle2.putString("Ad_Text_old", (layoutBinding2 as com.valmerix.databinding.FragmentLearnNewBinding).layoutOldAd.tvAdText.text.toString())
                // This throws if the fragment has no analytics instance. By then the payment
                // screen has already been started, and handleAdClick below is skipped.
                val firebaseAnalytics: FirebaseAnalytics = fragment.firebaseAnalytics!!
                firebaseAnalytics.logEvent("Learn_Tab_Infinity_old_Ad_Click", bundle2)
                val layoutBinding3 = fragment.requireBinding()
                fragment.handleAdClick((layoutBinding3 as com.valmerix.databinding.FragmentLearnNewBinding).layoutOldAd.tvAdAction.text.toString())
            }
        }
    }
}

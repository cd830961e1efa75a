/*
 * Opens PaymentBaseActivity from the document viewer, with mode choosing the entry point. Mode 0
 * is the floating unlock ad: it hides the ad, records the purchase source and always launches. Any
 * other mode is the bottom view-plans button, which launches only when the network is available.
 * Both pass course id "0", the membership text, the bundle id and the isInfinity flag from the
 * view model, then log their own analytics event.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.j0
import androidx.core.os.bundleOf
import com.valmerix.util.CommonUtil

class DocViewerClickListener2(
    val activity: DocViewerActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            // The ad is hidden before navigation, so it stays gone when the user comes back unless
            // other code shows it again.
            activity.binding.floatingUnlockAd.visibility = View.GONE
            CommonUtil.setPurchaseSource(activity, "Content Page Unlock Ad")
            val bundle = Bundle()
            bundle.putString("courseId", "0")
            bundle.putString("source", "Content Page Unlock Ad")
            bundle.putString("ad_text", activity.binding.tvMembershipText.text.toString())
            bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
            bundle.putBoolean("isInfinity", (activity.mContVModel.isInfinity))
            val paymentBaseActivity =
                Intent(activity, PaymentBaseActivity::class.java)
            paymentBaseActivity.putExtras(bundle)
            activity.startActivity(paymentBaseActivity)
            activity.mContVModel.firebaseAnalytics.logEvent(
                "DocScr_unlock_all_floating_ad_click", null
            )
        } else {
            if (!CommonUtil.isNetworkAvailable(activity)) {
                // An offline tap stops here, so no payment screen opens and no analytics event is
                // logged.
                j0.e0(activity)
            } else {
                // This path does not call setPurchaseSource. Only the source string in the extras
                // tells the payment screen where the tap came from.
                val bundle = bundleOf(
                    "courseId" to "0",
                    "source" to "ValmeRix Pricing Content Tab"
                )

                bundle.putString("ad_text", activity.binding.tvMembershipText.text.toString())
                bundle.putInt(
                    "bundleId",
                    activity.mContVModel.currentBundleId
                )
                bundle.putBoolean(
                    "isInfinity",
                    activity.mContVModel.isInfinity
                )
                val paymentBaseActivity =
                    Intent(activity, PaymentBaseActivity::class.java)
                paymentBaseActivity.putExtras(bundle)
                activity.startActivity(paymentBaseActivity)
                activity.mContVModel.firebaseAnalytics.logEvent(
                    "DocScr_btm_infinity_viewplans_click",
                    null
                )
            }
        }
    }
}

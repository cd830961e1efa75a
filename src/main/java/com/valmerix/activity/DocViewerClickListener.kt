/*
 * Handles three click actions on the document viewer, chosen by kind: opening the payment screen
 * from the pricing ad, following the content's redirect URL, and retrying the content load.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.valmerix.util.ProgressWheel
import com.valmerix.datamodels.ContentDetail
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DocViewerClickListener(val activity: DocViewerActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val s = null
        when (kind) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("courseId", "0")
                bundle.putString("source", "StudyNest Pricing Content Tab")
                bundle.putString("ad_text", activity.binding.tvPricingAd.text.toString())
                // Carries the view model's current bundle and infinity flag, so the payment screen
                // opens on the plan the viewer is showing.
                bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
                bundle.putBoolean("isInfinity", activity.mContVModel.isInfinity)
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            1 -> {
                val contentDetail = activity.mContVModel.getContentDetailLiveData.value
                // Proceeds only when the loaded detail has a non-empty redirect URL. A null detail
                // counts as empty.
                if (!TextUtils.isEmpty(contentDetail?.getRedirectUrl())) {
                    val detail = androidx.compose.runtime.s1.c(activity) as ContentDetail?
                    androidx.compose.foundation.w.L(activity, detail?.getRedirectUrl() ?: s)
                }
            }

            else -> {
                (activity.binding.layoutRetry.btnRetry as Button).visibility = View.GONE
                (activity.binding.layoutRetry.progressWheel as ProgressWheel).visibility = View.VISIBLE
                // Runs in lifecycleScope, so the reload is cancelled when the activity is
                // destroyed. The retry button is hidden first, so it can't be clicked again while
                // the load runs.
                activity.lifecycleScope.launch(block = ContentDetailsCoroutine(activity))
            }
        }
    }
}

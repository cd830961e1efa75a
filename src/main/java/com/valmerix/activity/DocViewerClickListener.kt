package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.valmerix.util.ProgressWheel
import com.valmerix.datamodels.ContentDetail

class DocViewerClickListener(val activity: DocViewerActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val s = null
        when (kind) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("courseId", "0")
                bundle.putString("source", "StudyNest Pricing Content Tab")
                bundle.putString("ad_text", activity.getBinding().tvPricingAd.text.toString())
                // Bundle id and infinity flag come from the view model at the moment of the click.
                bundle.putInt("bundleId", activity.getMContVModel().currentBundleId)
                bundle.putBoolean("isInfinity", activity.getMContVModel().isInfinity)
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            1 -> {
                val contentDetail = activity.getMContVModel().getGetContentDetailLiveData().value as ContentDetail?
                if (TextUtils.isEmpty(contentDetail?.getRedirectUrl())) {
                    val detail = androidx.compose.runtime.s1.c(activity) as ContentDetail?
                    androidx.compose.foundation.w.L(activity, detail?.getRedirectUrl() ?: s)
                }
            }

            else -> {
                (activity.getBinding().layoutRetry.btnRetry as Button).visibility = View.GONE
                (activity.getBinding().layoutRetry.progressWheel as ProgressWheel).visibility = View.VISIBLE
                kotlinx.coroutines.f.d(
                    androidx.appcompat.app.j0.O(activity),
                    null,
                    null,
                    ContentDetailsCoroutine(activity, null),
                    3
                )
            }
        }
    }
}

/*
 * Handles clicks in the document viewer, where action picks the behaviour. Actions 0 and 1 both
 * build extras (courseId, source, id, isInfinity) and start PaymentBaseActivity. Action 1 also
 * requires login, adds bundleId and starts UnlockOptionCoroutine. Any other value dismisses
 * alertDialog. All state is read from the activity and its view model mContVModel.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.datamodels.ContentDetail
import com.valmerix.util.CommonUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DocViewerClickListener4(
    val activity : DocViewerActivity,
    val action : Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (activity.alertDialog.isShowing) {
                    activity.alertDialog.dismiss()
                }
                CommonUtil.setPurchaseSource(activity, "Content Download button")
                activity.mContVModel.firebaseAnalytics.logEvent(
                    "DocScr_download_btn_upgrade_click",
                    null
                )
                val bundle1 = Bundle()
                // The download path is not tied to a course, so courseId is always sent as the
                // literal "0".
                bundle1.putString("courseId", "0")
                bundle1.putString(
                    "source",
                    "Content Download Button"
                )
                bundle1.putBoolean(
                    "isInfinity",
                    activity.mContVModel.isInfinity
                )
                val content = activity.mContVModel.getContentDetailLiveData.value
                // The id extra is added only when the view model's current content has a non-empty
                // contentId; otherwise the payment screen gets no id extra at all.
                if (!TextUtils.isEmpty(content?.contentId)) bundle1.putString(
                    "id",
                    "did=" + (androidx.compose.runtime.s1.c(activity) as ContentDetail?)?.contentId
                )
                activity.startActivity(
                    Intent(
                        activity, PaymentBaseActivity::class.java
                    ).putExtras(bundle1)
                )
            }
            1 -> {
                if (!CommonUtil.isLoggedIn(activity)) {
                    androidx.appcompat.app.j0.e0(activity)
                } else {
                    // The unlock coroutine runs in lifecycleScope, so it is cancelled if the
                    // activity is destroyed; the payment screen below is started without waiting
                    // for it.
                    activity.lifecycleScope.launch {
                        UnlockOptionCoroutine(activity).start()
                    }
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "courseId",
                        (androidx.compose.runtime.s1.c(activity) as ContentDetail?)?.baseCourseId
                    )
                    bundle1.putString("source", "Content Page Unlock option")
                    bundle1.putInt("bundleId", activity.mContVModel.currentBundleId)
                    // Unlike the download path, this id is added unconditionally, so a null
                    // contentId yields the string "did=null".
                    bundle1.putString("id", "did=" + (androidx.compose.runtime.s1.c(activity) as ContentDetail?)?.contentId)
                    bundle1.putBoolean(
                        "isInfinity",
                        activity.mContVModel.isInfinity
                    )
                    activity.startActivity(
                        Intent(
                            activity, PaymentBaseActivity::class.java
                        ).putExtras(bundle1)
                    )
                }
            }
            else -> {
                activity.alertDialog.dismiss()
            }
        }
    }
}

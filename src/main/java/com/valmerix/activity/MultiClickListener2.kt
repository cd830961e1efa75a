/*
 * Serves five unrelated click targets through one listener, with caseId deciding how owner, arg1
 * and arg2 are cast. Case 0 forwards to the content options sheet handler. Cases 1 and 3 open
 * PaymentBaseActivity from the learn tab ad and the header test ad. Case 2 submits the
 * how-to-improve feedback, and any other value expands the buy-together list. Every branch casts
 * its three arguments without checks, so the listener must be built with the types its case
 * expects.
 */
package com.valmerix.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.valmerix.adapter.BuyTogetherAdapter
import com.valmerix.databinding.ActivityNewCompProfileBinding
import com.valmerix.databinding.DialogContentOptionsBinding
import com.valmerix.databinding.DialogHowToImproveBinding
import com.valmerix.databinding.FragmentLearnNewBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.UnAttemptedTestFragment
import com.valmerix.fragment.UserCouponResponseHandler
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class MultiClickListener2(
    val caseId: Int,
    val owner: Any,
    val arg1: Any,
    val arg2: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            // The options sheet binding, the activity, the Ref and the tapped view are handed as
            // they are to the activity's static handler.
            0 -> ContentDisplayActivity.onOptionsSheetClick(
                this.owner as DialogContentOptionsBinding,
                this.arg1 as ContentDisplayActivity,
                this.arg2 as Ref.ObjectRef<*>,
                v
            )
            // arg1 and arg2 are the category id and name, and the course id sent is fixed at "0".
            1 -> {
                val learnFragmentNew = owner as LearnFragmentNew
                val catId = arg1 as String
                val catName = arg2 as String
                CommonUtil.Companion.savePaymentClickSource(learnFragmentNew.activity, "Learn Tab Ad")
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Ad")
                // The ad title goes into both the payment extras and the analytics bundle, while
                // onInfinityAdClicked receives the ad subtitle instead.
                bundle.putString(
                    "ad_text",
                    (learnFragmentNew.fragmentBinding() as FragmentLearnNewBinding).layoutInfinityAd.tvAdTitle.text.toString()
                )
                val paymentBaseActivity =
                    Intent(learnFragmentNew.activity, PaymentBaseActivity::class.java)
                paymentBaseActivity.putExtras(bundle)
                learnFragmentNew.startActivity(paymentBaseActivity)
                val bundle1 = Bundle()
                bundle1.putString(
                    "Ad_Text", (learnFragmentNew.fragmentBinding() as FragmentLearnNewBinding).layoutInfinityAd.tvAdTitle.text.toString()
                )
                learnFragmentNew.firebaseAnalytics!!.logEvent("Learn_Tab_Infinity_Ad_Click", bundle1)
                learnFragmentNew.onInfinityAdClicked((learnFragmentNew.fragmentBinding() as FragmentLearnNewBinding).layoutInfinityAd.tvAdSubtitle.text.toString())
            }
            2 -> {
                val dialogHowToImproveBinding = owner as DialogHowToImproveBinding
                val learnFragment = arg1 as LearnFragmentNew
                val alertDialog = arg2 as AlertDialog
                val editText = dialogHowToImproveBinding.etUserInput as EditText
                // Whitespace-only input counts as blank because it is trimmed before the check. It
                // shows a toast and leaves the dialog open, and the untrimmed text is what gets
                // sent.
                if (!TextUtils.isEmpty(editText.text.trim())) {
                    val s = editText.text.toString()
                    // Feedback is built and sent only when this call on the fragment with
                    // "requireActivity()" returns true, while the dialog dismissal below runs
                    // either way.
                    if (androidx.compose.foundation.text.l0.k(learnFragment, "requireActivity()")) {
                        val builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey")
                        // The builder collects the cached user token and the message prefixed with
                        // "Problem Reported: ". The parameters' map is what sendFeedback receives.
                        builder.add(learnFragment.userCacheManager!!.getToken(), "token")
                        builder.add("Problem Reported: $s", "message")
                        val dataParams = androidx.compose.foundation.text.l0.c(0, builder, "rating", builder)
                        learnFragment.learnViewModel().sendFeedback(dataParams.map)
                        // Earlier observers are removed before one is attached, so repeated
                        // submissions from this view lifecycle do not stack handlers that each
                        // react to the same response.
                        learnFragment.learnViewModel().userSpecificCouponResponse
                            .removeObservers(learnFragment.viewLifecycleOwner)
                        learnFragment.learnViewModel().userSpecificCouponResponse
                            .observe(
                                learnFragment.viewLifecycleOwner,
                                LearnFragmentNew.CallbackObserver(
                                    UserCouponResponseHandler(
                                        learnFragment
                                    )
                                )
                            )
                    }
                    // Dismiss runs only while the host activity is neither destroyed nor
                    // finishing.
                    if (!learnFragment.requireActivity().isDestroyed && !learnFragment.requireActivity()
                            .isFinishing
                    ) {
                        alertDialog.dismiss()
                    }
                } else {
                    Toast.makeText(learnFragment.mContext, "Please tell us how we can improve?", Toast.LENGTH_SHORT).show()
                }
            }
            // arg1 and arg2 go into the extras as catId and catName, with courseId fixed at "0"
            // and the header ad text as ad_text.
            3 -> {
                val unAttemptedTestFragment = owner as UnAttemptedTestFragment
                val courseId = arg1 as String
                val courseName = arg2 as String
                CommonUtil.Companion.savePaymentClickSource(
                    unAttemptedTestFragment.mActivity, "LearnTab Header Test"
                )
                val bundle = Bundle()
                bundle.putString("catId", courseId)
                bundle.putString("catName", courseName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "LearnTab Header Test")
                bundle.putString("ad_text", unAttemptedTestFragment.binding.layoutHeaderAd.tvAdText.text.toString())
                val paymentBaseActivity =
                    Intent(unAttemptedTestFragment.mActivity, PaymentBaseActivity::class.java)
                paymentBaseActivity.putExtras(bundle)
                unAttemptedTestFragment.startActivity(paymentBaseActivity)
                val bundle1 = Bundle()
                androidx.compose.foundation.gestures.r0.f(unAttemptedTestFragment.binding.layoutHeaderAd.tvAdText, bundle1, "Ad_Text")
                unAttemptedTestFragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_Infinity_Ad_click", bundle1)
            }
            else -> {
                val newCompProfileActivity = owner as NewCompProfileActivity
                val buyTogetherAdapter = arg1 as BuyTogetherAdapter
                // The list is read through the Ref when the click happens, so its current contents
                // count. For example, 7 related exams set visibleCount to 7, and the refresh below
                // draws all 7 rows while the show-all link is hidden.
                val relatedExams = arg2 as Ref.ObjectRef<*>
                (newCompProfileActivity.activityBinding() as ActivityNewCompProfileBinding).tvShowAll.visibility = View.GONE
                // Show every related exam instead of the shortened list
                buyTogetherAdapter.visibleCount = (relatedExams.element as ArrayList<*>).size
                buyTogetherAdapter.notifyDataSetChanged()
            }
        }
    }
}

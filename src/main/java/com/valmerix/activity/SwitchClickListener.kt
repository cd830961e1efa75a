/*
 * Dispatches clicks for many unrelated screens through one listener class. switchNum chooses a
 * branch, and the untyped activity argument is cast to the type that branch expects, so a
 * mismatched pair fails with a ClassCastException at click time. Branches log analytics events,
 * dismiss dialogs, forward clicks to other views, toggle list state or start activities. Any
 * number not matched falls through to Bank.U.
 */
package com.valmerix.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.commondialog.CommonDialog
import com.valmerix.commondialog.CommonDialog2
import com.valmerix.databinding.PlanCouponBinding
import com.valmerix.databinding.SuccessLayoutBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.QuizFragment
import com.valmerix.leaderboardgroupchat.AttachTestActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.payu.custombrowser.Bank

/**
 * Click handler shared by several screens; [switchNum] selects the action run on [activity].
 */
class SwitchClickListener(val activity: Any?, val switchNum: Int) : View.OnClickListener{

    override fun onClick(view: View) {
        when(switchNum){
            0 ->{
                (activity as ContentDisplayActivity).handleViewClick(view)
            }
            8 ->{
                val dialog = activity as CommonDialog2
                // The callback runs before the dialog is dismissed.
                dialog.callback.onAction()
                dialog.dialog.dismiss()
            }
            7 ->{
                val ac = activity as TestActivity
                ac.submitDialog.dismiss()
                // The countdown is cancelled first so it does not keep running while the test is
                // being submitted.
                if (ac.countDownTimer != null) {
                    ac.countDownTimer!!.cancel()
                }
                val endTime = System.currentTimeMillis()
                // Elapsed time in milliseconds since the test started; for example, startTime 1000
                // and endTime 61000 give 60000. It is passed to submitTest with the current
                // ViewPager page and a progress message.
                val timeTaken  = (endTime) - (ac.startTime)
                ac.analytics.logEvent("TestScr_submitScr_submit_btn_click", null)
                val currentfocus = ac.viewPager.currentItem
                ac.submitTest(timeTaken ,currentfocus,ac.getString(R.string.submitting))
            }
            6 ->{
                // The click arrives through the OfferAppliedCallback, whose outer activity owns
                // the analytics and the offer dialog.
                val ac = (activity as SubscriptionPaymentActivity_Depricated.OfferAppliedCallback).outer
                ac.firebaseAnalytics.logEvent("Sub_offer_applied_popup_join_click", null)
                ac.offerDialog.dismiss()
            }

            5 ->{
                val ac = activity as RecommendedTestActivity
                ac.startActivity(Intent(ac, OfflineContentActivity::class.java))
            }

            4 ->{
                val ac = activity as PlansPurchaseFragment
                ac.firebaseAnalytics!!.logEvent("Sub_couponBox_viewMore_click", null)
                // callOnClick runs viewMoreOffers' own listener, so the coupon box reuses that
                // handler.
                ac.binding.viewMoreOffers.callOnClick()
            }

            3 ->{
                val ac = activity as LoginActivity
                ac.firebaseAnalytics.logEvent("LoginScr_loginFail_otp_click", null)
                val intent = Intent(ac, LoginOtpActivity::class.java)
                ac.startActivity(intent)
                // dialog is nullable; it is closed only after the OTP screen has been started.
                ac.dialog?.dismiss()
            }

            2 ->{
                val dialog = activity as Dialog
                dialog.dismiss()
            }

            1 ->{
                val fragment = activity as ContentPageActivity_Depricated
                // Content types "t" and "p", in any case, log the document event; every other
                // type, including empty, logs the video event.
                if (!TextUtils.isEmpty(fragment.contentType) && (fragment.contentType.equals("t", ignoreCase = true) || fragment.contentType.equals("p", ignoreCase = true))) {
                    fragment.firebaseAnalytics.logEvent("DocScr_view_all_click", null)
                } else {
                    fragment.firebaseAnalytics.logEvent("VidScr_view_all_click", null)
                }
                val content = fragment.content
                // With a courseId other than empty or "0", the sub-course screen opens. Otherwise
                // a usable baseCourseId is passed to w.H. With neither, or when content is null or
                // processing is under way, the activity finishes. For example, courseId "0" with
                // baseCourseId "12" takes the middle branch.
                if (!fragment.isProcessing && content != null) {
                    if (!TextUtils.isEmpty(content.courseId) && !content.courseId.equals("0", ignoreCase = true)) {
                        if (!TextUtils.isEmpty(content.baseCourseId) && !content.baseCourseId
                                .equals("0", ignoreCase = true)
                        ) {
                            androidx.compose.foundation.w.H(fragment.appContext, content.baseCourseId)
                        }
                        val subCouBundle = Bundle()
                        subCouBundle.putString("courseId", content.courseId)
                        subCouBundle.putString("baseCourseId", content.baseCourseId)
                        val subCouIntent =
                            Intent(fragment.appContext, SubCourseActivity__::class.java)
                        subCouIntent.putExtras(subCouBundle)
                        subCouIntent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        fragment.startActivity(subCouIntent)
                    } else if (!TextUtils.isEmpty(content.baseCourseId) && !content.baseCourseId
                            .equals("0", ignoreCase = true)
                    ) {
                        androidx.compose.foundation.w.H(fragment.appContext, content.baseCourseId)
                    } else {
                        fragment.finish()
                    }
                } else {
                    fragment.finish()
                }

            }

            9 ->{
                val fragment = activity as LearnFragment.LeaveCourseResolver
                val fragment1 = fragment.outer
                val intent = Intent(fragment1.activity, JoinNewCourseActivity::class.java)
                intent.putExtra("show_all_courses", false)
                intent.putExtra("default_selection", false)
                intent.putExtra("isFromLeaveActivity", true)
                // NEW_TASK together with CLEAR_TASK clears the existing task, so the join-course
                // screen becomes its only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                fragment1.startActivity(intent)
            }
            10 ->{
                val dataObject = activity as QuizFragment.OptionCheckedListener.SelectPlanClickHolder
                // outer.outer reaches the quiz fragment that owns the dialog and the quiz ids.
                dataObject.outer.outer.dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("quizGuid", dataObject.outer.outer.quizId)
                bundle.putString("courseId", dataObject.outer.outer.courseId)
                bundle.putString("subCourseId", dataObject.outer.outer.subCourseId)
                // Passed to TestActivity as a second (practise) attempt.
                bundle.putBoolean("secondAttempt", true)
                val intent = Intent(dataObject.outer.outer.activity, TestActivity::class.java)
                intent.putExtras(bundle)
                dataObject.outer.outer.startActivity(intent)
                // The host activity is finished only while the fragment is still attached, since a
                // detached fragment has a null activity.
                if (dataObject.outer.outer.activity != null)
                        dataObject.outer.outer.activity!!.finish()
            }

            11 ->{
                val activity = activity as AttachTestActivity
                activity.finish()
            }
            12 -> {
                (activity as AnalysisFragNewKot).showLevelPopupNewClick34(view)


            }
            13 -> {
                val fragment = activity as EditProfileActivityKot
                val cd = CommonDialog(fragment)
                // Only a notice is shown on this path; nothing about the email is changed here.
                cd.show(
                    null,
                    "Please verify your email before you change it",
                    "Okay",
                    false,
                    DialogActionCallback(1)
                )
            }
            14 -> {
                val context = activity as NewCompProfileActivity
                // A missing coupon code defaults to "", so the message is still built with an
                // empty referrer.
                val code = context.defaultSharedPref.getString("user_coupon_code","")
                val message = "Hey, I am using the StudyNest app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.studynest.app&referrer=${code ?: ""}"
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val ClipData = ClipData.newPlainText("label", message)
                // If the clipboard service is unavailable, nothing is copied, yet the Copied toast
                // is still shown.
                clipboard?.setPrimaryClip(ClipData)
                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
            }

            15 -> {
                val fragment2 = activity as SelectPlanFragment
                fragment2.firebaseAnalytics.logEvent("Popup_gift_select_plan_viewAllPlan_click", null)
                if (fragment2.plansAdapter != null)
                {
                    // The flag is toggled first so the label and arrow below reflect the new
                    // state; with no adapter, the label falls back to View More.
                    fragment2.plansAdapter!!.isExpanded=!fragment2.plansAdapter!!.isExpanded
                }

                if (fragment2.plansAdapter != null && fragment2.plansAdapter!!.isExpanded) {
                    (fragment2.binding as PlanCouponBinding).viewMore.text = "View Less"
                    (fragment2.binding as PlanCouponBinding).viewMore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up_blue,
                        0
                    )
                } else {
                    (fragment2.binding as PlanCouponBinding).viewMore.text = "View More"
                    (fragment2.binding as PlanCouponBinding).viewMore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down_blue,
                        0
                    )

                }

                // Rebinds all rows after the toggle.
                fragment2.plansAdapter?.notifyDataSetChanged()
            }
            16 ->{
                val activity = activity as SuccessLayoutBinding
                // Forwards the click to the listener on the binding's button.
                activity.button.callOnClick()
            }


            else ->{
                Bank.U(activity as Bank, view)

            }
        }

    }
}

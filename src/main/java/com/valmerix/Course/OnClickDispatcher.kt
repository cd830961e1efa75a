/*
 * Routes a view click to one of several screen actions, chosen by the integer caseId fixed at
 * construction, so one listener class can serve many screens. In each case, target is cast to the
 * type that case expects, and the tapped view is passed on only where a helper takes it. Most
 * cases dismiss a dialog, leave a screen, or build an Intent with extras and start another
 * activity; case 9 instead flips a show-more state on the edit-profile screen. A target of the
 * wrong type for its caseId throws ClassCastException at click time, not at construction.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View

import com.valmerix.DrawableIds
import com.valmerix.StringResources
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.LoginActivity
import com.valmerix.activity.PaymentOptionActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestResultActivity
import com.valmerix.base.ActivityUtils
import com.valmerix.databinding.EditProfileActivityBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.QuizFragment.OptionCheckedListener.SelectPlanClickHolder
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.google.android.material.search.SearchView
import com.google.android.material.snackbar.Snackbar
import com.payu.custombrowser.Bank

/**
 * Both values stay fixed for the listener's lifetime; target must match the type that caseId's
 * branch casts to.
 */
class OnClickDispatcher(
    val target: Any,
    val caseId: Int
) : View.OnClickListener {
    /**
     * Any caseId outside 0 to 14 falls through to the else branch, which expects a Bank target.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val act = target as CourseActivity
                // The ?. call skips the dismiss when the activity currently holds no dialog.
                act.dialog?.dismiss()
            }
            1 -> {
                val act = target as CategoryCourseActivity
                act.finish()
            }
            2 -> {
                val dialog = target as com.google.android.material.bottomsheet.BottomSheetDialog
                // The sheet dialog and the tapped view are both handed to a static handler on
                // ContentDisplayActivity.
                ContentDisplayActivity.onBottomSheetViewClick(dialog, view)
            }
            3 -> {
                val act = target as HomeActivity
                act.actionHandler.perform()
            }
            4 -> {
                val act = target as RecommendedTestActivity
                act.onBackPressed()
            }
            5 -> {
                val act = target as TestActivity

                // The cancel event is logged before any label or dialog work.
                act.firebaseAnalytics.logEvent("TestScr_submitScr_cancel_btn_click", null)

                val adapter = act.adapter
                val submitView = adapter.submitView
                // Restores the submit button's label when the dialog is cancelled: exit_test if
                // adapter.isExit is true, otherwise submit_test; a null or hidden button is left
                // as it is.
                if (submitView != null && submitView.visibility == View.VISIBLE){
                    if (adapter.isExit){
                        adapter.submitView.setText(StringResources.exit_test)
                    }
                    else
                        adapter.submitView.setText(StringResources.submit_test)
                }
                // The dialog is dismissed whether or not the label was changed.
                act.submitDialog.dismiss()
            }
            6 -> {
                val fragment = target as LearnFragmentNew

                // The intent is built only when ActivityUtils reports the host activity ready;
                // requireActivity() itself throws if the fragment is not attached.
                if (ActivityUtils.isActivityReady(fragment.requireActivity())) {
                    val intent = Intent(fragment.activity, JoinNewCourseActivity::class.java)
                    intent.putExtra("show_all_courses", false)
                    intent.putExtra("default_selection", false)
                    intent.putExtra("isFromLeaveActivity",true);
                    fragment.startActivity(intent)
                } else {
                    androidx.activity.result.c.g(fragment, "requireActivity()")
                }
            }
            7 -> {
                val planClickListener = target as SelectPlanClickHolder
                // The holder reaches the plan fragment through its outer reference; the dialog is
                // dismissed first, and only if the fragment still has an activity is that
                // activity, cast to TestResultActivity, moved to view pager page index 1.
                val dialog = planClickListener.outer.fragment.dialog
                dialog.dismiss()
                if (planClickListener.outer.fragment.activity != null) {
                    (planClickListener.outer.fragment.activity as TestResultActivity).binding.viewPager.setCurrentItem(1)
                }
            }

            8 -> {
                val analysisFragNew = target as AnalysisFragNewKot

                // Both the fragment and the tapped view go to the static showLevelPopupNew.
                AnalysisFragNewKot.showLevelPopupNew(analysisFragNew, view)
            }
            9 -> {
                val activity = target as EditProfileActivityKot
                Log.d("EditProfileActivityKot", "onCreate: ...isShowMore.." + activity.isShowMore)
                // isShowMore true means the extra options are hidden: this branch shows llOthers,
                // sets the view_less2 label with an up arrow and clears the flag, and the else
                // branch undoes all three, so each tap flips between the two states.
                if (activity.isShowMore) {
                    val viewMore: String = activity.getString(StringResources.view_less2)
                    (activity.binding as EditProfileActivityBinding).tvViewMore.text = viewMore
                    (activity.binding as EditProfileActivityBinding).tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableIds.ic_arrow_up_blue, 0
                    )
                    (activity.binding as EditProfileActivityBinding).llOthers.visibility = View.VISIBLE
                    activity.isShowMore = false
                } else {
                    activity.isShowMore = true
                    val viewMore: String =
                        activity.getString(StringResources.view_more_options)
                    (activity.binding as EditProfileActivityBinding).tvViewMore.text = viewMore
                    (activity.binding as EditProfileActivityBinding).tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableIds.ic_arrow_down, 0
                    )
                    (activity.binding as EditProfileActivityBinding).llOthers.visibility = View.GONE
                }
            }
            10 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
            11 -> {
                val fragment = target as SelectPlanFragment

                fragment.firebaseAnalytics.logEvent("Popup_gift_select_plan_continue_click", null)
                val selectPlanActivity = fragment.activity

                val intent = Intent(selectPlanActivity, PaymentOptionActivity::class.java)
                // With a non-empty plan list, an unselected index of -1 is defaulted to 0; e.g.
                // three plans and no choice send plans[0]'s type, shown price, valid date and
                // name.
                if (fragment.viewModel.plans.size > 0) {
                    if (fragment.viewModel.selectedPlanIndex == -1) fragment.viewModel.selectedPlanIndex =
                        0
                    val selectedPlan = fragment.viewModel.plans[fragment.viewModel.selectedPlanIndex]
                    intent.putExtra("purchaseType", selectedPlan.plantype.toInt())
                    intent.putExtra("actualAmount", selectedPlan.showingprice.toDouble())
                    intent.putExtra("subscriptionValidDate", selectedPlan.validDate)
                    intent.putExtra("plan_name", selectedPlan.planName)
                }
                // These extras are added whatever the plan list held; catId and catName fall back
                // to "" when absent from the course arguments, and every subscriptionData() field
                // becomes null when it returns null.
                intent.putExtra("courseId", "0")
                intent.putExtra("catId", fragment.courseArgs().getString("catId", ""))
                intent.putExtra("catName", fragment.courseArgs().getString("catName", ""))
                intent.putExtra("savedAmount", fragment.savedAmount)
                intent.putExtra("inviteCode", fragment.viewModel.inviteCode.value)
                // Reads the plan at selectedPlanIndex after the defaulting above has run.
                intent.putExtra("finalAmount", fragment.viewModel.plans[fragment.viewModel.selectedPlanIndex].finalPriceAfterUseEmoney.toDouble())
                intent.putExtra("currencyType",fragment.viewModel.subscriptionData()?.currencyType)
                intent.putExtra("defaultPaymentGateway",fragment.viewModel.subscriptionData()?.defaultPaymentGateway)
                intent.putExtra("GiftEmail", fragment.viewModel.giftEmail)
                intent.putExtra("GiftName", fragment.viewModel.giftName)
                intent.putExtra("GiftPhn", fragment.viewModel.giftPhone)
                intent.putExtra("bundleId", fragment.viewModel.subscriptionData()?.bundleId?.toInt())
                intent.putExtra("isIndianIP", fragment.viewModel.subscriptionData()?.isIndianIp)
                intent.putExtra("isRazorPaySupport", fragment.viewModel.subscriptionData()?.isRazorPaySupport)
                intent.putExtra("isPaypalSupport", fragment.viewModel.subscriptionData()?.isPaypalSupport)
                // Started from the host activity with request code 101, so the result is delivered
                // to that activity's onActivityResult.
                fragment.requireActivity().startActivityForResult(intent, 101)
            }
            12 -> {
                val snackbar = target as Snackbar
                // currentActivity is read again before startActivity and before finish, so each
                // call acts on whichever activity is current at that moment.
                var ctx = com.valmerix.util.AppContextHolder.currentActivity
                var i = Intent(ctx, HomeActivity::class.java)
                i.putExtra("OPEN_SAVED", true)
                // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
                // cleared; OPEN_SAVED true travels with the intent.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                ctx = com.valmerix.util.AppContextHolder.currentActivity
                ctx.startActivity(i)
                ctx = com.valmerix.util.AppContextHolder.currentActivity
                ctx.finish()
                // The snackbar is dismissed last, after the current activity has been told to
                // finish.
                snackbar.dismiss()
            }
            13 -> {
                // Any Activity can be the target; LoginActivity opens on top with no flags, so the
                // caller stays in the back stack.
                val activity = target as Activity
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
            }
            14 -> {
                val searchView = target as SearchView
                // The search view's own hide(): a tap while it is already hidden or hiding does
                // nothing, otherwise it collapses into its search bar or slides out.
                searchView.hide()
            }
            else -> {
                // The Bank target and the tapped view are passed to the static Bank.X.
                val bank = target as Bank
                Bank.X(bank, view)
            }
        }
    }
}

/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor fixes a target
 * object and a caseId, and onClick picks a branch by caseId and casts target to the type that
 * branch expects, so pairing a caseId with the wrong target fails with ClassCastException only
 * when the view is clicked. Several branches open the payment screen with extras taken from a view
 * model or from shared preferences, others only finish an activity, dismiss a dialog or call back
 * into a fragment, and branch 14 builds a coupon dialog while it fetches the available coupons
 * over the network. Any caseId not listed, negative values included, falls to the password
 * visibility toggle.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.LayoutIds
import com.valmerix.MenuResources
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.activity.ContentPageActivity
import com.valmerix.Course.DialogClickListener
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.NewSignUpActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.ViewAnswersActivity
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.databinding.CouponDialogBinding
import com.valmerix.databinding.ExpandableTextBinding
import com.valmerix.databinding.FlashCardActivityBinding
import com.valmerix.databinding.PlanCouponBinding
import com.valmerix.fragment.CourseListFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.QuizFragment
import com.valmerix.fragment.TestFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.gifting.ui.AvailableCouponsResolver
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel

/**
 * Both properties are read-only vals, so one instance always runs the same branch for every view
 * it is attached to.
 */
class CourseClickListener(val target: Any, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val courseActivity = target as CourseActivity
                // This event is logged before the login check, so it is recorded for signed-out
                // users too.
                courseActivity.getViewModel().firebaseAnalytics.logEvent("Course_halfScr_popup_locked_btn_click", null)
                
                // Signed-out users are passed to j0.e0 with the activity, and the payment screen
                // is opened only in the else branch.
                if (!CommonUtil.isLoggedIn(courseActivity.getActivity())) {
                    androidx.appcompat.app.j0.e0(courseActivity.getActivity())
                } else {
                    courseActivity.getViewModel().firebaseAnalytics.logEvent("CourseScr_BuyNow", null)
                    CommonUtil.logSubscriptionClick(courseActivity.getActivity(), "Course Ad")
                    
                    val extras = Bundle()
                    extras.putString("courseId", courseActivity.getViewModel().courseId)
                    extras.putString("source", "Course Ad")
                    // Falls back to 0 when courseDetails holds no value or its details are null,
                    // so PaymentBaseActivity always receives an int bundleId.
                    extras.putInt("bundleId", courseActivity.getViewModel().courseDetails.value?.getCourseDetails()?.getBundleId() ?: 0)
                    // Defaults to true when isInfinity has no value, the opposite of the false
                    // default used in branch 1.
                    extras.putBoolean("isInfinity", courseActivity.getViewModel().isInfinity.value ?: true)
                    extras.putString("ad_text", null)
                    extras.putString("catId", courseActivity.getViewModel().catId)
                    // Prefixes the course id, so a courseId of "482" is sent as "cid=482".
                    extras.putString("id", "cid=" + courseActivity.getViewModel().courseId)
                    courseActivity.startActivity(
                        Intent(courseActivity, PaymentBaseActivity::class.java)
                            .putExtras(extras)
                    )
                }
            }

            1 -> {
                val subCourseActivity = target as SubCourseActivity
                subCourseActivity.getViewModel().firebaseAnalytics.logEvent("SubCourseScr_buyNow_btn_click", null)
                // bundleId is read from the activity itself, not from its view model, and before
                // the login check.
                val bundleId = subCourseActivity.bundleId
                if (!CommonUtil.isLoggedIn(subCourseActivity.getActivity())) {
                    androidx.appcompat.app.j0.e0(subCourseActivity.getActivity())
                } else {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(subCourseActivity.getActivity())
                    val bundle = Bundle().apply {
                        // catId and catName come from the default shared preferences and each
                        // falls back to "0" when unset; courseId is always sent as "0", while
                        // bundleId carries the package.
                        putString("catId", prefs.getString("catId", "0"))
                        putString("catName", prefs.getString("catName", "0"))
                        putInt("bundleId", bundleId)
                        putBoolean("isInfinity", subCourseActivity.getViewModel().isInfinity.value ?: false)
                        putString("courseId", "0")
                    }
                    val intent = Intent(subCourseActivity.getActivity() as Context, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    // A result of 0 is PackageManager.PERMISSION_GRANTED; only then is the flags
                    // field set to FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing
                    // PaymentBaseActivity forward instead of stacking a new one.
                    if (ContextCompat.checkSelfPermission(subCourseActivity.getActivity() as Context, "android.permission.REORDER_TASKS") == 0) {
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    subCourseActivity.startActivity(intent)
                    // This second event is logged after startActivity, so it is recorded only for
                    // signed-in users.
                    subCourseActivity.getViewModel().firebaseAnalytics.logEvent("PackageScr_BuyPackage", null)
                }
            }

            2 -> {
                val binding = target as ExpandableTextBinding
                // tvContent is passed with the property name "maxLines", the value 500 and 100L,
                // and the Read more link is hidden right after, so this branch can be reached
                // through it only once.
                androidx.compose.foundation.text.o.f(binding.tvContent, "maxLines", intArrayOf(500), 100L)
                binding.tvReadMore.visibility = View.GONE
            }

            3 -> {
                val activity = target as ContentPageActivity
                activity.finish()
            }

            4 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            5 -> {
                val activity = target as ViewAnswersActivity
                activity.finish()
            }

            6 -> {
                val adapter = target as FlashCardAdapter
                // The safe call makes the click a no-op when the adapter has no listener set.
                adapter.listener?.onItemClick()
            }

            7 -> {
                val resolver = target as CourseListFragment.CourseListResolver
                // resolver.outer is the enclosing CourseListFragment; the click only reruns its
                // fetchData.
                resolver.outer.fetchData()
            }

            8 -> {
                val fragment = target as LearnFragmentNew
                fragment.startActivity(
                    Intent(fragment.activity, JoinNewCourseActivity::class.java)
                        .putExtra("show_all_courses", false)
                        .putExtra("default_selection", false)
                        .putExtra("isFromLeaveActivity", true)
                )
            }
            9 -> {
                val listener = target as QuizFragment.QuestionListClickListener
                val fragment = listener.outer
                // The result dialog is dismissed first so it is not left showing while the
                // activity finishes; the new TestActivity gets the same quiz, course and
                // sub-course ids with secondAttempt set to true.
                fragment.resultDialog.dismiss()
                val extras = Bundle().apply {
                    putString("quizGuid", fragment.quizId)
                    putString("courseId", fragment.courseId)
                    putString("subCourseId", fragment.subCourseId)
                    putBoolean("secondAttempt", true)
                }
                fragment.startActivity(
                    Intent(fragment.activity, TestActivity::class.java).putExtras(extras)
                )
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // the null check guards the finish call.
                if (fragment.activity != null) fragment.requireActivity().finish()
            }

            10 -> {
                val fragment = target as TestFragment
                // Works as a toggle: a first tap selects Attempted, clears Unattempted and passes
                // "1" to a new ItemFilter from the adapter.
                if (!fragment.binding.tvAttempted.isSelected()) {
                    fragment.binding.tvAttempted.setSelected(true)
                    fragment.binding.tvUnattempted.setSelected(false)
                    fragment.firebaseAnalytics.logEvent("SubCourse_test_fltr_atmpt_click", null)
                    fragment.adapter.ItemFilter().filter("1")
                } else {
                    // A second tap clears both chips, restores the full testList and shows the
                    // list again, undoing any empty state the filter left.
                    fragment.binding.tvAttempted.setSelected(false)
                    fragment.binding.tvUnattempted.setSelected(false)
                    fragment.adapter.updateList(fragment.testList)
                    fragment.binding.rvTests.visibility = View.VISIBLE
                    fragment.binding.emptyLayout.emptyView.visibility = View.GONE
                }
            }

            // The clicked view is forwarded so AnalysisFragNewKot can tell which of its views was
            // tapped.
            11 -> AnalysisFragNewKot.onCreateViewClick0(target as AnalysisFragNewKot, view)
            12 -> {
                val activity = target as FlashCardActivityNew

                (activity.binding() as FlashCardActivityBinding).viewPager.setCurrentItem(0)
                activity.restartFlashCards()
                activity.analytics().logEvent("FlashCard_restart_btn_click", null)
            }

            13 -> {
                val activity = target as NewCompProfileActivity
                val popup = PopupMenu(activity, view)
                popup.menuInflater.inflate(MenuResources.menu_profile, popup.menu)
                val menuItem = popup.menu.findItem(ViewIds.action_block)
                val menuItem2 = popup.menu.findItem(ViewIds.action_follow)
                // The Follow item is shown only when activity.showFollow is true.
                menuItem2.setVisible(activity.showFollow)
                activity.userCacheManager.getUserData()
                // The title reads block only when showBlock is exactly true, so both false and
                // null show unblock.
                if (activity.showBlock == true) menuItem.setTitle(StringResources.block)
                else menuItem.setTitle(StringResources.unblock)
                popup.setOnMenuItemClickListener(androidx.compose.ui.graphics.colorspace.t(activity, 4))
                popup.show()
            }

            14 -> {
                val fragment = target as SelectPlanFragment
                val binding = checkNotNull(fragment.viewBinding)
                // The coupon flow runs only when the label does not already contain "Coupon
                // codes"; the match is case-sensitive, so "Coupon codes applied" skips it and
                // "coupon codes" does not.
                if (!containsText(
                        (binding as PlanCouponBinding).tvCoupon.text.toString(),
                        "Coupon codes",
                        false
                    )
                ) {
                    // With couponMode 1 an extra info dialog opens first; the apply-coupon dialog
                    // below is still built and shown in either mode.
                    if (fragment.getViewModel().couponMode.value == 1) {
                        val dialog = Dialog(fragment.requireContext())

                        val couponDialogBinding =
                            CouponDialogBinding.inflate(fragment.layoutInflater)
                        dialog.setCancelable(true)
                        dialog.setContentView(couponDialogBinding.rootLayout)
                        couponDialogBinding.tvOk.setOnClickListener(
                            CourseClickHandler(
                                dialog,
                                5
                            )
                        )
                        // checkNotNull throws IllegalStateException if the dialog has no window;
                        // ColorDrawable(0) replaces the window's default background with a
                        // transparent one.
                        val dialogWindow = dialog.window
                        checkNotNull(dialogWindow)
                        dialogWindow.setBackgroundDrawable(
                            ColorDrawable(
                                0
                            )
                        )
                        dialog.show()
                    }
                    // The logged event depends on which view was clicked: tvApplyReferral gets one
                    // name, and any other view gets the "_end" name.
                    if (view.id == ViewIds.tvApplyReferral) {
                        fragment.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code", null)
                    } else {
                        fragment.firebaseAnalytics.logEvent(
                            "Sub_input_have_a_referral_code_end",
                            null
                        )
                    }
                    // The layout is inflated with no parent, and its fail message starts hidden,
                    // since 8 is View.GONE.
                    val inflate =
                        View.inflate(fragment.requireContext(), LayoutIds.dialog_apply_coupon, null)
                    (inflate.findViewById<View>(ViewIds.tvCouponFailMsg) as TextView).setVisibility(
                        8
                    )
                    val editText = inflate.findViewById<EditText>(ViewIds.etCoupon)
                    val orView = inflate.findViewById<TextView>(ViewIds.tvOR)
                    val rvCoupons =
                        inflate.findViewById<RecyclerView>(ViewIds.rvCoupons)
                    val progressWheel =
                        inflate.findViewById<ProgressWheel>(ViewIds.progress_wheel)
                    // 1 is RecyclerView.VERTICAL and false keeps the list in normal order.
                    rvCoupons.setLayoutManager(
                        LinearLayoutManager(
                            fragment.requireContext(),
                            1,
                            false
                        )
                    )

                    val builder = CommonParams.Builder()
                    androidx.compose.animation.a.e(
                        fragment.userCacheManager,
                        builder,
                        "token",
                        "YOUR_API_KEY",
                        "apiKey"
                    )
                    // The !! requires plansResponse to hold a response with a body; otherwise it
                    // throws NullPointerException before any request is sent.
                    val plansModel = fragment.getViewModel().plansResponse.value?.body()!!
                    builder.add(plansModel.getCurrencyType(), "currentCurrencyType")
                    val commonParams = CommonParams(builder)
                    // The wheel is spinning before enqueue, and enqueue returns at once, so the
                    // dialog below is built and shown while the request is still running; the
                    // wheel, the OR label, the list and the fragment go to
                    // AvailableCouponsResolver for the reply.
                    progressWheel.setVisibility(View.VISIBLE)
                    progressWheel.spin()

                    RestClient.getApiService().getAvailableCoupons(
                        commonParams.toMap()
                    ).enqueue(
                        AvailableCouponsResolver(
                            progressWheel,
                            orView,
                            rvCoupons,
                            fragment,
                            fragment.requireActivity(),
                            commonParams.toString()
                        )
                    )

                    inflate.findViewById<TextView>(ViewIds.tvApplyCoupon)
                        .setOnClickListener(ActionClickListener(10, editText, fragment))
                    val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
                    dialogBuilder.setView(inflate)
                    dialogBuilder.setCancelable(true)
                    // The dialog is kept on the fragment so that it can be reached again later
                    // through getCouponDialog.
                    fragment.couponDialog = dialogBuilder.create()
                    val window = fragment.getCouponDialog().window
                    if (window != null) {
                        window.setBackgroundDrawable(ColorDrawable(0))
                    }
                    // The dialog is shown only while the activity is neither finishing nor
                    // destroyed; any exception, including requireActivity failing on a detached
                    // fragment, is printed and not rethrown.
                    try {
                        if (!fragment.requireActivity().isFinishing && !fragment.requireActivity()
                                .isDestroyed
                        ) {
                            fragment.getCouponDialog().show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // target is used both as the Activity that starts the intent and as the Context that
            // builds it.
            15 -> (target as Activity).startActivity(Intent(target, NewSignUpActivity::class.java))
            else -> {
                // Toggles password visibility while keeping the cursor position
                val inputLayout = target as com.google.android.material.textfield.t
                val editText = inputLayout.f_3
                // When f_3 is null the whole toggle is skipped.
                if (editText != null) {
                    // The cursor end is saved before the transformation is swapped so that it can
                    // be put back afterwards.
                    val selectionEnd = inputLayout.f_3!!.getSelectionEnd()

                    // Removes the mask when the text is masked; otherwise it applies the shared
                    // PasswordTransformationMethod instance.
                    if (inputLayout.f_3!!.getTransformationMethod() is PasswordTransformationMethod) {
                        inputLayout.f_3!!.setTransformationMethod(null)
                    } else {
                        inputLayout.f_3!!.setTransformationMethod(
                            PasswordTransformationMethod.getInstance()
                        )
                    }
                    // getSelectionEnd returns -1 when there is no selection, so the cursor is
                    // restored only for a real position.
                    if (selectionEnd >= 0) {
                        inputLayout.f_3!!.setSelection(selectionEnd)
                    }
                    inputLayout.q()
                }
            }
        }
    }
}

// Whether text holds part, as the coupon check of kind 14 asks.
private fun containsText(text: CharSequence, part: CharSequence, ignoreCase: Boolean): Boolean =
    text.contains(part, ignoreCase)

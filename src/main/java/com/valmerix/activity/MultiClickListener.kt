/*
 * Shares one View.OnClickListener across many screens. The constructor pairs an untyped target
 * with an integer code, and onClick switches on that code, casts the target to the matching
 * screen, dialog, adapter or widget, and runs its click behaviour. Codes 0 to 15 each have their
 * own branch, and every other value falls to the text-field branch. The branches dismiss dialogs,
 * finish activities, start activities with Bundle extras, show popups or menus, and send request
 * parameters to view models. No state is kept between clicks; everything is read from the target
 * when the click happens.
 */
package com.valmerix.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.Course.CourseClickListener
import com.valmerix.R
import com.valmerix.adapterk.SubscribeAdapter
import com.valmerix.customViews.CustomProgressDialog
import com.valmerix.databinding.ActivityMyPurchasesBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.StudyGroupsFragment
import com.valmerix.fragment.TestResultDialogHolder
import com.valmerix.fragment.UpiPaymentFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.CommonUtil
import com.google.android.material.search.SearchView
import kotlin.jvm.internal.Ref

/**
 * Click listener that runs one of several actions on [target], picked by [action].
 */
class MultiClickListener(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {
    /**
     * Only codes 10 and 13 use the clicked view v: code 10 passes it to the fragment's handler and
     * code 13 anchors the popup menu to it.
     */
    override fun onClick(v: View) {
        // Each branch casts target to the type its code expects, so pairing a code with the wrong
        // target throws ClassCastException on the first click, not at construction.
        when(action){
            0 -> {
                val resolver = target as ContentPageActivity.ContentResponseResolver
                resolver.outer.retryRequest("")
            }
            1 -> {
                val t = target as SubscriptionPaymentBaseClass.PaymentDialogHandler
                t.outer.paymentDialog.dismiss()
            }
            2 -> {
                val t = target as WebViewActivity
                // The result is set before finish so that an activity that started this one for a
                // result receives RESULT_CANCELED.
                t.setResult(Activity.RESULT_CANCELED)
                t.finish()
            }
            3 -> {
                val adapter = target as SubscribeAdapter
                // Throws if the adapter's preferences are null; catId and catName fall back to "0"
                // when missing, and courseId is always "0".
                val preferences = adapter.preferences!!
                val bundle = Bundle()
                bundle.putString("catId", preferences.getString("catId", "0"))
                bundle.putString("catName", preferences.getString("catName", "0"))
                bundle.putString("courseId", "0")
                adapter.context.startActivity(
                    Intent(
                        adapter.context,
                        PaymentBaseActivity::class.java
                    )
                        .putExtras(bundle)
                )
            }
            4 -> {
                val t = target as LearnFragment
                val bundle = Bundle()
                bundle.putBoolean("default_selection", false)
                bundle.putBoolean("show_all_courses", false)
                bundle.putBoolean("isFromLeaveActivity", true)
                t.startActivity(
                    Intent(
                        t.activity,
                        JoinNewCourseActivity::class.java
                    ).putExtras(bundle)
                )
            }
            5 -> {
                val t = target as LearnFragment.PopupHandler
                t.outer.popupDialog.dismiss()
            }
            6 -> {
                val t = target as TestResultDialogHolder
                // The result dialog is closed first, then TestActivity starts for the same quiz,
                // course and sub-course with secondAttempt true, and the host activity is finished
                // last so Back does not return to it.
                t.fragment.resultDialog.dismiss()
                val bundle = Bundle()
                bundle.putString("quizGuid", t.fragment.quizId)
                bundle.putString("courseId", t.fragment.courseId)
                bundle.putString("subCourseId", t.fragment.subCourseId)
                bundle.putBoolean("secondAttempt", true)
                t.fragment.startActivity(
                    Intent(
                        t.fragment.activity,
                        TestActivity::class.java
                    ).putExtras(bundle)
                )
                // activity is nullable here, so finish is skipped when the fragment is detached.
                t.fragment.activity?.finish()
            }
            7 -> {
                val t = target as StudyGroupsFragment
                // Throws before the link opens if firebaseAnalytics is null.
                t.firebaseAnalytics!!.logEvent("StudyGrp_tutorial_click",null)
                CommonUtil.openLink(
                    t.requireActivity(),
                    t.tutorialLink
                )
            }
            8 -> {
                val t = target as UpiPaymentFragment
                // Inflated with a null parent, so the layout root's own layout params are not
                // applied and the popup's MATCH_PARENT size governs instead.
                val inflate: View = LayoutInflater.from(t.requireContext()).inflate(R.layout.upi_helper, null, false)
                // If the close button is absent, a NullPointerException is thrown that names the
                // resource of the missing id.
                val imageView = com.facebook.internal.security.b.r(R.id.close_button, inflate) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(R.id.close_button)
                    )
                // The inflated root must be a RelativeLayout, or this cast throws.
                val popUp = inflate as RelativeLayout
                // create the popup window
                val width = ConstraintLayout.LayoutParams.MATCH_PARENT
                // With both dimensions MATCH_PARENT and centered placement at zero offsets below,
                // the popup spans the window that parentLayout belongs to.
                val height = ConstraintLayout.LayoutParams.MATCH_PARENT
                // the close listener gets the holder of the popup window
                val popupRef = Ref.ObjectRef<PopupWindow>()
                // The final true makes the popup focusable, so it takes input focus while shown.
                popupRef.element = PopupWindow(popUp, width, height, true)
                imageView.setOnClickListener(CourseClickListener(popupRef, 1))
                // show the popup window
                popupRef.element.showAtLocation(t.requireBinding().parentLayout, Gravity.CENTER, 0, 0)
            }
            9 -> {
                val d = target as Dialog
                d.dismiss()
            }
            10 -> {
                val t = target as AnalysisFragNewKot
                AnalysisFragNewKot.onViewClicked(t, v)
            }
            11 -> {
                val t = target as FlashCardActivityNew
                t.analytics().logEvent("FlashCard_close_click",null)
                t.finish()

            }
            12 -> {
                val a = target as MyPurchasesActivityK
                // Shows every purchase: visibleCount becomes the full list size, so a list of 12
                // sets it to 12 whatever it was before. The view-more button is hidden since
                // nothing is left to reveal. purchasesAdapter must be non-null or this throws.
                a.purchasesAdapter!!.visibleCount = a.purchasesList.size
                (a.viewBinding() as ActivityMyPurchasesBinding).viewMoreButton.visibility = View.GONE
                a.purchasesAdapter!!.g()
            }
            13 -> {
                val t = target as NewCompProfileActivity
                //creating a popup menu
                val popup = PopupMenu(t, v)
                //inflating menu from xml resource
                popup.menuInflater.inflate(R.menu.menu_profile, popup.menu)
                val menuBlock = popup.menu.findItem(R.id.action_block)
                val menuFollow = popup.menu.findItem(R.id.action_follow)
                t.userCacheManager.getUserData()
                Log.d("followValue", t.followText)
                // followText is read when the click happens, and it labels the follow item
                // directly.
                menuFollow.title = t.followText

                // canBlock is nullable; only true gives the block title, while false and null both
                // give unblock.
                if(t.canBlock == true){
                    menuBlock.setTitle(R.string.block)
                }else{
                    menuBlock.setTitle(R.string.unblock)

                }

                popup.setOnMenuItemClickListener(androidx.compose.ui.graphics.colorspace.s(t))

                // This rebuilds the activity's own options menu; the popup menu shown next is
                // separate from it.
                t.invalidateOptionsMenu()
                popup.show()
            }
            14 -> {
                val t = target as SelectPlanFragment
                CustomProgressDialog.show(t.requireActivity())

                val params: CommonParams.Builder = CommonParams.Builder()
                androidx.compose.animation.a.e(t.userCacheManager, params, "token", "YOUR_API_KEY", "apiKey")
                // bundleId and currencyType come from the selected payment data and are null when
                // selectedPaymentData returns null.
                params.add(t.viewModel().selectedPaymentData()?.bundleId, "bundleId")
                params.add(t.preferences().getString("catId",""), "catId")
                // An empty coupon code is sent with the removal request.
                params.add("", "couponCode")
                val paramsnew = androidx.activity.r.g(
                    params,
                    t.viewModel().selectedPaymentData()?.currencyType,
                    "currencyType",
                    params
                )

                Log.e("eee","removeeeee  ${t.viewModel().selectedPaymentData()?.bundleId}")
                // The reset below does not look at any result from removeCoupon; the coupon code,
                // the discount and both saved preferences are cleared straight after the call.
                t.viewModel().removeCoupon(paramsnew.map)
                t.viewModel().couponCode.value = ""
                t.viewModel().couponDiscount = 0.0
                // Two separate edit and apply pairs, each saved asynchronously; the discount is
                // stored as the string "0" while the view model holds 0.0.
                t.preferences().edit().putString("valid_coupon_code", "").apply()
                t.preferences().edit().putString("valid_coupon_code_discount", "0").apply()
                // Redraws the plan view for the selected plan now that the coupon state is zeroed.
                t.updatePlanView(t.viewModel().selectedPlan)
            }
            15 -> {
                // shows the search view unless it is already shown or showing
                val t = target as SearchView
                if (t.y != SearchView.TransitionState.SHOWN && t.y != SearchView.TransitionState.SHOWING) {
                    t.o
                        .let { searchBehavior ->
                            val mSearchBar = searchBehavior.m_3
                            val mSearchViewContentContainer = searchBehavior.c
                            val mSearchView = searchBehavior.a_4
                            // With m_3 present, the toolbar menu and the bar's text are copied
                            // into the search view before the posted runnable runs; without it,
                            // only the container is hidden and a runnable is posted.
                            if (mSearchBar != null) {
                                if (mSearchView.c()) {
                                    mSearchView.d()
                                }

                                // Setting SHOWING here makes the state check above skip later taps
                                // while this transition is in progress.
                                mSearchView.setTransitionState(SearchView.TransitionState.SHOWING)

                                val toolbar = searchBehavior.g
                                // The menu is cleared first because inflating adds to any existing
                                // items, so repeated openings would otherwise stack duplicate
                                // entries.
                                toolbar.menu?.clear()
                                // When menuResId is -1 or u_2 is false, the toolbar is hidden
                                // instead of having a menu inflated.
                                if (searchBehavior.m_3.menuResId != -1 &&
                                    mSearchView.u_2) {
                                    toolbar.inflateMenu(searchBehavior.m_3.menuResId)
                                    val toolbarContentView: ViewGroup? =
                                        com.google.android.material.internal.u.a(toolbar)
                                    if (toolbarContentView != null) {
                                        // Every child of the toolbar content view is made
                                        // non-clickable and non-focusable, so the copied menu
                                        // shows but takes no touches or focus.
                                        for (i in 0 until toolbarContentView.childCount) {
                                            val view = toolbarContentView.getChildAt(i)
                                            view.isClickable = false
                                            view.isFocusable = false
                                            view.isFocusableInTouchMode = false
                                        }
                                    }
                                    toolbar.visibility = View.VISIBLE
                                } else {
                                    toolbar.visibility = View.GONE
                                }
                                val text = searchBehavior.m_3.getText()
                                searchBehavior.i.setText(text)
                                // The cursor goes after the copied text; for text of length 5 the
                                // selection index is 5.
                                searchBehavior.i.setSelection(searchBehavior.i.text.length)
                                // INVISIBLE keeps the container in layout without drawing it; the
                                // posted runnable is queued on the UI thread and runs after this
                                // click handler returns.
                                mSearchViewContentContainer.visibility = View.INVISIBLE
                                mSearchViewContentContainer.post(androidx.emoji2.text.n(searchBehavior, 9))
                            } else {
                                if (mSearchView.c()) {
                                    mSearchView.postDelayed(androidx.compose.ui.platform.v(mSearchView, 11), 150)
                                }

                                mSearchViewContentContainer.visibility = View.INVISIBLE
                                mSearchViewContentContainer.post(androidx.activity.e(searchBehavior, 12))
                            }
                        }

                    // Reached on both paths, after the transition state is set or the runnable is
                    // queued.
                    t.setModalForAccessibility(true)
                }
            }
            else -> {
                // Any action outside 0 to 15 lands here; when i is null nothing happens, otherwise
                // its text is cleared before q() is called.
                val t = target as com.google.android.material.textfield.f
                t.i?.let {
                    it.text?.clear()
                    t.q()
                }
            }
        }
    }
}

/*
 * Handles clicks for many screens through one View.OnClickListener whose type picks a branch: 0–13
 * each have their own action, and every other value falls to the Snackbar branch. Each branch
 * casts target and extra to the pair it expects, so a listener built with a mismatched type and
 * objects throws ClassCastException only when the view is clicked. The branches log analytics
 * events, dismiss dialogs and bottom sheets behind lifecycle checks, start content screens with
 * intent extras, or update adapter selection and persisted click state. No state is kept between
 * clicks except what the target objects themselves hold.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.adapter.MyCourseListAdapter
import com.valmerix.adapter.PackageCourseAdapter
import com.valmerix.adapter.SearchContentAdapter
import com.valmerix.adapter.SelectableItemAdapter
import com.valmerix.callback.AlertCallback
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.DialogFeedbackNewBinding
import com.valmerix.datamodels.Content
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.AppContextHolder
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Click listener shared by several screens; [type] selects which action runs. */
class MultiClickListener(val type: Int, val target: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val courseActivity = target as CourseActivity
                val bottomSheetDialog = extra as BottomSheetDialog
                courseActivity.viewModel.firebaseAnalytics.logEvent("Share_popup1_share", null)
                bottomSheetDialog.dismiss()
                // The share link is built on first use: with an empty link generateShareLink runs,
                // and once shareLink is filled a later click goes straight to
                // takeAndShareScreenshot with it.
                if (TextUtils.isEmpty(courseActivity.shareLink)) {
                    courseActivity.generateShareLink(0, 49, true)
                } else {
                    courseActivity.takeAndShareScreenshot(0, courseActivity.shareLink)
                }
            }
            1 -> {
                // All share handling for this screen lives in
                // ContentDisplayActivity.onShareOptionClick, which also receives the clicked view.
                ContentDisplayActivity.onShareOptionClick(
                    target as ContentDisplayActivity,
                    extra as BottomSheetDialog,
                    view
                )
            }
            2 -> {
                val docViewerActivity = target as DocViewerActivity
                val bottomSheetDialog = extra as BottomSheetDialog
                // The check reads viewMode before it is overwritten. The first tap switches the
                // mode to 3 and keeps the sheet open, and a tap while already in mode 3 closes it;
                // applyViewMode runs in both cases.
                if (docViewerActivity.viewMode == 3) {
                    bottomSheetDialog.dismiss()
                }
                docViewerActivity.viewMode = 3
                docViewerActivity.mContVModel.firebaseAnalytics.logEvent("DocScr_frmt_calm", null)
                docViewerActivity.applyViewMode()
            }
            3 -> {
                val context: Context = target as HomeActivity
                val text = extra as String?
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                // Restricting the send intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is absent; the catch turns this into a
                // toast. The text may be null because extra is cast to a nullable String.
                intent.setPackage("com.whatsapp")
                intent.putExtra("android.intent.extra.TEXT", text)
                try {
                    context.startActivity(intent)
                } catch (unused: ActivityNotFoundException) {
                    Toast.makeText(context, "Whatsapp have not been installed.", 0).show()
                }
            }
            4 -> {
                val plansPurchaseFragment = target as PlansPurchaseFragment
                val dialog = extra as Dialog
                // isAdded is checked first, so short-circuiting stops requireActivity from
                // throwing on a detached fragment; the dialog is dismissed only while the host
                // activity is alive and the dialog is showing.
                if (plansPurchaseFragment.isAdded && !plansPurchaseFragment.requireActivity().isFinishing &&
                    !plansPurchaseFragment.requireActivity().isDestroyed && dialog.isShowing
                ) {
                    dialog.dismiss()
                }
            }
            5 -> {
                val adapter = target as SelectableItemAdapter
                val viewHolder = extra as SelectableItemAdapter.ViewHolder
                // adapterPosition is -1 while the holder has no adapter position, and the bounds
                // check ignores such clicks. Redrawing the whole list lets the previously selected
                // row lose its highlight as well.
                val position = viewHolder.adapterPosition
                if (position > -1 && position < adapter.items.size) {
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                    adapter.clickListener.onItemClick(position, view)
                }
            }
            6 -> {
                val adapter = target as MyCourseListAdapter
                val viewHolder = extra as RecyclerView.ViewHolder
                // The counter stops at 2. A stored 0 becomes 1 on the first click and 2 on the
                // second, then stays 2, so the animation is hidden on the second click and on
                // every click after it.
                val clickCount = adapter.clickCount
                if (clickCount < 2) {
                    adapter.clickCount = clickCount + 1
                }
                // Hide the hint animation once the list has been clicked twice
                if (adapter.clickCount == 2) {
                    val binding = (viewHolder as MyCourseListAdapter.ViewHolder).binding
                    val ivClickAnim = binding.ivClickAnim as LottieAnimationView
                    if (ivClickAnim.isAnimating) {
                        ivClickAnim.cancelAnimation()
                    }
                    ivClickAnim.setVisibility(View.GONE)
                }
                // The counter is written to SharedPreferences on every click, so the saturated
                // value survives a new adapter instance that reads it back.
                adapter.preferences.edit().putInt("my_course_list_click_count", adapter.clickCount).apply()
                adapter.clickListener.onItemClick(viewHolder.adapterPosition, view)
            }
            7 -> {
                val adapter = target as PackageCourseAdapter
                val viewHolder = extra as PackageCourseAdapter.ViewHolder
                // The course is looked up at the holder's current position, and its id is
                // converted to a string before the calls below.
                val courseId = adapter.courses[viewHolder.adapterPosition].id.toString()
                val activity = adapter.activity
                androidx.compose.foundation.w.H(activity, courseId)
                FirebaseAnalytics.getInstance(activity).logEvent("PackageScr_courses_click", null)
            }
            8 -> {
                val adapter = target as SearchContentAdapter
                val content = extra as Content
                // For analytics, types "p" and "t" (any case) count as documents and all others as
                // video. Similar-content mode logs the same event for both. Example: "T" outside
                // similar mode logs the doc event, and "v" logs the video event.
                val isDocument = content.type.equals("p", ignoreCase = true)
                val isSimilarContent = adapter.isSimilarContent
                val firebaseAnalytics = adapter.firebaseAnalytics
                if (!isDocument && !content.type.equals("t", ignoreCase = true)) {
                    if (isSimilarContent) {
                        firebaseAnalytics.logEvent("QuesScr_similar_content_click", null)
                    } else {
                        firebaseAnalytics.logEvent("SearchScr_contentTab_video_click", null)
                    }
                } else if (isSimilarContent) {
                    firebaseAnalytics.logEvent("QuesScr_similar_content_click", null)
                } else {
                    firebaseAnalytics.logEvent("SearchScr_contentTab_doc_click", null)
                }
                val activity = adapter.activity
                // This is an exact, case-sensitive match on "f", unlike the ignoreCase checks
                // around it, so only lowercase "f" opens the flashcard screen.
                if (content.type == "f") {
                    Log.d("TAG", "onClick: ---------" + content.conId + "-------" + content.title)
                    val intent = Intent(activity, FlashCardActivityNew::class.java)
                    // The flashcard screen gets the id as a string and an empty content type, not
                    // the Bundle used for the other screens.
                    intent.putExtra("content_ID", content.conId.toString())
                    intent.putExtra("content_TYPE", "")
                    activity?.startActivity(intent)
                } else {
                    val bundle = Bundle()
                    bundle.putLong("conId", content.conId)
                    bundle.putString("contentType", content.type)
                    bundle.putString("click_src", "Search Content")
                    bundle.putString("click_src_name", "Search")
                    bundle.putInt("sourceType", 6)
                    bundle.putBoolean("isInfinity", content.isInfinity)
                    bundle.putString("baseCourseId", content.baseCourseId)
                    // DocViewerActivity is the default target. Only "v" or "c" in any case switch
                    // it to ContentDisplayActivity, so "p", "t" and unknown types open the
                    // document viewer.
                    var intent = Intent(activity, DocViewerActivity::class.java)
                    if (content.type.equals("v", ignoreCase = true) || content.type.equals("c", ignoreCase = true)) {
                        intent = Intent(activity, ContentDisplayActivity::class.java)
                    }
                    intent.putExtras(bundle)
                    // When the adapter has no activity nothing is started, but the click is still
                    // logged below.
                    activity?.startActivity(intent)
                }
                // Runs after both the flashcard and the viewer paths, with the raw content type.
                CommonUtil.logContentClick(activity, "Search Content", content.type)
            }
            9 -> {
                val learnFragment = target as LearnFragment
                val bottomSheetDialog = extra as BottomSheetDialog?
                learnFragment.preferences.edit()
                    .putInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", learnFragment.selectedChallengeTime).apply()
                androidx.activity.o.i(learnFragment.preferences, "IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true)
                // The preference writes above run on every click. The toast and the dismissal
                // happen only when a sheet was passed and the host activity is neither finishing
                // nor destroyed.
                if (bottomSheetDialog != null && !learnFragment.mActivity.isFinishing && !learnFragment.mActivity.isDestroyed) {
                    Toast.makeText(learnFragment.requireContext(), "Goal set successfully.", 0).show()
                    bottomSheetDialog.dismiss()
                }
            }
            10 -> {
                val learnFragmentNew = target as LearnFragmentNew
                val bottomSheetDialog = extra as BottomSheetDialog
                // firebaseAnalytics is asserted non-null here, so it must be set before this
                // listener fires. The event is logged before the sheet closes.
                learnFragmentNew.firebaseAnalytics!!.logEvent("Share_popup1_whatsapp", null)
                if (learnFragmentNew.isAdded && !learnFragmentNew.requireActivity().isFinishing &&
                    !learnFragmentNew.requireActivity().isDestroyed
                ) {
                    bottomSheetDialog.dismiss()
                }
                val activity: FragmentActivity = learnFragmentNew.requireActivity()
                androidx.compose.runtime.saveable.e.i(1, activity, learnFragmentNew.firebaseAnalytics!!, "")
            }
            11 -> {
                // The BooleanRef is shared with whoever built the listener, and each click flips
                // it. Example: true becomes false and loads less content, while false becomes true
                // and loads more. The loading dialog appears before the coroutine is launched on
                // the main dispatcher.
                val isShowMoreContentCreated = target as Ref.BooleanRef
                val activity = extra as NewCompProfileActivity
                if (isShowMoreContentCreated.element) {
                    isShowMoreContentCreated.element = false
                    LoadingDialog.show(activity, "Loading...")
                    androidx.appcompat.app.j0.O(activity).launch(Dispatchers.Main) {
                        activity.showLessCreatedContent()
                    }
                } else {
                    isShowMoreContentCreated.element = true
                    LoadingDialog.show(activity, "Loading...")
                    androidx.appcompat.app.j0.O(activity).launch(Dispatchers.Main) {
                        activity.showMoreCreatedContent()
                    }
                }
            }
            12 -> {
                val dialogFeedbackNewBinding = target as DialogFeedbackNewBinding
                val activity = extra as Activity
                androidx.compose.foundation.lazy.j0.k(5, activity, dialogFeedbackNewBinding)
            }
            13 -> {
                // The positive callback always runs first. The sheet is dismissed only if the
                // activity held by AppContextHolder is still alive.
                val signupDialogCallback = target as AlertCallback
                val bottomSheetDialog = extra as BottomSheetDialog
                signupDialogCallback.onPositiveClick()
                if (!AppContextHolder.currentActivity.isFinishing && !AppContextHolder.currentActivity.isDestroyed) {
                    bottomSheetDialog.dismiss()
                }
            }
            else -> {
                // The fallback for any type outside 0–13 runs the wrapped listener before
                // dismissing the snackbar, so the action still happens as the snackbar goes away.
                val snackbar = target as Snackbar
                val onClickListener = extra as View.OnClickListener
                onClickListener.onClick(view)
                snackbar.dismiss()
            }
        }
    }
}

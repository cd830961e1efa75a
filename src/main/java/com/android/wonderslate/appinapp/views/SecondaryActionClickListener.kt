/*
 * A second listener in the same style: selector picks a branch in onClick, and first and second
 * are cast to the types that branch expects. Several branches pair with ones in
 * DialogActionClickListener: the store instead of the library, Friday instead of Thursday, larger
 * text instead of smaller, the teacher-course toggle, and a different mode value for openPurchase
 * and the feedback helper. State shared across clicks lives only in the payloads, such as the
 * selected-day set and Ref cells. A payload of the wrong type for its selector throws
 * ClassCastException on click.
 */
package com.android.wonderslate.appinapp.views

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.o
import androidx.appcompat.app.j0
import androidx.compose.foundation.w
import com.android.wonderslate.appinapp.data.remote.WonderslateApiInApp
import com.valmerix.StringResources
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapter.ContentListAdapter
import com.valmerix.adapter.TopCourseAdapter
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.DialogBinding
import com.valmerix.databinding.DialogFeedbackNewBinding
import com.valmerix.databinding.InfinityFaqBinding
import com.valmerix.databinding.TimePickerBottomSheetBinding
import com.valmerix.datamodels.TopCourseListModel
import com.valmerix.model.MyPurchaseNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.HashSet
import kotlin.jvm.internal.Ref

/** Click listener shared by several screens; [selector] chooses which action runs. */
class SecondaryActionClickListener(
    val selector: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    /**
     * Selectors 0 to 11 have their own branches; any other value reaches the feedback branch at
     * the end.
     */
    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                val dialogBinding = first as AIAActivity.DialogClickAction
                val dialog = second as Dialog
                val activity = dialogBinding.`this$0`

                Toast.makeText(activity, "Redirecting to Ebooks Store...", Toast.LENGTH_SHORT).show()
                // The store path is loaded into the web view, then the dialog is dismissed before
                // the activity finishes.
                activity.webView.loadUrl(WonderslateApiInApp.baseUrl + "appinapp/store")
                dialog.dismiss()
                activity.finish()
            }

            1 -> {
                val tmplayout = first as TimePickerBottomSheetBinding
                val selectedDays = second as HashSet<Int>

                // Friday checkbox, with the same rule as Thursday: checking it while otherDay is
                // set clears the whole set and unchecks otherDay. Example: {TUESDAY} with otherDay
                // checked becomes {FRIDAY}.
                if (tmplayout.day6.isChecked) {
                    if (tmplayout.otherDay.isChecked) {
                        selectedDays.clear()
                        tmplayout.otherDay.isChecked = false
                    }
                    selectedDays.add(Calendar.FRIDAY)
                } else {
                    // Unchecking removes Friday; removing a day that is not present changes
                    // nothing.
                    selectedDays.remove(Calendar.FRIDAY)
                }

            }
            2 -> {
                val dialog = first as DocViewerActivity
                val tmplayout = second as DialogBinding

                // Zoom grows by 25 only while it is below 225, so 200 becomes 225 and later clicks
                // do nothing. The seek bar moves one notch right to match each step.
                if (dialog.textZoom < 225) {
                    dialog.textZoom += 25
                    val seekBar = tmplayout.textSizeSeekBar as SeekBar
                    seekBar.setProgress(seekBar.getProgress() + 1)
                    dialog.mContVModel.firebaseAnalytics.logEvent("DocScr_txt_size_inc", null)
                    dialog.applyTextZoom()
                }
            }
            3 -> {
                val activity = first as HomeActivity
                val popupResponse = second as BottomSheetDialog?

                activity.prefs.edit().putInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", activity.pendingPopupCount).apply()
                // Both preference writes, including the pendingPopupCount value saved just above,
                // happen even when the sheet is null or the activity is closing.
                o.i(activity.prefs, "IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true)

                // The toast and dismiss run only when a sheet was passed and the activity is
                // neither finishing nor destroyed.
                popupResponse?.run {
                    if (activity.isFinishing.not() && activity.isDestroyed.not()) {
                        Toast.makeText(
                            activity,
                            "Goal set successfully.",
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                    }
                }
            }
            4 -> {
                val bottomFragment = first as Ref.ObjectRef<BottomSheetDialog>
                val plansPurchaseFragment = second as PlansPurchaseFragment

                // The sheet is read from its Ref cell at click time; the fragment is then told the
                // plan sheet closed, with true.
                bottomFragment.element.dismiss()
                Log.e("ddddd", "2157dismissed")
                plansPurchaseFragment.onPlanSheetDismissed(true)
            }
            5 -> {
                val activity = first as RecommendedDocActivity
                val dialog = second as Dialog

                // The result is set to RESULT_OK before finish() so the caller receives it.
                // overridePendingTransition(0, 0) after finish() turns off the exit animation.
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }

            6 -> {
                val btnUploadClicked = first as SubscriptionPaymentActivity_Depricated
                val popupResponse = second as InfinityFaqBinding

                // The input is trimmed of every character up to ' ', which includes spaces and
                // control characters. Text made only of such characters counts as empty and shows
                // the toast instead.
                if (!TextUtils.isEmpty((popupResponse.problemInput as EditText).text.toString().trim { it <= ' ' })) {
                    btnUploadClicked.problemDialog?.dismiss()
                    btnUploadClicked.confirmDialog?.dismiss()
                    // Both dialogs are dismissed null-safely before the trimmed text is submitted
                    // with false.
                    btnUploadClicked.submitProblem((popupResponse.problemInput as EditText).text.toString().trim { it <= ' ' }, false)
                } else {
                    Toast.makeText(btnUploadClicked, "Please explain your problem", Toast.LENGTH_LONG).show()
                }
            }
            7 -> {
                val unAttemptedTestActivity = first as UnAttemptedTestActivity
                val link = second as String

                val linkIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, link)
                }

                // The chooser appears only if some app handles plain-text ACTION_SEND; otherwise a
                // generic error toast is shown.
                if (linkIntent.resolveActivity(unAttemptedTestActivity.packageManager) != null)
                    unAttemptedTestActivity.startActivity(Intent.createChooser(linkIntent, "Share using"))
                else
                    Toast.makeText(
                        unAttemptedTestActivity,
                        StringResources.something_went_wrong,
                        Toast.LENGTH_LONG
                    ).show()
            }
            8 -> {
                val activity = first as TopCourseAdapter
                val topCourse = second as Ref.ObjectRef<TopCourseListModel>
                // The id is read from the Ref cell at click time and passed to the helper with the
                // adapter's context.
                val phNumber = topCourse.element.id

                w.H(activity.context, phNumber)
            }
            9 -> {
                val adapter = first as ContentListAdapter
                val holder = second as ContentListAdapter.ContentViewHolder

                // The listener receives the holder's itemLayout rather than the clicked view.
                val pos = holder.i()
                adapter.itemClickListener.onItemClick(pos, holder.itemLayout)
            }
            10 -> {
                val activity = first as MyPurchasesActivityK
                val bundle = second as MyPurchaseNew

                // Passes 1 where DialogActionClickListener passes 0.
                MyPurchasesActivityK.openPurchase(
                    activity,
                    1,
                    bundle.purchaseId,
                    bundle.purchaseName,
                    "Multiple Courses"
                )
            }

            11 -> {
                val click = first as Ref.BooleanRef
                val activity = second as NewCompProfileActivity

                // This is the same toggle as selector 12 in DialogActionClickListener. true shows
                // more and sets the flag to false; false shows less and sets it to true. The
                // loading dialog appears before each coroutine starts.
                if (click.element) {
                    click.element = false
                    LoadingDialog.show(activity, "Loading...")

                    j0.O(activity).launch(Dispatchers.Main) {
                        activity.showMoreTeacherCourses()
                    }

                } else {
                    click.element = true
                    LoadingDialog.show(activity, "Loading...")
                    j0.O(activity).launch(Dispatchers.Main) {
                        activity.showLessTeacherCourses()
                    }
                }
            }

            else -> {
                val binding = first as DialogFeedbackNewBinding
                val activity = second as Activity

                // Calls the same helper as selector 13 in DialogActionClickListener, with 2
                // instead of 1.
                androidx.compose.foundation.lazy.j0.k(2, activity, binding)
            }
        }
    }

}

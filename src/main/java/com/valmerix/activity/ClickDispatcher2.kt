/*
 * Routes one View.OnClickListener to ten numbered handlers plus a default. The value of kind picks
 * the branch, and target is cast to the type that branch expects, so a kind paired with the wrong
 * target throws ClassCastException at click time. Most branches log a FirebaseAnalytics event,
 * then close a dialog or start another screen. Kind 8 works with ItemClickDispatcher, which stores
 * the selected purchase and resets pageNumber to 1; each accepted click here then raises
 * pageNumber and reloads with that stored selection. The class keeps no state beyond its two
 * constructor values.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.databinding.DgBinding
import com.valmerix.databinding.ExpandableTextBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

// Click listener shared by several screens; kind selects the handler for target.
class ClickDispatcher2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Any kind outside 0 to 9 falls through to the final branch, which requires target to be an
     * Activity.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val ativityAnswerQuestionMap = target as AnswerQuestionActivity
                ativityAnswerQuestionMap.finish()
            }
            1 -> {
                // The dialog is read from the ObjectRef's element at click time, so a dialog
                // assigned to the ref after this listener was built is the one dismissed.
                val bottomSheetDialog = target as Ref.ObjectRef<*>
                (bottomSheetDialog.element as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }
            2 -> {
                val notificationActivity = target as NotificationActivity
                val bundle = Bundle()
                bundle.putString("Screen_Name", "Notification")
                notificationActivity.firebaseAnalytics.logEvent("Search_Icon_Click", bundle)
                notificationActivity.startActivity(
                    Intent(
                        notificationActivity,
                        SearchActivity::class.java
                    )
                )
            }
            3 -> {
                val self = target as PlansPurchaseFragment
                // Both failureDialog and firebaseAnalytics are forced non-null. The dialog is
                // closed first, then the contact-us view's own click handler runs through
                // performClick.
                val mFailureDialog = self.failureDialog!!
                mFailureDialog.dismiss()
                self.binding.layoutFailure.tvContactUs.performClick()
                val sharedPreference = self.firebaseAnalytics!!
                sharedPreference.logEvent("Sub_FailPop_contact_us", null)
            }
            4 -> {
                val fragment = target as LearnFragment
                fragment.firebaseAnalytics.logEvent("LearnScr_SwitchER_click", null)
                // activity!! throws if the fragment is detached. If starting the launch intent
                // throws, the catch opens fragment.appLink, or the Play Store page when that link
                // is empty, and shows a toast when no app can handle it.
                val pm = fragment.activity!!.packageManager
                if (pm != null) {
                    try {
                        fragment.startActivity(pm.getLaunchIntentForPackage("com.valmerix"))
                    } catch (e: Exception) {
                        val appDownloadIntent = Intent("android.intent.action.VIEW")
                        if (!TextUtils.isEmpty(fragment.appLink)) {
                            appDownloadIntent.data = Uri.parse(fragment.appLink)
                        } else {
                            appDownloadIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix")
                        }
                        if (appDownloadIntent.resolveActivity(pm) != null) {
                            fragment.startActivity(appDownloadIntent)
                        } else {
                            Toast.makeText(
                                fragment.activity,
                                StringResources.something_went_wrong,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            5 -> {
                val fragment = target as QuizScoreFragment
                fragment.practiceDialog.dismiss()
                val bundle = Bundle()
                bundle.putString("quizGuid", fragment.quizId)
                bundle.putString("courseId", fragment.courseId)
                bundle.putString("subCourseId", fragment.subCourseId)
                // The quiz, course and sub-course ids are passed on with secondAttempt true. The
                // hosting activity is finished right after the new screen starts, and the event is
                // logged last.
                bundle.putBoolean("secondAttempt", true)
                val intent = Intent(fragment.activity, TestActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                fragment.activity?.finish()
                fragment.firebaseAnalytics.logEvent("TestResultScr_practice_incorrect", null)
            }
            6 -> AnalysisFragNewKot.initViewsClick12(target as AnalysisFragNewKot, v)
            7 -> {
                // Forwards the click to rlContainer so that its own listener runs.
                val binding = target as DgBinding
                (binding.rlContainer as RelativeLayout).performClick()
            }
            8 -> {
                val activity = target as MyPurchasesActivityK
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore repeated clicks within one second
                if (currentTimeMillis - activity.lastClickTime > 1000L) {
                    activity.lastClickTime = currentTimeMillis
                    // Worked case: with lastClickTime 4,500, a click at 5,000 gives 500, which is
                    // not over 1,000, so nothing changes. A click at 6,000 passes, stores 6,000,
                    // raises pageNumber and reloads the stored position and purchase.
                    activity.pageNumber++
                    val position = activity.selectedPosition
                    val purchasesDatum = activity.selectedPurchasesData
                    activity.loadPurchaseDetails(position, purchasesDatum)
                }
            }
            9 -> {
                val binding = target as ExpandableTextBinding
                try {
                    // The skip label is compared as literal text, and any other text logs the
                    // continue event. An exception from logging is printed and the shared dialog
                    // is still dismissed; when that dialog is null, nothing is dismissed.
                    if (binding.tvSkip.text.toString() == "Skip") {
                        val context = AppContextHolder.appContext
                        FirebaseAnalytics.getInstance(context)
                            .logEvent("VidScr_practice_skip_click", null)
                    } else {
                        val context = AppContextHolder.appContext
                        FirebaseAnalytics.getInstance(context)
                            .logEvent("VidScr_practice_continue_click", null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val dialogNotificationParticipated = AppContextHolder.dialog
                dialogNotificationParticipated?.dismiss()
            }
            else -> com.truecaller.android.sdk.f.a(target as Activity)
        }
    }
}

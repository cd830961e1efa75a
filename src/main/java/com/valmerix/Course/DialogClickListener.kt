/*
 * Handles clicks from dialogs, bottom sheets and list items on several screens through one
 * listener, choosing a branch by an integer kind. The target and extra fields are untyped and cast
 * inside each branch, so they must match what that kind expects or the click throws
 * ClassCastException. Most branches dismiss or cancel a dialog, log an analytics event and start
 * or finish an activity. Any kind outside 0 to 10 runs the special-offer branch.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.j0
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.GroupChatActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.PhoneInputActivity
import com.valmerix.activity.SubscriptionPaymentActivity
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.adapter.MyCourseListAdapter
import com.valmerix.adapter.SearchResultAdapter
import com.valmerix.databinding.PracticeDeletedToastBinding
import com.valmerix.databinding.RelatedQuestionDialogBinding
import com.valmerix.datamodels.ContentItem2
import com.valmerix.service.DailyStudyReminder
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class DialogClickListener : View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 10 have their own branches, and every other value falls
     * through to the special-offer one.
     */
    val kind: Int
    /**
     * Main object the branch acts on: an activity, an adapter or a Ref, depending on kind.
     */
    val target: Any
    /**
     * Secondary object for the branch: a dialog, view binding, EditText, view holder, content item
     * or SharedPreferences.
     */
    val extra: Any

    constructor(kind: Int, target: Any, extra: Any) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * Shortcut for kind 10: the activity becomes the target and the sheet the extra.
     */
    constructor(bottomSheetDialog: BottomSheetDialog, activity: Activity) {
        this.kind = 10
        this.target = activity
        this.extra = bottomSheetDialog
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> { // cancel the scheduled course reminder

                val activity = target as CourseActivity
                val dialog = extra as BottomSheetDialog

                // The PendingIntent is rebuilt with the DailyStudyReminder receiver and the course
                // id as request code, because AlarmManager.cancel only removes an alarm whose
                // PendingIntent matches on request code and intent. A course id that is not a
                // number makes parseInt throw NumberFormatException before anything is cancelled.
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val notificationIntent = Intent(activity, DailyStudyReminder::class.java)
                val oldNotifID = Integer.parseInt(activity.viewModel.courseId)
                val pendingIntent = PendingIntent.getBroadcast(activity, oldNotifID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val oldId = Integer.parseInt(activity.viewModel.courseId)
                val courseScheduledId = activity.getScheduledIds()
                activity.cancelScheduledDays()
                // Drops this course id from the scheduled list, which is saved back as JSON under
                // course_scheduled_id; commit writes synchronously, unlike apply.
                courseScheduledId.remove(oldId)

                activity.viewModel.getDefaultPreferences().edit()
                    .putString("course_scheduled_id", Gson().toJson(courseScheduledId))
                    .commit()
                val toastBinding = PracticeDeletedToastBinding.inflate(activity.getLayoutInflater())
                val finaltoast = Toast(activity)
                // Shows the custom toast stretched across the top of the screen, 80 pixels below
                // the edge.
                finaltoast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 80)
                finaltoast.setDuration(Toast.LENGTH_LONG)
                finaltoast.setView(toastBinding.getRoot())
                finaltoast.show()
                alarmManager.cancel(pendingIntent)
                dialog.cancel()
            }
            1 -> { // DOC_VIEWER_CANCEL

                val activity = target as DocViewerActivity
                val shareDialog = extra as BottomSheetDialog

                activity.getMContVModel().getFirebaseAnalytics().logEvent("Share_popup1_cancel", null)
                shareDialog.dismiss()
            }
            2 -> { // related question dialog cancel

                // The dialog is read from the Ref's element at click time, so the Ref can be
                // filled after this listener is created.
                val bottomSheetRef = target as Ref.ObjectRef<*>
                val binding = extra as RelatedQuestionDialogBinding

                (bottomSheetRef.element as BottomSheetDialog).cancel()
                binding.relatedQuestionContainer.setVisibility(View.GONE)
            }
            3 -> { // GET_SHARE_DIALOG

                val activity = target as GroupChatActivity
                val shareDialog = extra as BottomSheetDialog

                activity.firebaseAnalytics.logEvent("Share_popup1_share", null)
                // Dismissing is skipped when the activity is finishing or destroyed, since the
                // sheet's window may already be gone; share(0) runs either way.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    shareDialog.dismiss()
                }
                activity.share(0)
            }
            4 -> {

                val activity = target as SubCourseActivity
                val dialog = extra as Dialog

                dialog.dismiss()
                // RESULT_OK is set before finish so the calling screen receives it.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            5 -> { // REFERRAL_DIALOG (SubscriptionPaymentActivity)

                val paymentActivity = target as SubscriptionPaymentActivity
                val edtCode = extra as EditText

                // The trim with it <= ' ' strips leading and trailing spaces and control
                // characters, so "  AB12\n" becomes "AB12". An empty result does nothing and
                // leaves the dialog open.
                val referralCode = edtCode.getText().toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(referralCode)) {
                    paymentActivity.referralDialog?.dismiss()
                    // This variant passes "0" as the second argument to applyReferralCode; the
                    // SubscriptionPaymentBaseClass branch calls the one-argument version.
                    paymentActivity.applyReferralCode(referralCode, "0")
                    paymentActivity.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code_apply", null)
                }
            }
            6 -> { // REFERRAL_DIALOG (SubscriptionPaymentBaseClass)

                val paymentActivity = target as SubscriptionPaymentBaseClass
                val edtCode = extra as EditText

                val referralCode = edtCode.getText().toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(referralCode)) {
                    paymentActivity.referralDialog?.dismiss()
                    paymentActivity.applyReferralCode(referralCode)
                    paymentActivity.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code_apply", null)
                }
            }
            7 -> { // course list item click

                val adapter = target as MyCourseListAdapter
                val holder = extra as RecyclerView.ViewHolder

                // clickCount stops at 2. The first two clicks raise it to 1 and 2, and from the
                // second click on the hint animation is cancelled and hidden each time. The count
                // is written to preferences after every click, and the click is then forwarded
                // with the holder's current adapter position.
                val count = adapter.clickCount
                if (count < 2) {
                    adapter.clickCount++
                }
                if (adapter.clickCount == 2) {
                    val courseHolder = holder as MyCourseListAdapter.ViewHolder
                    if (courseHolder.binding.ivClickAnim.isAnimating) {
                        courseHolder.binding.ivClickAnim.cancelAnimation()
                    }
                    courseHolder.binding.ivClickAnim.setVisibility(View.GONE)
                }
                adapter.preferences.edit().putInt("my_course_list_click_count", adapter.clickCount).apply()
                adapter.clickListener.onItemClick(holder.adapterPosition, v)
            }
            8 -> { // SEARCH_HOLDER_CLICK

                val adapter = target as SearchResultAdapter
                val item = extra as ContentItem2

                val bundle = Bundle()
                bundle.putLong("conId", item.getConId().toLong())
                bundle.putString("contentType", item.getType())
                bundle.putString("click_src", "Search Content")
                bundle.putString("click_src_name", "Search")
                bundle.putInt("bundleId", adapter.bundleId)
                var intent = Intent(adapter.activity, DocViewerActivity::class.java)
                // Types v and c, in any letter case, open ContentDisplayActivity; every other type
                // opens DocViewerActivity with the same extras.
                if (item.getType().equals("v", ignoreCase = true) || item.getType().equals("c", ignoreCase = true)) {
                    intent = Intent(adapter.activity, ContentDisplayActivity::class.java)
                }
                intent.putExtras(bundle)
                adapter.activity.startActivity(intent)
                CommonUtil.logContentClick(adapter.activity, "Search Content", item.getType())
            }
            9 -> { // MyPurchases POPUP

                val activity = target as MyPurchasesActivityK
                val dialog = extra as BottomSheetDialog

                activity.firebaseAnalytics.logEvent("Popup_LearnEarn_share_click", null)
                // Uses the same guard as the group-chat share: the learn-and-earn share still
                // starts when the sheet is not dismissed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss()
                }
                CommonUtil.shareLearnAndEarn(activity)
            }
            10 -> { // phone input prompt

                val activity = target as Activity
                val dialog = extra as BottomSheetDialog
                dialog.dismiss()
                val intent = Intent(activity, PhoneInputActivity::class.java)
                activity.startActivity(intent)
                // When the prompt is shown from PhoneInputActivity itself, that instance finishes
                // so the new one takes its place.
                if (activity is PhoneInputActivity) activity.finish()
            }
            else -> { // SPECIAL_OFFER

                val activity = target as Activity
                // Here extra is a SharedPreferences; catId and catName fall back to "0" when
                // missing.
                val bundle = extra as SharedPreferences

                // Without a login only j0.e0 is called and no payment screen opens. Logged-in
                // users go to PaymentBaseActivity with course id "0", a fixed invite code and the
                // plan held in CommonUtil.selectedPlan.
                if (!CommonUtil.isLoggedIn(activity)) {
                    j0.e0(activity)
                } else {
                    FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_plans_claim_click", null)
                    val bundle1 = Bundle()
                    bundle1.putString("catId", bundle.getString("catId", "0"))
                    bundle1.putString("catName", bundle.getString("catName", "0"))
                    bundle1.putString("courseId", "0")
                    bundle1.putString("inviteCode", "WELCOME200")
                    bundle1.putString("source", "special offer popup")
                    bundle1.putInt("selectedPlan", CommonUtil.selectedPlan)
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle1)
                    activity.startActivity(intent)
                }
            }
        }
    }
}

/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and a numeric kind, and onClick casts the target to the type that kind expects and
 * runs that screen's action. Kinds 0 to 11 each have a branch, and any other kind treats the
 * target as a Dialog and dismisses it. The caller that creates the listener sets the kind and
 * target pair, and a mismatched pair throws ClassCastException on the first click, not at
 * construction.
 */
package com.valmerix.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.valmerix.R
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragment.ExitPopupHolder
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.TestFragment
import com.valmerix.fragment.QuizFragment
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil

class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val owner = target
        when (kind) {
            // Reaches the activity that encloses the resolver through its outer reference and
            // fetches content again with an empty argument.
            0 -> (owner as ContentPageActivity.PageResponseResolver).`this$0`.fetchContent("")

            1 -> (owner as JoinNewCourseActivity).progressDialog.dismiss()

            2 -> (owner as TestCourseActivity).onBackPressed()

            // Nothing happens when the adapter's listener is null.
            3 -> (owner as FlashCardAdapter).listener?.onItemClick()

            4 -> {
                val fragment = owner as LearnFragment
                fragment.firebaseAnalytics.logEvent("LearnScr_renew_ad_click", null)
                CommonUtil.Companion.trackUpgradeSource(fragment.activity, "Learn Tab Renew Reminder")
                val bundle = Bundle()
                // When a bundle category is set, its id and category are sent. Otherwise the
                // fragment's own catId is used and no bundleId is put.
                if (!TextUtils.isEmpty(fragment.bundleCatId)) {
                    try {
                        // A bundleId of "12" is put as 12. A value that is not an integer, such as
                        // "abc", throws NumberFormatException, which is swallowed, so the payment
                        // screen gets catId without bundleId.
                        bundle.putInt("bundleId", Integer.valueOf(fragment.bundleId))
                    } catch (e: Exception) {
                    }
                    bundle.putString("catId", fragment.bundleCatId)
                } else {
                    bundle.putString("catId", fragment.catId)
                }
                bundle.putString("catName", fragment.catName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Renew Reminder")
                // Passes the reminder text currently shown, so the payment screen receives the
                // same wording the user clicked.
                bundle.putString("ad_text", fragment.binding.layoutRenewReminder.tvAdText.text.toString())
                val intent = Intent(fragment.activity, SubscriptionPaymentActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }

            5 -> {
                // The fragment outside the holder owns both the dialog and the activation views
                // updated below.
                val fragment = (owner as ExitPopupHolder).`this$0`
                fragment.activationDialog.dismiss()
                val tvCongrats = fragment.binding.layoutActivation.tvCongrats as TextView
                tvCongrats.text = String.format(
                    "Congrats %s!",
                    CommonUtil.Companion.getUserName(fragment.activity)
                )
                fragment.binding.layoutActivation.tvMessage.text = CommonUtil.Companion.fromHtml(
                    String.format(
                        "You\u2019re all set for your %s preparation<br>Happy learning with StudyNest!",
                        fragment.catName
                    )
                )
                fragment.binding.layoutActivation.llActivated.visibility = View.VISIBLE
                // Completion is recorded in three places under one key: the in-memory flag,
                // activationMap, and the call with defaultPreferences.
                fragment.isActivationComplete = true
                fragment.activationMap.put("USER_ACTIVATION_COMPLETE_NEW", true)
                androidx.activity.o.i(fragment.defaultPreferences, "USER_ACTIVATION_COMPLETE_NEW", true)
            }

            6 -> {
                val fragment = owner as LearnFragmentNew
                // Requires the fragment to be attached to a HomeActivity. A null activity makes
                // the !! below throw.
                val activity = fragment.activity as HomeActivity?
                activity!!.findViewById<TextView>(R.id.tvDarkMode).performClick()
            }

            7 -> {
                val fragment = (owner as QuizFragment.QuestionListClickListener).`this$0`
                fragment.dialog.dismiss()
                // The pager switch is skipped when the fragment is detached, but the dialog is
                // still dismissed.
                if (fragment.activity != null) {
                    (fragment.activity as TestResultActivity).binding.viewPager.currentItem = 1
                }
            }

            8 -> {
                val fragment = owner as TestFragment
                // Toggles the not-attempted filter. The first click selects it and filters with
                // "0". A second click clears both tabs and restores the full list.
                if (!fragment.binding.tvNotAttempted.isSelected) {
                    fragment.binding.tvAttempted.isSelected = false
                    fragment.binding.tvNotAttempted.isSelected = true
                    fragment.firebaseAnalytics.logEvent("SubCourse_test_fltr_notAtmpt_click", null)
                    val adapter = fragment.testAdapter
                    adapter.ItemFilter().filter("0")
                } else {
                    fragment.binding.tvAttempted.isSelected = false
                    fragment.binding.tvNotAttempted.isSelected = false
                    fragment.testAdapter.updateList(fragment.testList)
                    fragment.binding.rvTests.visibility = View.VISIBLE
                    // Hides the empty-state view in case the previous filter had left it showing.
                    fragment.binding.layoutEmpty.llEmpty.visibility = View.GONE
                }
            }

            9 -> AnalysisFragNewKot.onViewClick(owner as AnalysisFragNewKot, view)

            10 -> {
                val activity = owner as FlashCardActivityNew
                val bundle = Bundle()
                // Both values fall back to "0" when missing. The !! throws if defaultPreferences
                // is null.
                bundle.putString("catId", activity.defaultPreferences!!.getString("catId", "0"))
                bundle.putString("catName", activity.defaultPreferences!!.getString("catName", "0"))
                bundle.putString("courseId", "0")
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            11 -> {
                val context = owner as NewCompProfileActivity
                context.startActivity(Intent(context, JoinNewCourseActivity::class.java))
            }

            else -> (owner as Dialog).dismiss()
        }
    }
}

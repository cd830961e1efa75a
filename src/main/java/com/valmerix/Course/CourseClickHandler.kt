/*
 * Dispatches clicks for many screens through one listener class: the target object and integer
 * clickType fixed at construction decide, on each click, which cast is made and which action runs.
 * Several branches share one pattern: check connectivity, fill a Bundle with catId, catName,
 * courseId and source, then start PaymentBaseActivity. Others only close a screen or dialog. Type
 * 10 builds a bottom sheet whose buttons get further listeners built with the same activity and
 * dialog, and type 11 validates a form before storing the values in a view model and navigating.
 * Any clickType not listed casts target to Bank.
 */
package com.valmerix.Course

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.activity.ActivationDialogListener
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.ContentPageActivity
import com.valmerix.activity.ImageViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.databinding.GiftUserDetailsBinding
import com.valmerix.databinding.InfinityFaqBinding
import com.valmerix.databinding.LearnEarnPopupBinding
import com.valmerix.databinding.CourseHeaderBinding
import com.valmerix.databinding.MyPurchasesBinding
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.leaderboardgroupchat.AttachContentActivity
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.gifting.ui.AddUserGiftingDetailsFragments
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.custombrowser.Bank

// Click listener shared by several screens; clickType selects the action run on target.
class CourseClickHandler(@JvmField val target: Any, @JvmField val clickType: Int) : View.OnClickListener {
    /**
     * A clickType paired with the wrong target type is only detected here, as a ClassCastException
     * thrown on click.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val frag = target as SubCourseActivity
                // When offline, no payment screen opens and nothing is logged; the activity is
                // handed to j0.e0 instead.
                if (!CommonUtil.isNetworkAvailable(frag.context)) {
                    androidx.appcompat.app.j0.e0(frag.activity)
                } else {
                    CommonUtil.trackEvent(frag.context, "Dynamic Test")
                    val bundle = Bundle()
                    // courseId "0" is sent alongside the real category, while source and the
                    // logged event identify this entry point to the payment screen.
                    bundle.putString("catId", frag.mainActivity().catId)
                    bundle.putString("catName", frag.mainActivity().catName)
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "Dynamic Test Screen")
                    val intent = Intent(frag.context, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    frag.startActivity(intent)
                    // firebaseAnalytics is force-unwrapped, so this throws if it is null; it runs
                    // after the payment screen has already been started.
                    frag.mainActivity().firebaseAnalytics!!.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null)
                }
            }
            1 -> {
                val frag = target as AskValmerixAi
                frag.firebaseAnalytics!!.logEvent("AskAI_chatScr_ask_ques", null)
                frag.finish()
            }
            2 -> {
                val frag = target as ContentPageActivity
                // Unlike type 0, there is no connectivity check, and catId and catName are both
                // "0"; bundleId and isInfinity pass the current content context to the payment
                // screen.
                CommonUtil.trackEvent(frag.appContext, "Document reading Limit")
                val bundle = Bundle()
                bundle.putString("catId", "0")
                bundle.putString("catName", "0")
                bundle.putString("courseId", "0")
                bundle.putString("source", "Content limit popup")
                bundle.putString("ad_text", "Maximum Content limit reached")
                bundle.putInt("bundleId", frag.bundleId)
                bundle.putBoolean("isInfinity", frag.isInfinity)
                val intent = Intent(frag.appContext, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                frag.startActivity(intent)
                // The content page finishes right after payment is launched, so going back from
                // payment does not return here; the logging below still runs because finish does
                // not end the current method.
                frag.finish()
                val bundle1 = Bundle()
                bundle1.putString("Activity", "ContentPageActivity_Depricated")
                frag.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle1)
            }
            3 -> {
                (target as ImageViewerActivity).finish()
            }
            4 -> {
                // Shows the FAQ input, list, header and footer together and hides the loading
                // view, switching the sheet from its loading state to its loaded state.
                val binding = target as InfinityFaqBinding
                binding.faqInput.visibility = View.VISIBLE
                binding.faqList.visibility = View.VISIBLE
                binding.faqHeader.visibility = View.VISIBLE
                binding.faqFooter.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
            }
            5 -> {
                (target as Dialog).dismiss()
            }
            6 -> {
                val frag = target as CourseSubFragment
                frag.shareDialog.dismiss()
                CommonUtil.trackShare(frag.requireActivity(), "Course Screen Normal Share")
                frag.selectTab(1)
                // Same flow as type 0 of CourseActionListener, but on the fragment: an empty or
                // null shareText calls shareFallback with 0, 16, true; otherwise the existing text
                // is shared with a screenshot.
                if (TextUtils.isEmpty(frag.shareText))
                    frag.shareFallback(0, 16, true)
                else
                    frag.takeAndShareScreenshot(0, frag.shareText)
            }
            7 -> {
                val frag = target as LearnFragment
                // Fewer than 4 unattempted tests opens RecommendedTestActivity, and 4 or more
                // opens UnAttemptedTestActivity; for example, a count of 3 goes to recommended
                // tests and 4 to unattempted tests.
                if (frag.unattemptedCount < 4) {
                    frag.startActivity(Intent(frag.activity, RecommendedTestActivity::class.java))
                } else {
                    frag.startActivity(Intent(frag.activity, UnAttemptedTestActivity::class.java))
                }
            }
            8 -> {
                val frag = target as RecommendedCourseFragment
                CommonUtil.trackEvent(frag.activity, "LearnTab Header Course")
                val bundle = Bundle()
                bundle.putString("catId", frag.savedCatId)
                bundle.putString("catName", frag.savedCatName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Header Course")
                // The header binding is cast to CourseHeaderBinding, and its ad text is read
                // twice: once for the payment extras and once for the analytics bundle.
                bundle.putString("ad_text", (frag.binding.header as CourseHeaderBinding).adText.text.toString())
                val intent = Intent(frag.activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                // activity is force-unwrapped, so a detached fragment throws here; the reorder
                // flag is set only when REORDER_TASKS is granted, otherwise the intent keeps
                // default flags.
                if (ContextCompat.checkSelfPermission(
                        frag.activity!!,
                        Manifest.permission.REORDER_TASKS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                frag.startActivity(intent)
                val bundle1 = Bundle()
                bundle1.putString("Ad_Text", (frag.binding.header as CourseHeaderBinding).adText.text.toString())
                frag.analytics.logEvent("LearnScr_headerCourseScr_Infinity_Ad_c", bundle1)
            }
            9 -> {
                val frag = target as AttachContentActivity
                frag.finish()
            }
            10 -> {
                val frag = target as MyPurchasesActivityK
                if (!CommonUtil.isNetworkAvailable(frag)) {
                    androidx.appcompat.app.j0.e0(frag)
                } else {
                    frag.analytics.logEvent("More_Rewards_LearnEarn", null)
                    val binding = frag.binding as MyPurchasesBinding
                    // Branches on the displayed money text. If it equals the your_valmerix_money
                    // string, the payment screen opens with the stored catId and catName (default
                    // "0"). Otherwise the learn-and-earn sheet is built.
                    if (binding.emoneyRow.emoneyValue.text == frag.getString(R.string.your_valmerix_money)) {
                        val bundle = Bundle()
                        bundle.putString("catId", frag.sharedPrefs!!.getString("catId", "0"))
                        bundle.putString("catName", frag.sharedPrefs!!.getString("catName", "0"))
                        bundle.putString("courseId", "0")
                        val bIntent = Intent(frag, PaymentBaseActivity::class.java)
                        bIntent.putExtras(bundle)
                        frag.startActivity(bIntent)
                    } else {
                        val _binding = LearnEarnPopupBinding.inflate(frag.layoutInflater)
                        frag.analytics.logEvent("Popup_LearnEarn_view", null)
                        _binding.title.setText(R.string.learn_earn)
                        _binding.overlay.visibility = View.VISIBLE
                        // The coupon code is shown only when a non-empty user_coupon_code is
                        // stored; otherwise the layout's own text stays.
                        if (!TextUtils.isEmpty(frag.sharedPrefs!!.getString("user_coupon_code", ""))) {
                            val sCouponCode = frag.sharedPrefs!!.getString("user_coupon_code", "")
                            _binding.couponCode.text = sCouponCode
                        }
                        val sEmoney = frag.sharedPrefs!!.getString("converted_earn_emoney", "")
                        // All four step texts are rewritten only when converted_earn_emoney is
                        // stored. The amount appears in steps 1 and 4, and the br and b tags are
                        // rendered through CommonUtil.fromHtml; with no stored value the layout's
                        // default step texts remain.
                        if (!TextUtils.isEmpty(sEmoney)) {
                            val s1 = "Share your invite code and<br>earn $sEmoney for every<br>friend you invite"
                            val text1 = CommonUtil.fromHtml(s1)
                            _binding.step1Text.text = text1

                            val s2 = "<b>Invite your friends<br></b> to study<br> on ValmeRix App"
                            val text2 = CommonUtil.fromHtml(s2)
                            _binding.step2Text.text = text2

                            val s3 = "<b>Friend signs up<br></b>using your<br>invite link/code"
                            val text3 = CommonUtil.fromHtml(s3)
                            _binding.step3Text.text = text3

                            val s4 = "You both get<br><b>$sEmoney as ValmeRix<br>Money</b>"
                            val text4 = CommonUtil.fromHtml(s4)
                            _binding.step4Text.text = text4
                        }
                        val courseSharePopup = BottomSheetDialog(frag)
                        courseSharePopup.setContentView(_binding.root)
                        // Opens the sheet fully expanded rather than at its peek height.
                        courseSharePopup.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                        // Share, close and overlay each get a different listener class and type
                        // code, all built with the same activity and dialog.
                        _binding.shareButton.setOnClickListener(LearnEarnClickListener(10, frag, courseSharePopup))
                        _binding.closeButton.setOnClickListener(DialogClickListener(9, frag, courseSharePopup))

                        _binding.overlay.setOnClickListener(ActivationDialogListener(4, frag, courseSharePopup))
                        try {
                            // Showing a dialog on a finishing or destroyed activity fails, so the
                            // sheet is skipped then; any exception that still occurs is caught and
                            // printed, and Share_popup1_view is logged only after a successful
                            // show.
                            if (!frag.isFinishing && !frag.isDestroyed) {
                                courseSharePopup.show()
                                frag.analytics.logEvent("Share_popup1_view", null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            11 -> {
                val frag = target as AddUserGiftingDetailsFragments
                FirebaseAnalytics.getInstance(frag.requireContext()).logEvent("Popup_gift_user_details_proceed_click", null)
                val binding = frag.binding as GiftUserDetailsBinding
                when {
                    // Checks run in order and only the first failing one sets an error; for
                    // example, an empty name stops before the email is checked. This code never
                    // clears an error set by an earlier click.
                    binding.nameInput.text?.isEmpty() == true -> {
                        binding.nameLayout.error = "Please enter name"
                    }

                    binding.emailInput.text?.isEmpty() == true -> {
                        binding.emailLayout.error = "Please enter email"
                    }

                    // Reached only once the email is non-empty; the whole text must match the
                    // platform EMAIL_ADDRESS pattern.
                    !Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.text.toString()).matches() -> {
                        binding.emailLayout.error = "Enter your valid email"
                    }

                    binding.phoneInput.text?.isEmpty() == true -> {
                        binding.phoneLayout.error = "Please enter contact number"
                    }

                    // The platform PHONE pattern is turned into a Kotlin Regex, and matches
                    // requires the entire input to fit it, not just a part.
                    !Patterns.PHONE.toString().toRegex().matches(binding.phoneInput.text.toString()) -> {
                        binding.phoneLayout.error = "Enter your valid mobile number"
                    }

                    else -> {
                        val bundle = Bundle()
                        // viewModel is force-unwrapped; the raw, untrimmed inputs are stored
                        // there, and the bundle passed to navigation carries no data.
                        frag.viewModel!!.email = binding.emailInput.text.toString()
                        frag.viewModel!!.name = binding.nameInput.text.toString()
                        frag.viewModel!!.phone = binding.phoneInput.text.toString()
                        com.payu.gpay.utils.c.n(frag)
                            .l(R.id.action_addUserGiftingDetailsFragments_to_selectPlanFragment, bundle)
                    }
                }
            }
            else -> {
                // Reached for any clickType outside 0 to 11, so target must then be a Bank.
                Bank.T(target as Bank, v)
            }
        }
    }
}

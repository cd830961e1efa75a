/*
 * Dispatches item taps from four different lists through one ItemClickCallback, with caseId
 * deciding how owner and items are cast. Case 0 applies a coupon from the coupon dialog. Case 1
 * opens a recommended course from the learn tab. Case 2 opens a suggested test, document or video
 * from the quiz score screen. Any other value opens a related course from the competition profile
 * screen. Each branch casts owner and items without checks, so a listener built with the wrong
 * pair for its case throws ClassCastException on the first tap.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.base.ConnectionChecker
import com.valmerix.callback.ItemClickCallback
import com.valmerix.datamodels.Coupon
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import java.util.ArrayList

class ListItemClickListener(
    val caseId: Int,
    val owner: Any,
    val items: List<*>
) : ItemClickCallback {

    /**
     * This constructor fixes caseId at 3, which takes the else branch, the same branch any value
     * outside 0 to 2 takes.
     */
    constructor(items: ArrayList<*>, owner: NewCompProfileActivity) : this(3, owner, items)

    override fun onItemClicked(i: Int, view: View) {
            when (caseId) {
                0 -> {
                    val couponHelper = owner as CouponDialogHelper
                    val arrayList = items as ArrayList<*>
                    // A position of -1, or one at or past the end, is ignored. For example, i = 3
                    // on a three-item list returns before anything is logged.
                    if (i <= -1 || i >= arrayList.size) {
                        return
                    }
                    val storeData =
                        couponHelper.activity
                    storeData.firebaseAnalytics.logEvent("SubScr_coupon_apply_click", null)
                    // The coupon code is passed unchanged, while the discount is passed as text
                    // formatted by the activity's decimalFormat, so its look follows that pattern.
                    storeData.applyCoupon(
                        (arrayList[i] as Coupon).getCode(),
                        storeData.decimalFormat.format(
                            (arrayList[i] as Coupon).getDiscount()
                        )
                    )
                    if (!storeData.isFinishing) {
                        storeData.couponDialog?.dismiss()
                    }
                }
                1 -> {
                    val learnFragmentNew = owner as LearnFragmentNew
                    // Connectivity is checked before the position, so an offline tap returns early
                    // with nothing opened or logged.
                    if (!ConnectionChecker.isConnected(learnFragmentNew.requireActivity())) {
                        androidx.activity.result.c.g(learnFragmentNew, "requireActivity()")
                        return
                    }
                    if (i <= -1 || i >= items.size) {
                        return
                    }
                    view.isClickable = true
                    view.isEnabled = true
                    androidx.compose.foundation.w.I(
                        learnFragmentNew.requireActivity(),
                        (items[i] as Course).getCourseId(),
                        (items[i] as Course).getImage(),
                        (items[i] as Course).getTitle(),
                        (items[i] as Course).getCourseType()
                    )
                    learnFragmentNew.isCourseOpened = true
                    learnFragmentNew.firebaseAnalytics!!.logEvent("Sub_courses_for_you_click", null)
                }
                2 -> {
                    val quizScoreFragment = owner as QuizScoreFragment
                    val arrayList2 = items as ArrayList<*>
                    // The type is read before any branch. A "q" in any case means a test, and
                    // every other value, including an empty one, falls to the document and video
                    // branch.
                    val type = (arrayList2[i] as ContentPageList).getType()
                    val bundle = Bundle()
                    bundle.putString("Clicked_Index", i.toString())
                    quizScoreFragment.firebaseAnalytics.logEvent("TestResultScr_docvid_improve_click", bundle)
                    val contentPageList = arrayList2[i] as ContentPageList
                    if (!TextUtils.isEmpty(type) && type.equals("q", ignoreCase = true)) {
                        // The test id is preferred, and the numeric content id is used as text
                        // only when it is empty. For example, an empty test id with conId 42 gives
                        // "42".
                        val contentId = if (TextUtils.isEmpty(contentPageList.getTestId()))
                            (contentPageList.getConId()).toString()
                        else
                            contentPageList.getTestId()

                        // A locked test leads to the payment screen instead. It sends the id as
                        // "did=" followed by the chosen id, plus the category, bundle id,
                        // isInfinity and a locked-test loader message.
                        if (contentPageList.isLocked()) {
                            CommonUtil.Companion.savePaymentClickSource(
                                quizScoreFragment.activity, "Paid Content"
                            )
                            val bundle2 = Bundle()
                            bundle2.putString("courseId", quizScoreFragment.courseId)
                            bundle2.putString("catId", quizScoreFragment.catId)
                            bundle2.putString("catName", quizScoreFragment.catName)
                            bundle2.putString("source", "Paid Test")
                            bundle2.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package")
                            bundle2.putString("id", "did=$contentId")
                            bundle2.putInt("bundleId", quizScoreFragment.bundleId)
                            bundle2.putBoolean("isInfinity", quizScoreFragment.isInfinity)
                            val paymentIntent = Intent(quizScoreFragment.activity, PaymentBaseActivity::class.java)
                            paymentIntent.putExtras(bundle2)
                            quizScoreFragment.startActivity(paymentIntent)
                        } else {
                            // An unlocked test hands over the chosen id, the course id, the whole
                            // docsVideosList as Gson JSON and this item's index in that list. The
                            // index is found by equality and is -1 if the item is absent. The
                            // literal 3 and the quiz id as text follow.
                            androidx.compose.foundation.w.N(
        quizScoreFragment.activity,
        contentId,
        "",
                                quizScoreFragment.courseId,
        Gson().toJson(quizScoreFragment.docsVideosList),
        quizScoreFragment.docsVideosList!!.indexOf(contentPageList),
        3,
        quizScoreFragment.quizId.toString()
    )
                        }
                    } else {
                        // The click source is saved with the type, so the next screen's source
                        // record says whether a document or a video was opened.
                        CommonUtil.Companion.saveContentClickSource(
                            quizScoreFragment.activity,
                            "Test Result Screen",
                            type
                        )
                        var intent =
                            Intent(quizScoreFragment.activity, DocViewerActivity::class.java)
                        // Types "v" and "c" open ContentDisplayActivity, and every other non-test
                        // type stays with DocViewerActivity.
                        if (type.equals("v", ignoreCase = true) || type.equals("c", ignoreCase = true)) {
                            intent = Intent(
                                quizScoreFragment.activity,
                                ContentDisplayActivity::class.java
                            )
                        }
                        val bundle3 = Bundle()
                        bundle3.putLong("conId", contentPageList.getConId())
                        bundle3.putString("contentType", type)
                        bundle3.putString("docsVideosList", Gson().toJson(quizScoreFragment.docsVideosList))
                        bundle3.putInt("position", quizScoreFragment.docsVideosList!!.indexOf(contentPageList))
                        bundle3.putString("click_src", "Test Result Screen")
                        bundle3.putString("click_src_name", "Up Next")
                        bundle3.putInt("bundleId", quizScoreFragment.bundleId)
                        // sourceType 3 and the quiz id are the same origin values given to
                        // unlocked tests above, so both routes report the test result screen
                        // alike.
                        bundle3.putInt("sourceType", 3)
                        bundle3.putString("sourceId", quizScoreFragment.quizId.toString())
                        intent.putExtras(bundle3)
                        quizScoreFragment.startActivity(intent)
                    }
                }
                else -> {
                    val arrayList3 = items as ArrayList<*>
                    val newCompProfileActivity =
                        owner as NewCompProfileActivity
                    // Positions outside the list are dropped, just as in the coupon and learn-tab
                    // cases.
                    if (i <= -1 || i >= arrayList3.size) {
                        return
                    }
                    val course = arrayList3[i] as Course
                    androidx.compose.foundation.w.H(
                        newCompProfileActivity,
                        course.getCourseId()
                    )
                }
            }
        }
}

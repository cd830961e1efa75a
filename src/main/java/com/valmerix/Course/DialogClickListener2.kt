/*
 * Handles two unrelated clicks chosen by caseId, and reads the three Any fields as different types
 * in each case. Case 0 reads a SubCourseActivity's attempt-options bottom sheet: unsubscribed
 * users either trigger a dynamic test count request or are sent to the payment screen, while
 * subscribed users start a dynamic test or apply one of the view model's test filters. In both
 * cases the sheet, held in an ObjectRef, is dismissed once an action is taken. Any other caseId
 * treats the fields as a PopularTestAdapter, its view holder and a CourseOption, and opens
 * TestCourseActivity for that course.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.valmerix.AnimResources
import com.valmerix.activity.DynamicPopularTestActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.TestCourseActivity
import com.valmerix.adapter.PopularTestAdapter
import com.valmerix.databinding.AttemptOptionsBinding
import com.valmerix.datamodels.CourseItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

import kotlin.jvm.internal.Ref

/**
 * The casts happen inside onClick, so a caseId paired with objects of the wrong types fails only
 * when the view is clicked.
 */
class DialogClickListener2(val caseId: Int, val owner: Any, val binding: Any, val dialog: Any) :
    View.OnClickListener {


    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val activity = owner as SubCourseActivity
                val attemptBinding = binding as AttemptOptionsBinding
                val dialogRef = dialog as Ref.ObjectRef<*>
                // Only an explicit false takes the unsubscribed path; a null isSubscribed value is
                // handled as subscribed.
                if (activity.getViewModel().isSubscribed.value == false) {
                    // The sheet stays open here, and the request result is left to
                    // DynamicTestCountResolver.
                    if (attemptBinding.rbDynamicTest.isChecked) {
                        val builder = CommonParams.Builder()
                        builder.add(activity.userCacheManager?.getUserData()?.getToken(), "token")
                        builder.add("YOUR_API_KEY", "apiKey")
                        val params = CommonParams(builder)
                        RestClient.getApiService().getUserDynamicTestCount(
                            params.toMap()
                        ).enqueue(DynamicTestCountResolver(activity, activity.getActivity(), params.toString()))
                    } else if (attemptBinding.rbFirstOption.isChecked || attemptBinding.rbSecondOption.isChecked || attemptBinding.rbThirdOption.isChecked) {
                        // Any of the three attempt-again options sends an unsubscribed user to
                        // payment with source "Attempted Tests", and the sheet is then closed.
                        val bundle2 = Bundle().apply {
                            putString("catId", activity.getViewModel().catId)
                            putString("catName", activity.getViewModel().catName)
                            putInt("bundleId", activity.bundleId)
                            putString("source", "Attempted Tests")
                            putString("loader", "Attempt Again \nFeature of ValmeRix Infinity Package")
                            putBoolean("loader_icon_Invisible", true)
                        }
                        val intent10 = Intent(activity.getActivity(), PaymentBaseActivity::class.java)
                        intent10.putExtras(bundle2)
                        activity.startActivity(intent10)
                        (dialogRef.element as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                    } else {
                        // With no option checked the sheet stays open and a toast asks for a
                        // choice.
                        Toast.makeText(activity.getActivity(), "Please select an option", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (attemptBinding.rbDynamicTest.isChecked) {
                        // The dynamic test starts with true, and the sheet is closed after the
                        // call returns.
                        activity.startDynamicTest(true)
                        (dialogRef.element as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                    } else if (attemptBinding.rbFirstOption.isChecked) {
                        // The options map to testFilters indexes 1, 2 and 3, so rbSecondOption
                        // applies testFilters[2], and index 0 is never used from this sheet.
                        activity.applyTestFilter(activity.getViewModel().testFilters[1])
                        (dialogRef.element as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                    } else if (attemptBinding.rbSecondOption.isChecked) {
                        activity.applyTestFilter(activity.getViewModel().testFilters[2])
                        (dialogRef.element as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                    } else if (attemptBinding.rbThirdOption.isChecked) {
                        activity.applyTestFilter(activity.getViewModel().testFilters[3])
                        (dialogRef.element as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                    } else {
                        Toast.makeText(activity.getActivity(), "Please select an option", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                val adapter = owner as PopularTestAdapter
                val holder = binding as PopularTestAdapter.PopularTestViewHolder
                val item = dialog as CourseItem.CourseOption
                holder.adapterPosition
                val id = item.getId()
                val name = item.getName()
                val activity = adapter.context as DynamicPopularTestActivity
                activity.firebaseAnalytics.logEvent("DynamicTest_select_course_click", null)
                val intent = Intent(activity, TestCourseActivity::class.java)
                intent.putExtra("name", name)
                // The option id is sent as a string extra, so an id of 57 arrives as "57".
                intent.putExtra("courseId", id.toString())
                activity.startActivity(intent)
                // This runs right after startActivity so that the fade animations apply to this
                // transition.
                activity.overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out)
            }
        }
    }
}

/*
 * Routes item clicks to one of four screens chosen by kind: 0 is CourseListFragment, 1 is
 * LearnFragmentNew, 2 is RecommendedCourseFragment and any other value is MyPurchasesActivityK.
 * target is cast to the type for its kind on every click, so a mismatched pair throws
 * ClassCastException. The first three kinds bound-check the index and pass the clicked course's id
 * on, and kind 1 also logs an event and passes a window of enrolled filter courses. The last kind
 * starts PaymentBaseActivity for the clicked buy-together bundle.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.ViewIds
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.callback.ItemClickCallback
import com.valmerix.datamodels.Course
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil

/** Item click callback shared by several screens, dispatched by [kind]. */
class ItemClickDispatcher(
    val target: Any,
    val kind: Int,
) : ItemClickCallback {
    override fun onItemClick(i: Int, view: View) {
        when (kind) {
            0 -> { val fragment = target as CourseListFragment
        if (i > -1)
        {
            // Positions outside courseList do nothing.
            if(i < fragment.courseList.size) {
            androidx.compose.foundation.w.H(fragment.activity, fragment.courseList[i].courseId.toString())

          }
        } }
            1 -> { val mLearnFragment = target as LearnFragmentNew
        // The bound is coursesById.size, but the course is looked up through courseKeys[i], so it
        // is null when that key has no entry.
        if (i > -1 && i < mLearnFragment.coursesById.size){
            val course: Course? = mLearnFragment.coursesById[mLearnFragment.courseKeys[i]]
            val bundle = Bundle()
            bundle.putString("Clicked_Index", i.toString())
            mLearnFragment.analytics!!.logEvent("Learn_Screen_MyCourse_Click", bundle)
                    // This passes a window of up to three courses starting at i. For example, with
                    // size 5: i=2 gives subList(2,5), i=3 gives subList(3,5) and i=4 gives
                    // subList(4,5).
                    if(mLearnFragment.enrolledFilterCourses != null && ((i+2) < (mLearnFragment.enrolledFilterCourses?.size?:0))){
                        androidx.compose.runtime.saveable.e.f(mLearnFragment.requireActivity(),mLearnFragment.userCache!!,
                            mLearnFragment.enrolledFilterCourses!!.subList(i, i+3))
                    }else if(mLearnFragment.enrolledFilterCourses != null && ((i+1) < (mLearnFragment.enrolledFilterCourses?.size?:0))) {
                        androidx.compose.runtime.saveable.e.f(mLearnFragment.requireActivity(),mLearnFragment.userCache!!,
                                mLearnFragment.enrolledFilterCourses!!.subList(i, i+2))
                    }
                    else{
                        androidx.compose.runtime.saveable.e.f(mLearnFragment.requireActivity(),mLearnFragment.userCache!!,
                            mLearnFragment.enrolledFilterCourses!!.subList(i,i+1))
                    }
            // The course id, image, title and flag go along with the ivCourseImage and tvTitle
            // views found in the fragment's current view.
            androidx.compose.foundation.w.K(mLearnFragment.requireActivity(),
                course!!.courseId, course.getImage(), course.getTitle(),course.isFlagged(),mLearnFragment.view?.
                           findViewById<View>(ViewIds.ivCourseImage)!!, mLearnFragment.view?.findViewById<View>(ViewIds.tvTitle)!!
               )
        } }
            2 -> { val mLearnFragment = target as RecommendedCourseFragment
        if (i > -1)
        {
            if(i < mLearnFragment.courses.size) {
                val course = mLearnFragment.courses[i]
                androidx.compose.foundation.w.H(mLearnFragment.activity, course.courseId)
            }
        } }
            else -> { val mPurchasesActivity = target as MyPurchasesActivityK
        // The payment screen opens only when the network is available.
        if (CommonUtil.isNetworkAvailable(mPurchasesActivity)) {
            val bundle = Bundle()
            bundle.putString("catId", mPurchasesActivity.categoryId)
            bundle.putString("catName", mPurchasesActivity.categoryName)
            // bundleId is converted with toInt, and courseId is always sent as "0".
            bundle.putInt("bundleId", mPurchasesActivity.buyTogetherList[i].bundleId.toInt())
            bundle.putString("courseId", "0")
            val intent = Intent(mPurchasesActivity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            mPurchasesActivity.startActivity(intent)
        } else {
            androidx.appcompat.app.j0.e0(mPurchasesActivity)
        } }
        }
    }
}

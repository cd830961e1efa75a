/*
 * Handles item clicks in two modes chosen by kind. Kind 0 reads data as a list of Course and
 * target as LearnFragmentNew. Any other kind reads data as a Ref.ObjectRef that holds an
 * ArrayList<CategoryBundle>, and target as NewCompProfileActivity.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.callback.ItemClickCallback
import com.valmerix.datamodels.CategoryBundle
import com.valmerix.datamodels.Course
import com.valmerix.ui.activities.NewCompProfileActivity
import kotlin.jvm.internal.Ref

/**
 * Item click callback dispatched by [kind]:
 *  - `0` = opens the clicked sub course from [LearnFragmentNew]
 *  - otherwise = opens the payment screen for the clicked related exam from
 * [NewCompProfileActivity]
 */
class ItemClickHandler(
    val kind: Int,
    val data: Any,
    val target: Any,
) : ItemClickCallback {
    override fun onItemClick(i: Int, v: View) {
        when (kind) {
            0 -> { val subCourses = data as List<Course>
        val fragment = target as LearnFragmentNew
        if (i > -1 && i < subCourses.size) {
            // A click opens the sub course and logs an event with no parameters, but only when the
            // index is in range and isSubCoursesEnabled is true.
            if(fragment.isSubCoursesEnabled) {
                        androidx.compose.foundation.w.H(fragment.requireActivity(),subCourses[i].courseId)
                        fragment.analytics!!.logEvent("Sub_courses_for_you_click", null)
            }
        } }
            else -> { val treeSet = (data as Ref.ObjectRef<*>).element as ArrayList<CategoryBundle>
        val context = target as NewCompProfileActivity
        val bundle = Bundle()
        // The list is taken from the ref's current element on every click, and i indexes it
        // directly.
        bundle.putString("catId", treeSet[i].catId)
        bundle.putString("catName",treeSet[i].catName)
        Log.e("category_name1", treeSet[i].catName)
        // PaymentBaseActivity receives only the catId and catName extras.
        var intent = Intent(context, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent) }
        }
    }
}

/*
 * Handles a tap on a partner course row. A signed-out user leads to one call that receives the
 * fragment. A signed-in tap with a valid index is logged, and that course's id, image, title and
 * link are passed to another call.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.base.ActivityUtils
import com.valmerix.callback.ItemClickCallback

class PartnerCourseClickListener(private val fragment: LearnFragmentNew) : ItemClickCallback {

    override fun onItemClick(i: Int, type: View) {
        if (!ActivityUtils.isLoggedIn(fragment.requireActivity())) {
            androidx.activity.result.c.g(fragment, "requireActivity()")
        } else if (i > -1 && i < fragment.partnerCourseArrayList!!.size) {
            fragment.firebaseAnalytics!!.logEvent("LearnScr_PartnerCourses_Click", null)
            val course = fragment.partnerCourseArrayList!![i]
            androidx.compose.foundation.w.I(
                fragment.requireActivity(),
                course.courseId,
                course.image,
                course.title,
                course.partnerLink
            )
        }
    }
}

/*
 * Handles item taps on LearnFragmentNew, and kind chooses one of three paths. Kind 0 fades the
 * my-courses list out, runs SubjectFilterRunnable 120 ms later with the adapter's selectedPosition
 * and the tapped position, then fades the list back in. Kind 1 opens the recommended courses
 * screen from the last row; any other row records the course id in a stored JSON set and is then
 * passed to a helper. Any other kind moves the tapped enrolled course to the front of
 * enrolledFilterCourse, passes up to three courses from the tapped position to a helper, and then
 * passes the course with its image and title views.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.valmerix.R
import com.valmerix.activity.RecommendedCourseActivity
import com.valmerix.activity.BaseActivity
import com.valmerix.callback.ItemClickCallback
import com.valmerix.constant.PrefKeys
import com.valmerix.datamodels.Course
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedHashSet

class LearnCourseClickHandler(
    private val fragment: LearnFragmentNew,
    private val kind: Int
) : ItemClickCallback {
    override fun onItemClick(position: Int, view: View) {
        val b = fragment
        when (kind) {
            0 -> {
                b.firebaseAnalytics!!.logEvent("LearnScr_myCourse_subFltr_click", null)
                // Throws NullPointerException right away if subjectFilterAdapter is not set.
                b.subjectFilterAdapter!!
                if (position >= 0) {
                    // Read at tap time, before the delayed runnable runs, so the runnable gets the
                    // selection as it was at the moment of the tap.
                    val selected: Int = b.subjectFilterAdapter!!.selectedPosition
                    val animatorSet: AnimatorSet = AnimatorSet()
                    // The fades run only on API 33 and below; on newer versions the filter still
                    // runs after 120 ms, just without animation.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                        ObjectAnimator.ofFloat(
                            b.getBinding().layoutMyCourses.rvMyCourses,
                            "alpha",
                            1.0f,
                            0.0f
                        ).apply {
                            duration = 100
                            interpolator = AccelerateDecelerateInterpolator()
                            animatorSet.play(this)
                            animatorSet.start()
                        }
                    }
                    // The no-argument Handler binds to the calling thread's looper, which is the
                    // main one for a click. The 120 ms delay lets the 100 ms fade-out finish
                    // first.
                    Handler().postDelayed(
                        SubjectFilterRunnable(
                            b,
                            selected,
                            position
                        ), 120
                    )
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                        ObjectAnimator.ofFloat(
                            b.getBinding().layoutMyCourses.rvMyCourses,
                            "alpha",
                            0.0f,
                            1.0f
                        ).apply {
                            // Starts when the delayed filter runs, so the list fades in over 150
                            // ms, from 120 ms to 270 ms after the tap.
                            startDelay = 120
                            duration = 150
                            interpolator = AccelerateDecelerateInterpolator()
                            animatorSet.play(this)
                            animatorSet.start()
                        }
                    }
                } else {
                    // A negative position skips the animation and reapplies the current selection
                    // at once.
                    b.applySubjectFilter(b.subjectFilterAdapter!!.selectedPosition)
                }
            }
            1 -> {
                b.firebaseAnalytics!!.logEvent("LearnScr_crs_not_viewed", null)
                if (!BaseActivity.isOnline(b.requireContext())) {
                    androidx.activity.result.c.g(b, "requireActivity()")
                } else {
                    // Only the last index opens RecommendedCourseActivity: with 5 rows, position 4
                    // opens it and positions 0 to 3 open a course.
                    if (position == b.filterCourseNotViewedList.size - 1) {
                        b.startActivity(
                            Intent(
                                b.requireActivity(),
                                RecommendedCourseActivity::class.java
                            )
                        )
                    } else {
                        // A missing preference, or a null sharedPreferences, gives an empty or
                        // null string, and the set then starts empty.
                        val json = b.sharedPreferences?.getString(PrefKeys.VIEWED_COURSE_IDS, "")
                        val gson = Gson()
                        // LinkedHashSet keeps tap order and drops duplicates, so tapping the same
                        // course again does not grow the stored set.
                        var courseIds: LinkedHashSet<String> = LinkedHashSet()
                        if (!TextUtils.isEmpty(json)) {
                            courseIds = gson.fromJson(
                                json,
                                object : TypeToken<LinkedHashSet<String>>() {}.type
                            )
                        }
                        courseIds.add(b.filterCourseNotViewedList[position].courseId)
                        gson.toJson(courseIds).also { json ->
                            b.sharedPreferences?.edit()?.putString(PrefKeys.VIEWED_COURSE_IDS, json)?.apply()
                        }
                        b.requireActivity().let { activity ->
                            androidx.compose.foundation.w.I(
                                activity,
                                b.filterCourseNotViewedList[position].courseId,
                                b.filterCourseNotViewedList[position].image,
                                b.filterCourseNotViewedList[position].title,
                                b.filterCourseNotViewedList[position].isBundle
                            )
                        }
                    }
                    // Set after any online tap, including the tap on the last row.
                    b.isCourseNotViewedClicked = true
                }
            }
            else -> {
                // Bounds are checked against enrolledCourseMap, and enrolledCourseKeys maps the
                // position to its key.
                if (position > -1 && position < b.enrolledCourseMap.size) {
                    val it: Course? = b.enrolledCourseMap[b.enrolledCourseKeys[position]]
                    val bundle = Bundle()
                    bundle.putString("Clicked_Index", position.toString())
                    b.firebaseAnalytics!!.logEvent("Learn_Screen_MyCourse_Click", bundle)
                    b.enrolledFilterCourse!!.remove(it)
                    // it!! throws if the key has no course. Moving to the front turns [A, B, C, D]
                    // with C tapped at position 2 into [C, A, B, D].
                    b.enrolledFilterCourse!!.add(0, it!!)
                    // The sublist starts at position, not at 0. With [C, A, B, D] and position 2:
                    // 2 + 2 < 4 fails, 2 + 1 < 4 holds, so subList(2, 4) gives [B, D].
                    if (b.enrolledFilterCourse != null && position + 2 < b.enrolledFilterCourse!!.size) {
                        androidx.compose.runtime.saveable.e.f(
                            b.requireActivity(),
                            b.userCacheManager!!,
                            b.enrolledFilterCourse!!.subList(position, position + 3)
                        )
                    } else if (b.enrolledFilterCourse != null && position + 1 < b.enrolledFilterCourse!!.size) {
                        androidx.compose.runtime.saveable.e.f(
                            b.requireActivity(),
                            b.userCacheManager!!,
                            b.enrolledFilterCourse!!.subList(position, position + 2)
                        )
                    } else {
                        androidx.compose.runtime.saveable.e.f(
                            b.requireActivity(),
                            b.userCacheManager!!,
                            b.enrolledFilterCourse!!.subList(position, position + 1)
                        )
                    }
                    // Both views are looked up from the fragment's root view, not from the tapped
                    // view, and findViewById returns the first match. The !! throws if the
                    // fragment has no view or either id is missing.
                    androidx.compose.foundation.w.K(
                        b.requireActivity(),
                        it.courseId,
                        it.image,
                        it.title,
                        it.isBundle,
                        b.view?.findViewById<View>(R.id.ivCourseImage)!!,
                        b.view?.findViewById<View>(R.id.tvTitle)!!
                    )
                }
            }
        }
    }
}

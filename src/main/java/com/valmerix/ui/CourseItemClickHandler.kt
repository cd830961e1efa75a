/*
 * Function object that forwards a course item and its Int argument to the fragment's
 * onCourseItemClicked.
 */
package com.valmerix.ui

import com.valmerix.model.CoursesListForStatsFilterData

class CourseItemClickHandler(
  val fragment: AnalysisFragNewKot
) : (CoursesListForStatsFilterData, Int) -> Unit {
  override fun invoke(
    p1: CoursesListForStatsFilterData,
    p2: Int
  ): Unit = fragment.onCourseItemClicked(p1,p2)
}

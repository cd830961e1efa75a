/*
 * Turns a tap in the search results' course list into opening that course by its id; positions
 * index into the fragment's recommendedCourses.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.datamodels.Course;
import com.valmerix.util.CourseOpener;

/**
 * Opens a course tapped in the search results' joined-courses list.
 */
public final class CourseClickListener implements com.valmerix.callback.CourseClickListener {
    public final SearchAllFragment fragment;

    public CourseClickListener(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions outside the list, such as -1, are ignored.
        if (position < 0 || position >= fragment.recommendedCourses.size()) return;
        Course course = fragment.recommendedCourses.get(position);
        CourseOpener.openCourse(fragment.getActivity(), course.getCourseId());
    }
}

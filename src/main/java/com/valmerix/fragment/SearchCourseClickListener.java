/*
 * Click handler for search course rows. It ignores positions outside courses, logs a click event,
 * then lets CourseOpener open the course by its id.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.CourseClickListener;
import com.valmerix.util.CourseOpener;

/**
 * Opens a course found by the search.
 */
public final class SearchCourseClickListener implements CourseClickListener {
    public final SearchAllFragment fragment;

    public SearchCourseClickListener(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= fragment.courses.size()) return;
        // The event is logged only after the bounds check, so ignored clicks are not counted.
        fragment.analytics.logEvent("SearchScr_course_click", null);
        CourseOpener.openCourse(fragment.getActivity(), fragment.courses.get(position).getCourseId());
    }
}

package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.Course;

import java.util.ArrayList;

/**
 * Courses found by a search, by title. A tap goes to the listener.
 */
public class SearchCourseAdapter extends TextLineAdapter.ByTitle<Course> {
    public SearchCourseAdapter(Activity activity, ArrayList<Course> items, CourseClickListener listener) {
        super(activity, items, listener);
    }

    @Override
    String titleOf(Course course) {
        return course.getTitle();
    }
}

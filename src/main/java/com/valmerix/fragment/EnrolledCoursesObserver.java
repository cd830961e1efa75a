/*
 * Each constructor sets one fragment field and leaves the other null, and onChanged picks its mode
 * by which one is set. The recommended mode rewrites the flag on the fragment's own course list.
 * The search mode copies the list into the fragment's section.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.Course;
import com.valmerix.viewmodels.DiscussTabViewModel;

import java.util.ArrayList;

/**
 * Receives the user's enrolled courses. On the recommended list it flags the courses already
 * joined; on the search results it shows them in the joined-courses section.
 */
public final class EnrolledCoursesObserver implements Observer<ArrayList<Course>> {
    public final RecommendedCourseFragment recommendedFragment;
    public final SearchAllFragment searchFragment;
    public final DiscussTabViewModel model;

    public EnrolledCoursesObserver(RecommendedCourseFragment fragment) {
        this.recommendedFragment = fragment;
        this.searchFragment = null;
        this.model = null;
    }

    public EnrolledCoursesObserver(SearchAllFragment fragment, DiscussTabViewModel model) {
        this.recommendedFragment = null;
        this.searchFragment = fragment;
        this.model = model;
    }

    @Override
    public void onChanged(ArrayList<Course> enrolled) {
        // A null list is ignored, so flags and section keep their last state.
        if (enrolled == null) return;
        if (recommendedFragment != null) {
            for (Course course : recommendedFragment.courses) {
                // Clearing the flag before the scan un-flags a course that has left the enrolled
                // list. Example: recommended A and B with enrolled [B] gives A false and B true.
                course.setFlag(false);
                for (Course joined : enrolled) {
                    // An enrolled course with a null id never matches.
                    if (joined.getCourseId() != null && joined.getCourseId().equals(course.getCourseId())) {
                        course.setFlag(true);
                        break;
                    }
                }
            }
            recommendedFragment.courseAdapter.notifyDataSetChanged();
        } else {
            // The whole list is replaced, so the section mirrors the latest emission, and an empty
            // one hides it.
            searchFragment.recommendedCourses.clear();
            searchFragment.recommendedCourses.addAll(enrolled);
            searchFragment.courseAdapter.notifyDataSetChanged();
            searchFragment.binding.llEnrolledCoursesss.setVisibility(enrolled.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}

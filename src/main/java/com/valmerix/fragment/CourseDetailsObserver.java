/*
 * Pushes each non-null course-details value into the course-details section of the learn
 * fragment's binding, handing its list, title, content and parent views to the fragment's static
 * display method.
 */
package com.valmerix.fragment;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.databinding.CourseDetailsBinding;

public final class CourseDetailsObserver implements Observer<CourseDetailsObject> {

    public final LearnFragment fragment;

    public CourseDetailsObserver(LearnFragment learnFragment) {
        this.fragment = learnFragment;
    }

    @Override
    public final void onChanged(CourseDetailsObject request) {
        // Null values are ignored, so the details already on screen stay as they are.
        if (request != null) {
            LearnFragment fragment = this.fragment;
            CourseDetailsBinding binding = fragment.binding.courseDetailsLayout;
            LearnFragment.showCourseDetails(fragment, request, (RecyclerView) binding.recyclerView, (TextView) binding.titleView, binding.contentLayout, binding.parentLayout);
        }
    }
}

package com.valmerix.Course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.CourseAdapter2;

/**
 * The chapters page of the tabbed course screen: the course's chapters (sub-courses) as numbered
 * rows; a tap opens the chapter (SubCourseActivity).
 */
public class ChaptersFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView rvChapters = (RecyclerView) inflater.inflate(R.layout.fragment_course_chapters, container, false);
        CourseActivity host = (CourseActivity) requireActivity();
        rvChapters.setAdapter(new CourseAdapter2(requireContext(), host.subCourses, host.getViewModel().getCourseTitle()));
        return rvChapters;
    }
}

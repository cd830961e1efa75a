/*
 * Click handler tied to one position of a CourseAdapter2's courses list. It opens
 * SubCourseActivity from the adapter's context, passing the course's id as "courseId" and its
 * title as "chapterName".
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.Course.SubCourseActivity;
import com.valmerix.datamodels.Course;

/**
 * Opens the chapter at this position of a CourseAdapter2 list.
 */
public final class SubChapterClickListener implements View.OnClickListener {
    public final CourseAdapter2 adapter;
    public final int position;

    public SubChapterClickListener(CourseAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the handler is made, so the list must still hold that course
        // at this index when tapped.
        Course course = adapter.courses.get(position);
        Intent intent = new Intent(adapter.context, SubCourseActivity.class);
        intent.putExtra("courseId", course.getCourseId());
        intent.putExtra("chapterName", course.getTitle());
        adapter.context.startActivity(intent);
    }
}

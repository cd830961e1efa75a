/*
 * Binds sub-course Course objects into item_sub_course rows that show the title and one line with
 * the document, video and test counts. A tap opens that course through CourseOpener with the
 * context given to the constructor. The list is held as given, so the caller must notify the
 * adapter after changing it.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CourseOpener;

import java.util.ArrayList;

/**
 * The sub-courses of a course, each with its counts. A tap opens the sub-course.
 */
public class SubCourseAdapter extends RecyclerView.Adapter<SubCourseAdapter.SubCourseViewHolder> {
    private final Context context;
    private final ArrayList<Course> subCourses;
    private final boolean enrolled;
    private final String parentCourseId;

    public SubCourseAdapter(Context context, ArrayList<Course> subCourses, boolean enrolled, String parentCourseId) {
        this.context = context;
        this.subCourses = subCourses;
        this.enrolled = enrolled;
        this.parentCourseId = parentCourseId;
    }

    @NonNull
    @Override
    public SubCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubCourseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubCourseViewHolder holder, int position) {
        Course course = subCourses.get(position);
        holder.tvTitle.setText(course.getTitle());
        // Counts of 3, 5 and 2 give "3 Documents, 5 Videos, 2 Tests"; %s formats each count
        // whatever type its getter returns.
        holder.tvCounts.setText(String.format("%s Documents, %s Videos, %s Tests",
                course.getDocCount(), course.getVidCount(), course.getQuizCount()));
        // The anonymous listener captures the course bound here, and each bind replaces it, so a
        // recycled row opens the course it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseOpener.openCourse(context, course.getCourseId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return subCourses.size();
    }

    static class SubCourseViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvCounts;

        SubCourseViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvSubCourseTitle);
            tvCounts = (TextView) view.findViewById(R.id.tvSubCourseCounts);
        }
    }
}

/*
 * Binds courses into inflated rows showing the title and the creator's name, and mirrors each
 * course's flag as the row's selected state. Taps go to an optional listener with the row's
 * current position. One layout serves both vertical and horizontal lists; only the row width
 * changes. Selection lives in the Course objects, so a caller that changes a flag must notify the
 * adapter for the row to redraw.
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
import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.Course;

import java.util.ArrayList;

/**
 * A list of courses: title and creator, shown selected while the course is picked (Course.isFlag).
 * A tap is handed to the listener with the row's position.
 */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.CourseHolder> {
    private final Context context;
    // True for a horizontal list, where each row takes only its own width.
    private final boolean horizontal;
    private final ArrayList<Course> courses;
    private final CourseClickListener listener;

    public CourseListAdapter(Context context, boolean horizontal, ArrayList<Course> courses, CourseClickListener listener) {
        this.context = context;
        this.horizontal = horizontal;
        this.courses = courses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_list, parent, false);
        // The width is overridden after inflation, which works because inflating with the parent
        // gives the view layout params; a vertical list keeps the layout's own width.
        if (horizontal)
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new CourseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CourseHolder holder, int position) {
        Course course = courses.get(position);
        holder.titleView.setText(course.getTitle());
        holder.authorView.setText(course.getName());
        // The creator line is hidden with GONE, so it takes no space, when the name is null or
        // empty. It is made visible again otherwise, because a recycled row may have hidden it.
        holder.authorView.setVisibility(course.getName() == null || course.getName().isEmpty() ? View.GONE : View.VISIBLE);
        holder.itemView.setSelected(course.isFlag());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes rows inert. The position is read at tap time and is -1 if
                // the row was removed before the tap.
                if (listener != null)
                    listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    static class CourseHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView authorView;

        CourseHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvCourseName);
            authorView = view.findViewById(R.id.tvCourseAuthor);
        }
    }
}

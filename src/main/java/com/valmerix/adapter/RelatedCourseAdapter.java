/*
 * Binds a list of Course objects into rows inflated from item_related_course, each showing the
 * course title and its image loaded with Glide. The adapter keeps the caller's list itself, so the
 * row count and content follow what that list holds at bind time, and the caller must notify the
 * adapter after changing it. A tap hands only the row's current position to the
 * CourseClickListener, which looks the course up in its own copy of the list.
 */
package com.valmerix.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmerix.R;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.Course;

import java.util.ArrayList;

/**
 * Horizontal cards of related courses: image and title. A click hands the position to the
 * listener, which opens the course.
 */
public class RelatedCourseAdapter extends RecyclerView.Adapter<RelatedCourseAdapter.RelatedCourseViewHolder> {
    private final ArrayList<Course> courses;
    private final CourseClickListener listener;

    public RelatedCourseAdapter(ArrayList<Course> courses, CourseClickListener listener) {
        this.courses = courses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RelatedCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelatedCourseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_related_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedCourseViewHolder holder, int position) {
        // The position comes from RecyclerView and lies in 0 to getItemCount() - 1 for the list as
        // it was last reported.
        Course course = courses.get(position);
        holder.tvTitle.setText(course.getTitle());
        // Spaces in image URLs are sent as "+", as on the course screen.
        if (!TextUtils.isEmpty(course.getImage())) {
            // The placeholder fills the cell until Glide finishes loading; a null or empty image
            // string never reaches Glide.
            Glide.with(holder.itemView.getContext()).load(course.getImage().replace(" ", "+"))
                    .placeholder(R.mipmap.no_image_icon).into(holder.ivImage);
        } else {
            // The fallback is set directly rather than left alone so that a recycled row does not
            // keep the image of the course it showed before.
            holder.ivImage.setImageResource(R.mipmap.no_image_icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not taken from the bind, so it stays right
                // after rows move; it is NO_POSITION (-1) while the row is being removed.
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    static class RelatedCourseViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;

        RelatedCourseViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.ivRelatedCourseImage);
            tvTitle = (TextView) view.findViewById(R.id.tvRelatedCourseTitle);
        }
    }
}

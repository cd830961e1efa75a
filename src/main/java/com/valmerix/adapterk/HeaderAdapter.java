/*
 * Shows the courses as a row of chips and hands each tap, with the course and its position, to a
 * Kotlin function. The highlight follows the public selectedPosition, which nothing in this class
 * changes, so a caller has to set it and rebind before another chip looks selected.
 */
package com.valmerix.adapterk;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIds;
import com.valmerix.model.CoursesListForStatsFilterData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The analysis screen's course header: one chip per course, the one at selectedPosition
 * highlighted. A tap hands the course and its position to the screen.
 */
public final class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.ViewHolder> {
    private final Function2<? super CoursesListForStatsFilterData, ? super Integer, Unit> onCourseClick;
    private ArrayList<CoursesListForStatsFilterData> courses = new ArrayList<>();
    public int selectedPosition = 0;

    public HeaderAdapter(Function2<? super CoursesListForStatsFilterData, ? super Integer, Unit> onCourseClick) {
        this.onCourseClick = onCourseClick;
    }

    // The adapter shows the given list itself; a null list shows nothing.
    public void updateList(ArrayList<CoursesListForStatsFilterData> courses) {
        this.courses = courses == null ? new ArrayList<>() : courses;
        // This rebinds every chip, so the highlight is also redrawn for the current
        // selectedPosition.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_analysis_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CoursesListForStatsFilterData course = courses.get(position);
        holder.name.setText(course.getCourseName());
        // This only switches the view's selected state; how a selected chip looks depends on
        // state-based drawables or colours in the item layout.
        holder.name.setSelected(position == selectedPosition);
        // The course is captured at bind time, while the position is read at tap time.
        holder.name.setOnClickListener(v -> onCourseClick.invoke(course, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}

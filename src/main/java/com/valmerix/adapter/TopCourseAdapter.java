/*
 * Shows a list of courses as plain text rows built in code, with no layout file. Each bind sets
 * the row's text to the course title and attaches a new SecondaryActionClickListener, which gets
 * kind 8, the adapter and the course wrapped in a Kotlin Ref.ObjectRef; context is public so that
 * listener can reach it.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wonderslate.appinapp.views.SecondaryActionClickListener;
import com.valmerix.datamodels.TopCourseListModel;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Rows of the top courses by title; a tapped row opens its course (SecondaryActionClickListener
 * kind 8).
 */
public class TopCourseAdapter extends RecyclerView.Adapter<TopCourseAdapter.Holder> {
    public final Context context;
    private final List<TopCourseListModel> courses;

    public TopCourseAdapter(Context context, List<TopCourseListModel> courses) {
        this.context = context;
        this.courses = courses;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Padding is in raw pixels, so rows look larger or smaller depending on screen density.
        row.setPadding(32, 24, 32, 24);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The ref is a fresh box on each bind, so a recycled row's listener never points at the
        // course the row showed before.
        Ref.ObjectRef<TopCourseListModel> course = new Ref.ObjectRef<>();
        course.element = courses.get(position);
        ((TextView) holder.itemView).setText(course.element.getTitle());
        holder.itemView.setOnClickListener(new SecondaryActionClickListener(8, this, course));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}

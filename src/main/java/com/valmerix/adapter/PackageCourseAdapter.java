/*
 * Lists the courses of a plan package as single-line text rows. Each bound row gets a
 * MultiClickListener built with this adapter and the holder, and that listener reads the activity
 * and the course list through the adapter's public fields.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.MultiClickListener;
import com.valmerix.R;
import com.valmerix.datamodels.PackageCourse;

import java.util.ArrayList;

/**
 * The courses of a plan package; a tap opens the course.
 */
public final class PackageCourseAdapter extends RecyclerView.Adapter<PackageCourseAdapter.ViewHolder> {
    public final Activity activity;
    public final ArrayList<PackageCourse> courses;

    public PackageCourseAdapter(Activity activity, ArrayList<PackageCourse> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only to size the row; RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_simple_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(courses.get(position).getTitle());
        // A fresh listener is set on each bind, so a recycled row never keeps the previous
        // course's handler.
        holder.itemView.setOnClickListener(new MultiClickListener(7, this, holder));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return courses == null ? 0 : courses.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tvRowText);
        }
    }
}

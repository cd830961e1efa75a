/*
 * Shows a list of Course items as numbered cards, each with a two-digit position number, the
 * course title, and either a subtopic count or a test count. onCreateViewHolder inflates the row
 * layout, requires four child views by id and wraps them in an ItemSubchapterBinding held by
 * CourseViewHolder. onBindViewHolder then fills that binding from the course at the row's
 * position. The list given to the constructor is kept by reference, so the row count follows its
 * current size.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.databinding.ItemSubchapterBinding;
import com.valmerix.datamodels.Course;

import java.text.DecimalFormat;
import java.util.List;

public final class CourseAdapter2 extends RecyclerView.Adapter<CourseAdapter2.CourseViewHolder> {
    public final Context context;
    public final List<Course> courses;
    public final String chapterTitle;
    public final DecimalFormat numberFormat;

    public CourseAdapter2(Context context, List<Course> courses, String chapterTitle) {
        // The "00" pattern pads to at least two digits, so row 0 shows "01", row 8 shows "09" and
        // row 99 shows "100".
        this.numberFormat = new DecimalFormat("00");
        this.context = context;
        this.chapterTitle = chapterTitle;
        this.courses = courses;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        Course course = courses.get(position);
        // Numbers are 1-based adapter positions, not values from the course, so they follow list
        // order.
        String formattedNumber = numberFormat.format((long)(position + 1));
        ItemSubchapterBinding binding = holder.binding;
        ((TextView) binding.tvChapterName).setText("" + course.getTitle());
        ((TextView) binding.tvChapterNumber).setText(formattedNumber);
        // A positive subtopic count takes priority; at 0 the row falls back to the test count,
        // e.g. 0 subtopics and 12 tests shows "12 tests".
        if (course.getSubTopicCount() > 0) {
            ((TextView) binding.tvTestCount).setText(course.getSubTopicCount() + " subtopics");
        } else {
            ((TextView) binding.tvTestCount).setText(course.getTestCount() + " tests");
        }
        ((CardView) binding.cardView).setOnClickListener(new SubChapterClickListener(this, position));
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.item_subchapter3, null, false);
        // Each required id is checked in turn, and a null result throws NullPointerException
        // naming the id's resource, so a layout missing any of the four views fails at creation
        // rather than at bind time.
        int i = ViewIds.ivNext;
        View v = com.facebook.internal.security.b.r(i, view);
        if(v==null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView imgNext = (ImageView)v;

        i = ViewIds.tvChapterName;
        v = com.facebook.internal.security.b.r(i, view);
        if(v==null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView tvChapterName = (TextView)v;

        i = ViewIds.tvChapterNumber;
        v = com.facebook.internal.security.b.r(i, view);
        if(v==null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView tvChapterNumber = (TextView)v;

        i = ViewIds.tvTestCount;
        v = com.facebook.internal.security.b.r(i, view);
        if(v==null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView tvTestCount = (TextView)v;

        // The inflated root is cast to CardView, so the layout root must be a CardView; it fills
        // both of the first two arguments.
        ItemSubchapterBinding binding = new ItemSubchapterBinding(
                (CardView) view, (CardView) view,
                imgNext,
                tvChapterName,
                tvChapterNumber,
                tvTestCount);
        return new CourseViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final ItemSubchapterBinding binding;

        public CourseViewHolder(ItemSubchapterBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}

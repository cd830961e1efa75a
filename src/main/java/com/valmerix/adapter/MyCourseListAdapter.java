/*
 * Lists the user's courses, each with its title and an image loaded by Glide. The constructor
 * reads a stored tap count from the default preferences, and onBindViewHolder uses it to show the
 * hint animation on the first row only. Each bound row hands its taps to a MultiClickListener that
 * receives this adapter and the holder, so the count, the preferences and clickListener are public
 * for it to use.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmerix.Course.MultiClickListener;
import com.valmerix.R;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.datamodels.Course;

import java.util.ArrayList;

/**
 * The user's courses. The first row shows a tap-hint animation until the list has been tapped
 * twice (the count is kept under "my_course_list_click_count"); a tap goes to clickListener.
 */
public final class MyCourseListAdapter extends RecyclerView.Adapter<MyCourseListAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<Course> courses;
    public final ItemClickCallback clickListener;
    public final SharedPreferences preferences;
    /**
     * Public and not final so it can change after construction; the hint reads it again only when
     * a row is rebound.
     */
    public int clickCount;

    public MyCourseListAdapter(Context context, ArrayList<Course> courses, ItemClickCallback clickListener) {
        this.context = context;
        this.courses = courses;
        this.clickListener = clickListener;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 0 on first run, so the hint starts out visible.
        this.clickCount = preferences.getInt("my_course_list_click_count", 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(com.valmerix.databinding.ItemMyCourseBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Course course = courses.get(position);
        holder.binding.tvMyCourseTitle.setText(course.getTitle());
        // The placeholder shows while the image loads.
        Glide.with(context).load(course.getImage()).placeholder(R.mipmap.no_image_icon).into(holder.binding.ivMyCourseImage);
        // The hint is shown only on row 0 and only while the count is below 2. A stored 1 still
        // shows it; a stored 2 hides it.
        holder.binding.ivClickAnim.setVisibility(position == 0 && clickCount < 2 ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind because a recycled holder may now show a different
        // course.
        holder.itemView.setOnClickListener(new MultiClickListener(6, this, holder));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return courses == null ? 0 : courses.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final com.valmerix.databinding.ItemMyCourseBinding binding;

        public ViewHolder(com.valmerix.databinding.ItemMyCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

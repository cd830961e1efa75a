/*
 * Holds the views of the course details block, looked up once by findViewById in the constructor,
 * which bind simply calls. Nothing is checked: any id missing under rootView leaves its field null
 * with no exception. Users of contentLayout, ivCourseImage, titleView or recyclerView must
 * therefore expect null. parentLayout is the same object as rootView.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The Learn tab's course details block (llUpNext): the course's image and title over its
 * sub-courses.
 */
public final class CourseDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    // The block itself, shown once details arrive.
    public final View parentLayout;
    public final LinearLayout contentLayout;
    public final ImageView ivCourseImage;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    public CourseDetailsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.parentLayout = rootView;
        this.contentLayout = rootView.findViewById(ViewIds.contentLayout);
        this.ivCourseImage = rootView.findViewById(ViewIds.ivCourseImage);
        // The field named titleView is filled from the tvTitle id.
        this.titleView = rootView.findViewById(ViewIds.tvTitle);
        this.recyclerView = rootView.findViewById(ViewIds.recyclerView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseDetailsBinding bind(@NonNull View rootView) {
        return new CourseDetailsBinding(rootView);
    }
}

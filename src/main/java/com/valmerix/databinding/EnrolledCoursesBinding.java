/*
 * Holds the views of the Learn tab's enrolled-courses section: three RecyclerViews for categories,
 * enrolled courses and grouped data, the filter and grid toggle icons, the view-all and view-more
 * controls and the night mode yes/no prompt. It has no bind or inflate method; its public
 * constructor takes every view already found, so whoever builds it decides how the views are
 * looked up. getRoot returns the ConstraintLayout passed in.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's enrolled courses: the lists, their filters and the night mode prompt. Built by LearnFragmentBinding2 from its views.
 */
public final class EnrolledCoursesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The add-more-courses block is held as its own binding object rather than as a view, so its
     * child views are reached through that object.
     */
    @NonNull
    public final AddMoreCoursesBinding addMoreCourses;
    @NonNull
    public final CardView cvViewAll1;
    @NonNull
    public final LinearLayout cvViewMore1;
    @NonNull
    public final ImageView ivCourseCleaning;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivGridToggle;
    @NonNull
    public final View lineSeparator;
    /**
     * The night mode prompt's container, question, no and yes texts are kept as separate fields so
     * each can be reached on its own.
     */
    @NonNull
    public final RelativeLayout rlLikeNightMode;
    @NonNull
    public final RecyclerView rvCourseCategories;
    @NonNull
    public final RecyclerView rvEnrolledCourses;
    @NonNull
    public final RecyclerView rvSegregatedData;
    @NonNull
    public final TextView tvCoursesJoined;
    @NonNull
    public final TextView tvLikeAppNightmode;
    @NonNull
    public final TextView tvNightModeNo;
    @NonNull
    public final TextView tvNightModeYes;
    @NonNull
    public final TextView tvViewMore1;

    public EnrolledCoursesBinding(@NonNull ConstraintLayout rootView, @NonNull AddMoreCoursesBinding addMoreCourses, @NonNull CardView cvViewAll1, @NonNull LinearLayout cvViewMore1, @NonNull ImageView ivCourseCleaning, @NonNull ImageView ivFilter, @NonNull ImageView ivGridToggle, @NonNull View lineSeparator, @NonNull RelativeLayout rlLikeNightMode, @NonNull RecyclerView rvCourseCategories, @NonNull RecyclerView rvEnrolledCourses, @NonNull RecyclerView rvSegregatedData, @NonNull TextView tvCoursesJoined, @NonNull TextView tvLikeAppNightmode, @NonNull TextView tvNightModeNo, @NonNull TextView tvNightModeYes, @NonNull TextView tvViewMore1) {
        this.rootView = rootView;
        this.addMoreCourses = addMoreCourses;
        this.cvViewAll1 = cvViewAll1;
        this.cvViewMore1 = cvViewMore1;
        this.ivCourseCleaning = ivCourseCleaning;
        this.ivFilter = ivFilter;
        this.ivGridToggle = ivGridToggle;
        this.lineSeparator = lineSeparator;
        this.rlLikeNightMode = rlLikeNightMode;
        this.rvCourseCategories = rvCourseCategories;
        this.rvEnrolledCourses = rvEnrolledCourses;
        this.rvSegregatedData = rvSegregatedData;
        this.tvCoursesJoined = tvCoursesJoined;
        this.tvLikeAppNightmode = tvLikeAppNightmode;
        this.tvNightModeNo = tvNightModeNo;
        this.tvNightModeYes = tvNightModeYes;
        this.tvViewMore1 = tvViewMore1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

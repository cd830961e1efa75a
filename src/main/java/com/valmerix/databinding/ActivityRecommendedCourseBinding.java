/*
 * Binds the recommended-course layout in one step. inflate creates the tree without a parent and
 * looks up ten child ids listed in an array. It fails with a NullPointerException naming the first
 * id whose lookup returned null. The collected views are cast by position into the constructor,
 * and the last one is passed to OfflinePlaceholderBinding.bind rather than stored as a plain view.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The recommended courses screen (layout activity_recommended_course): the three stats tiles, two
 * tabs over a pager, a loading shimmer and the offline placeholder.
 */
public final class ActivityRecommendedCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llLearningTime;
    @NonNull
    public final TextView tvLearningTime;
    @NonNull
    public final LinearLayout llDocVideoViewed;
    @NonNull
    public final TextView tvDocVideoViewed;
    @NonNull
    public final LinearLayout llTestAttempted;
    @NonNull
    public final TextView tvTestAttempted;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout llShimmer;
    @NonNull
    public final OfflinePlaceholderBinding llPlaceHolder;

    /**
     * Private. inflate is its only caller and passes views it has already checked for null.
     */
    private ActivityRecommendedCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLearningTime,
            @NonNull TextView tvLearningTime, @NonNull LinearLayout llDocVideoViewed, @NonNull TextView tvDocVideoViewed,
            @NonNull LinearLayout llTestAttempted, @NonNull TextView tvTestAttempted, @NonNull TabLayout tabs,
            @NonNull ViewPager viewPager, @NonNull LinearLayout llShimmer, @NonNull OfflinePlaceholderBinding llPlaceHolder) {
        this.rootView = rootView;
        this.llLearningTime = llLearningTime;
        this.tvLearningTime = tvLearningTime;
        this.llDocVideoViewed = llDocVideoViewed;
        this.tvDocVideoViewed = tvDocVideoViewed;
        this.llTestAttempted = llTestAttempted;
        this.tvTestAttempted = tvTestAttempted;
        this.tabs = tabs;
        this.viewPager = viewPager;
        this.llShimmer = llShimmer;
        this.llPlaceHolder = llPlaceHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ActivityRecommendedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.activity_recommended_course, null, false);
        // The order of this array fixes each view's index below: 0 is llLearningTime, 6 is tabs, 8
        // is llShimmer and 9 is llPlaceHolder. Adding or reordering an id means changing the
        // matching cast.
        int[] ids = {ViewIds.llLearningTime, ViewIds.tvLearningTime, ViewIds.llDocVideoViewed, ViewIds.tvDocVideoViewed,
                ViewIds.llTestAttempted, ViewIds.tvTestAttempted, ViewIds.tabs, ViewIds.viewPager, ViewIds.llShimmer,
                ViewIds.llPlaceHolder};
        // Same length as ids, with one slot for each lookup result.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = com.facebook.internal.security.b.r(ids[i], root);
            // The loop throws at the first null, so ids after it are never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast relies on the index set by ids. A view of a different class at that index
        // throws ClassCastException instead of the missing-view error.
        return new ActivityRecommendedCourseBinding((LinearLayout) root, (LinearLayout) views[0], (TextView) views[1],
                (LinearLayout) views[2], (TextView) views[3], (LinearLayout) views[4], (TextView) views[5],
                (TabLayout) views[6], (ViewPager) views[7], (LinearLayout) views[8],
                OfflinePlaceholderBinding.bind(views[9]));
    }
}

/*
 * Inflates recommended_course and turns ten child views into typed fields, four of them nested
 * bindings. inflate collects the children by id into an array and stops at the first one missing,
 * then casts each child by position or passes it to the matching nested bind. The nested binds run
 * their own checks, so a placeholder child missing one of its own views also makes this inflate
 * throw.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The recommended courses tab (layout recommended_course): header, the two banner styles, the
 * category chips and filter, the paged course list, a loading shimmer and the placeholder.
 */
public final class RecommendedCourseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final NestedScrollView mscroll;
    /**
     * header, llInfinityBanner, infinityOld and placeholder are bindings built from the child
     * found under their id, not views.
     */
    @NonNull
    public final CourseHeaderBinding header;
    @NonNull
    public final CategoryBannerBinding llInfinityBanner;
    @NonNull
    public final CategoryBannerOldBinding infinityOld;
    @NonNull
    public final CardView cvFilterByCourseN;
    @NonNull
    public final RecyclerView rvCourseCategories;
    @NonNull
    public final RecyclerView rvCategoryCourses;
    @NonNull
    public final ProgressBar progressbarsmallnew;
    @NonNull
    public final LinearLayout llShimmer;
    @NonNull
    public final PlaceholderBinding placeholder;

    private RecommendedCourseBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView mscroll,
            @NonNull CourseHeaderBinding header, @NonNull CategoryBannerBinding llInfinityBanner,
            @NonNull CategoryBannerOldBinding infinityOld, @NonNull CardView cvFilterByCourseN,
            @NonNull RecyclerView rvCourseCategories, @NonNull RecyclerView rvCategoryCourses,
            @NonNull ProgressBar progressbarsmallnew, @NonNull LinearLayout llShimmer,
            @NonNull PlaceholderBinding placeholder) {
        this.rootView = rootView;
        this.mscroll = mscroll;
        this.header = header;
        this.llInfinityBanner = llInfinityBanner;
        this.infinityOld = infinityOld;
        this.cvFilterByCourseN = cvFilterByCourseN;
        this.rvCourseCategories = rvCourseCategories;
        this.rvCategoryCourses = rvCategoryCourses;
        this.progressbarsmallnew = progressbarsmallnew;
        this.llShimmer = llShimmer;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static RecommendedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.recommended_course, null, false);
        // The order of ids fixes the array positions that the constructor call reads: index 1 must
        // be header, index 9 placeholder and so on, so adding or moving an id means changing both
        // lists together.
        int[] ids = {ViewIds.mscroll, ViewIds.header, ViewIds.llInfinityBanner, ViewIds.infinityOld,
                ViewIds.cvFilterByCourseN, ViewIds.rvCourseCategories, ViewIds.rvCategoryCourses,
                ViewIds.progressbarsmallnew, ViewIds.llShimmer, ViewIds.placeholder};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result stops the loop at once with the name of that id; for example, if
            // llShimmer at index 8 is absent, indexes 0 to 7 were found and the message names
            // llShimmer.
            views[i] = com.facebook.internal.security.b.r(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Casts by index throw ClassCastException if a child has another type, such as a view
        // under mscroll that is not a NestedScrollView; the nested binds run only after all ten
        // ids were found.
        return new RecommendedCourseBinding((FrameLayout) root, (NestedScrollView) views[0],
                CourseHeaderBinding.bind(views[1]), CategoryBannerBinding.bind(views[2]),
                CategoryBannerOldBinding.bind(views[3]), (CardView) views[4], (RecyclerView) views[5],
                (RecyclerView) views[6], (ProgressBar) views[7], (LinearLayout) views[8],
                PlaceholderBinding.bind(views[9]));
    }
}

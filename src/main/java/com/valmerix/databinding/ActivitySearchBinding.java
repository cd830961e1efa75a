/*
 * Binds the search layout in a single inflate call. The call creates the tree with no parent,
 * resolves nine ids from an array in order, and hands the results, cast by position, to the
 * private constructor. A null for any id ends in a NullPointerException carrying that id's
 * resource name. The exception is raised before any later id is tried, so no partly filled binding
 * is ever built.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

/**
 * The search screen (layout activity_search): the views SearchActivity reaches through its
 * binding; it looks the others up itself.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llTrending;
    @NonNull
    public final LinearLayout exploreCoursesContainer;
    @NonNull
    public final LinearLayout llContainer1;
    @NonNull
    public final LinearLayout llContainer2;
    @NonNull
    public final LinearLayout llContainer3;
    @NonNull
    public final LinearLayout allCoursesView;
    @NonNull
    public final RelativeLayout rlAutoComplete;
    @NonNull
    public final RecyclerView rvAutoComplete;
    @NonNull
    public final ProgressWheel autoCompleteProgress;

    /**
     * Private. inflate is the only caller, and every argument has passed its null check.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTrending,
            @NonNull LinearLayout exploreCoursesContainer, @NonNull LinearLayout llContainer1,
            @NonNull LinearLayout llContainer2, @NonNull LinearLayout llContainer3, @NonNull LinearLayout allCoursesView,
            @NonNull RelativeLayout rlAutoComplete, @NonNull RecyclerView rvAutoComplete,
            @NonNull ProgressWheel autoCompleteProgress) {
        this.rootView = rootView;
        this.llTrending = llTrending;
        this.exploreCoursesContainer = exploreCoursesContainer;
        this.llContainer1 = llContainer1;
        this.llContainer2 = llContainer2;
        this.llContainer3 = llContainer3;
        this.allCoursesView = allCoursesView;
        this.rlAutoComplete = rlAutoComplete;
        this.rvAutoComplete = rvAutoComplete;
        this.autoCompleteProgress = autoCompleteProgress;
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
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.activity_search, null, false);
        // Indexes here must match the casts below. 0 to 5 become LinearLayouts, 6 the
        // RelativeLayout, 7 the RecyclerView and 8 the ProgressWheel, so keep the two lists in
        // step when editing.
        int[] ids = {ViewIds.llTrending, ViewIds.exploreCoursesContainer, ViewIds.llContainer1, ViewIds.llContainer2,
                ViewIds.llContainer3, ViewIds.allCoursesView, ViewIds.rlAutoComplete, ViewIds.rvAutoComplete,
                ViewIds.autoCompleteProgress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = com.facebook.internal.security.b.r(ids[i], root);
            if (views[i] == null) {
                // Example: if rlAutoComplete is absent, the loop throws at i equal to 6, and
                // rvAutoComplete and autoCompleteProgress are never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // root must be a LinearLayout for the first cast to succeed.
        return new ActivitySearchBinding((LinearLayout) root, (LinearLayout) views[0], (LinearLayout) views[1],
                (LinearLayout) views[2], (LinearLayout) views[3], (LinearLayout) views[4], (LinearLayout) views[5],
                (RelativeLayout) views[6], (RecyclerView) views[7], (ProgressWheel) views[8]);
    }
}

/*
 * Wraps the my-courses block and its two RecyclerViews, the subject filter and the course list.
 * bind checks rvSubjectFilter and then rvMyCourses, and only a root holding both yields a binding.
 * Adapters and layout managers are left to the caller.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmerix.ViewIds;

/**
 * The Learn tab's "my courses" block (in layout fragment_learn): the subject filter and the enrolled courses.
 */
public final class LayoutMyCoursesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvSubjectFilter;
    @NonNull
    public final RecyclerView rvMyCourses;

    private LayoutMyCoursesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSubjectFilter, @NonNull RecyclerView rvMyCourses) {
        this.rootView = rootView;
        this.rvSubjectFilter = rvSubjectFilter;
        this.rvMyCourses = rvMyCourses;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the block's root; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutMyCoursesBinding bind(@NonNull View rootView) {
        // The ids come from ViewIds rather than R. id is updated before each lookup, so the throw
        // names the first list not found.
        int id = ViewIds.rvSubjectFilter;
        RecyclerView rvSubjectFilter = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
        if (rvSubjectFilter != null) {
            id = ViewIds.rvMyCourses;
            RecyclerView rvMyCourses = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (rvMyCourses != null) {
                // The root must be a LinearLayout; any other type throws ClassCastException here.
                return new LayoutMyCoursesBinding((LinearLayout) rootView, rvSubjectFilter, rvMyCourses);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

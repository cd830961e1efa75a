/*
 * Binds a placeholder root and six views within it, kept as public final fields for callers to
 * show or hide. bind walks a fixed array of ids and stops at the first id with no view. Otherwise
 * it hands the results to the private constructor by array position.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The search results' placeholder (layout layout_placeholder): no-result and error states with
 * retry and explore buttons.
 */
public final class LayoutPlaceholderBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View rlPlaceholder;
    @NonNull
    public final View rlNoResult;
    @NonNull
    public final TextView tvExploreCourse;
    @NonNull
    public final View errorLayout;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvTryAgain;

    private LayoutPlaceholderBinding(@NonNull View rootView, @NonNull View rlPlaceholder, @NonNull View rlNoResult,
            @NonNull TextView tvExploreCourse, @NonNull View errorLayout, @NonNull TextView tvErrorMessage,
            @NonNull TextView tvTryAgain) {
        this.rootView = rootView;
        this.rlPlaceholder = rlPlaceholder;
        this.rlNoResult = rlNoResult;
        this.tvExploreCourse = tvExploreCourse;
        this.errorLayout = errorLayout;
        this.tvErrorMessage = tvErrorMessage;
        this.tvTryAgain = tvTryAgain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated placeholder; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
        // The order of these ids must match the indexes read by the constructor call below;
        // reordering one without the other hands views to the wrong fields.
        int[] ids = {ViewIds.rlPlaceholder, ViewIds.rlNoResult, ViewIds.tvExploreCourse, ViewIds.errorLayout,
                ViewIds.tvErrorMessage, ViewIds.tvTryAgain};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The result for each id lands at the same index in views.
            views[i] = com.facebook.internal.security.b.r(ids[i], rootView);
            if (views[i] == null) {
                // Stops at the first null, so only one missing id is reported even when several
                // are absent.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Indexes 2, 4 and 5 are cast to TextView, so a view of another type there throws a
        // ClassCastException. The root is kept as a plain View without a cast.
        return new LayoutPlaceholderBinding(rootView, views[0], views[1], (TextView) views[2], views[3],
                (TextView) views[4], (TextView) views[5]);
    }
}

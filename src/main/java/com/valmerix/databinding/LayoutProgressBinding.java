/*
 * Gives typed access to a loading overlay: a RelativeLayout root, a ProgressWheel and a caption
 * TextView. bind checks the two child ids in turn and then builds the binding. Its public
 * constructor also lets callers wrap views they already hold.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

/**
 * A loading overlay (layout layout_progress). rlProgress is its root.
 */
public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final ProgressWheel progressWheel;
    @NonNull
    public final TextView tvProgress;

    public LayoutProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressWheel progressWheel, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        // rlProgress and rootView refer to the same RelativeLayout, so a change made through
        // either field affects the same view.
        this.rlProgress = rootView;
        this.progressWheel = progressWheel;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so the code after the labelled block always sees
        // the id that failed.
        int id = ViewIds.progressWheel;
        missingId: {
            ProgressWheel progressWheel = (ProgressWheel) com.facebook.internal.security.b.r(id, rootView);
            if (progressWheel == null) {
                // Leaving the block skips the return and falls through to the throw.
                break missingId;
            }
            id = ViewIds.tvProgress;
            TextView tvProgress = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvProgress == null) {
                break missingId;
            }
            // The root itself is cast to RelativeLayout, so a root of another type throws a
            // ClassCastException.
            return new LayoutProgressBinding((RelativeLayout) rootView, progressWheel, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the back button, the title and their LinearLayout root for a top bar, and builds that
 * holder from an inflated root view through bind. bind looks up the two children in order and
 * either returns the binding or throws NullPointerException naming the first missing one.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * A screen's top bar (layout toolbar_layout): a back button and a title.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBackButton;
    @NonNull
    public final TextView tvTitle;

    public ToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBackButton = ivBackButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        int id = ViewIds.ivBackButton;
        // Each break skips the return and drops to the error path below, with id still holding the
        // id of the view that was not found.
        missingId: {
            ImageView ivBackButton = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivBackButton == null) {
                break missingId;
            }
            // id is updated before the second lookup so that a missing title, not the back button,
            // is the one reported.
            id = ViewIds.tvTitle;
            TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast, so a root of any type other than LinearLayout throws
            // ClassCastException rather than the missing-view exception.
            return new ToolbarLayoutBinding((LinearLayout) rootView, ivBackButton, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

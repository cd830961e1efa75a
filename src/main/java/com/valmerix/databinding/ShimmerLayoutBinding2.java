/*
 * Binds an already-built loading placeholder and exposes the shimmer view and the message text
 * under a LinearLayout root. There is no inflate. bind takes two ids in order, shimmerFrameLayout
 * first, and builds the binding only when both results are non-null. The public constructor lets a
 * caller that already holds the views skip those checks.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.ViewIds;

/**
 * A loading placeholder with a message (layout shimmer_layout2). shimmerFrameLayout is the
 * shimmer view itself.
 */
public final class ShimmerLayoutBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;
    @NonNull
    public final TextView tvMessage;

    public ShimmerLayoutBinding2(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static ShimmerLayoutBinding2 bind(@NonNull View rootView) {
        // Because the shimmer id comes first, the message names shimmerFrameLayout when both views
        // are absent. id moves to tvMessage only after the first step succeeds.
        int id = ViewIds.shimmerFrameLayout;
        missingId: {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) com.facebook.internal.security.b.r(id, rootView);
            if (shimmerFrameLayout == null) {
                break missingId;
            }
            id = ViewIds.tvMessage;
            TextView tvMessage = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMessage == null) {
                break missingId;
            }
            // The cast means rootView itself must be a LinearLayout, or a ClassCastException is
            // thrown instead of the missing-view error.
            return new ShimmerLayoutBinding2((LinearLayout) rootView, shimmerFrameLayout, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a ShimmerFrameLayout and a message TextView found under a given root. bind checks the
 * shimmer id first and the message id second. It builds the binding only when both yield views.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.ViewIds;

/**
 * The search results' loading shimmer (layout layout_shimmer) with its message line.
 */
public final class LayoutShimmerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView tvMessage;

    private LayoutShimmerBinding(@NonNull View rootView, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated shimmer; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutShimmerBinding bind(@NonNull View rootView) {
        // id is reassigned before the second lookup, so the throw below names whichever id came
        // back null.
        int id = ViewIds.shimmerLayout;
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) com.facebook.internal.security.b.r(id, rootView);
        if (shimmerLayout != null) {
            id = ViewIds.tvMessage;
            TextView tvMessage = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMessage != null) {
                // The root is stored without a cast, so a root of any View type is accepted.
                return new LayoutShimmerBinding(rootView, shimmerLayout, tvMessage);
            }
        }
        // Reached when either lookup yields null; if the shimmer is missing, the message view is
        // never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The loading placeholder of the analysis screen (layout shimmer_container), built by hand from its
 * views. layoutId records which screen built it; the analysis screen passes 1.
 */
public final class ShimmerContainerBinding implements ViewBinding {
    public final int layoutId;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout linearLayout4;
    // The shimmer view (a ShimmerFrameLayout in the layout).
    @NonNull
    public final View shimmerFrameLayout2;
    @NonNull
    public final LinearLayout view2;

    public ShimmerContainerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout4,
            @NonNull View shimmerFrameLayout2, @NonNull LinearLayout view2, int layoutId) {
        this.rootView = rootView;
        this.linearLayout4 = linearLayout4;
        this.shimmerFrameLayout2 = shimmerFrameLayout2;
        this.view2 = view2;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The loading quote strip (layout shimmer_layout). layoutId records which layout built it; the
 * join-course screen passes 1.
 */
public final class ShimmerLayoutBinding implements ViewBinding {
    public final int layoutId;
    @NonNull
    public final TextView tvShimmerQuote;
    @NonNull
    public final LinearLayout rootView;

    public ShimmerLayoutBinding(int layoutId, @NonNull TextView tvShimmerQuote, @NonNull LinearLayout rootView) {
        this.layoutId = layoutId;
        this.tvShimmerQuote = tvShimmerQuote;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

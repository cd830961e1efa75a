package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's "try Infinity" card (slot tryValmeRix). Built by LearnFragmentBinding2 from its
 * views; the home screen's Infinity banner is a different layout with its own binding.
 */
public final class TryValmeRixBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final CardView tryValmeRix;
    @NonNull
    public final View vLine;

    public TryValmeRixBinding(@NonNull CardView rootView, @NonNull Barrier barrier, @NonNull Guideline guideline,
            @NonNull ImageView ivImage, @NonNull CardView tryValmeRix, @NonNull View vLine) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.guideline = guideline;
        this.ivImage = ivImage;
        this.tryValmeRix = tryValmeRix;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

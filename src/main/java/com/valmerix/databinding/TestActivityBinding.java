/*
 * Holds the banner screen's views: an image and the looping pager under a ConstraintLayout root. A
 * caller that has already found these views passes them to the public constructor, and nothing
 * here looks them up or checks them.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.viewPagerLooping.LoopingViewPager;

/**
 * The banner screen (layout test_layout), built by hand from its views.
 */
public final class TestActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final LoopingViewPager vpPager;

    /**
     * Stores the three views as given; getRoot later returns the first.
     */
    public TestActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView14, @NonNull LoopingViewPager vpPager) {
        this.rootView = rootView;
        this.imageView14 = imageView14;
        this.vpPager = vpPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the home screen's bottom floating upgrade ad under a RelativeLayout root:
 * hide and arrow icons, an image, a join-now label, a timer and two ad texts, grouped in a
 * LinearLayout and an inner RelativeLayout. It does no lookup of its own: the constructor stores
 * what it is given, and HomeContentBinding holds the result.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Bottom floating upgrade ad of the home screen (infinity_bottom_ad, included as infinity3).
 */
public final class InfinityBottomAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivHideDialog3;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout linearLayoutAd3;
    @NonNull
    public final RelativeLayout rlBottomAd;
    @NonNull
    public final TextView tvAdMainText31;
    @NonNull
    public final TextView tvAdSubText32;
    @NonNull
    public final TextView tvJoinNow;
    @NonNull
    public final TextView tvTimer3;

    /**
     * Nine views follow rootView and are assigned in the same order. Three ImageView and then four
     * TextView parameters sit side by side, so a swapped pair compiles unnoticed.
     */
    public InfinityBottomAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivHideDialog3, @NonNull ImageView ivImage, @NonNull LinearLayout linearLayoutAd3, @NonNull RelativeLayout rlBottomAd, @NonNull TextView tvAdMainText31, @NonNull TextView tvAdSubText32, @NonNull TextView tvJoinNow, @NonNull TextView tvTimer3) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivHideDialog3 = ivHideDialog3;
        this.ivImage = ivImage;
        this.linearLayoutAd3 = linearLayoutAd3;
        this.rlBottomAd = rlBottomAd;
        this.tvAdMainText31 = tvAdMainText31;
        this.tvAdSubText32 = tvAdSubText32;
        this.tvJoinNow = tvJoinNow;
        this.tvTimer3 = tvTimer3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the scrolling upgrade banner under a ScrollView root: an image, an inner
 * banner container and four texts. The constructor stores the references it is given without any
 * lookup, and HomeContentBinding keeps the result in a field of the same name as this class's
 * ScrollView field.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Scrolling upgrade banner of the home screen (infinity_scroll_banner, included as upgrade_infinity2).
 */
public final class InfinityScrollBannerBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final ImageView ivInfinityImage;
    @NonNull
    public final RelativeLayout rlInfinityBanner;
    /**
     * This is a ScrollView distinct from the rootView field, though a caller may pass the same
     * object for both.
     */
    @NonNull
    public final ScrollView upgradeInfinity2;
    @NonNull
    public final TextView tvGetInfinityBanner;
    @NonNull
    public final TextView tvLater;
    @NonNull
    public final TextView tvMainText;
    @NonNull
    public final TextView tvSubText;

    /**
     * Eight arguments are stored in declaration order; four TextViews sit side by side, so a
     * swapped pair still compiles.
     */
    public InfinityScrollBannerBinding(@NonNull ScrollView rootView, @NonNull ImageView ivInfinityImage, @NonNull RelativeLayout rlInfinityBanner, @NonNull ScrollView upgradeInfinity2, @NonNull TextView tvGetInfinityBanner, @NonNull TextView tvLater, @NonNull TextView tvMainText, @NonNull TextView tvSubText) {
        this.rootView = rootView;
        this.ivInfinityImage = ivInfinityImage;
        this.rlInfinityBanner = rlInfinityBanner;
        this.upgradeInfinity2 = upgradeInfinity2;
        this.tvGetInfinityBanner = tvGetInfinityBanner;
        this.tvLater = tvLater;
        this.tvMainText = tvMainText;
        this.tvSubText = tvSubText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView passed as rootView, not necessarily the upgradeInfinity2 field.
        return rootView;
    }
}

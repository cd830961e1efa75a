/*
 * Holds the views of the full-screen upgrade banner: an inner banner container, a RelativeLayout
 * field named upgradeInfinity, and the later, main and sub texts. getRoot returns the rootView
 * parameter, which is a separate argument from upgradeInfinity even though both are
 * RelativeLayouts.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Full-screen upgrade banner of the home screen (infinity_banner, included as upgrade_infinity).
 */
public final class InfinityBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlInfinityBanner;
    @NonNull
    public final RelativeLayout upgradeInfinity;
    @NonNull
    public final TextView tvLater;
    @NonNull
    public final TextView tvMainText;
    @NonNull
    public final TextView tvSubText;

    /**
     * Two RelativeLayout arguments follow rootView, and swapping rlInfinityBanner and
     * upgradeInfinity still compiles, so the order matters.
     */
    public InfinityBannerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlInfinityBanner, @NonNull RelativeLayout upgradeInfinity, @NonNull TextView tvLater, @NonNull TextView tvMainText, @NonNull TextView tvSubText) {
        this.rootView = rootView;
        this.rlInfinityBanner = rlInfinityBanner;
        this.upgradeInfinity = upgradeInfinity;
        this.tvLater = tvLater;
        this.tvMainText = tvMainText;
        this.tvSubText = tvSubText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

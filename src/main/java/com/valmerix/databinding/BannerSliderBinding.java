/*
 * Groups the slider's pager, dot row, timer label and ad container under their root constraint
 * layout in final fields. Nothing is looked up or checked here: the public constructor takes views
 * already found by the caller, and getRoot returns the root typed as a plain View.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.util.ViewPagerCustomDuration;

/**
 * The banner slider of the Learn tab: the banner pager, its dots and the offer timer. Built by LearnFragmentBinding2 from its views.
 */
public final class BannerSliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout layoutDots;
    @NonNull
    public final ConstraintLayout llBannerAd;
    @NonNull
    public final TextView tvTimer2;
    @NonNull
    public final ViewPagerCustomDuration vpBanner;

    public BannerSliderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutDots, @NonNull ConstraintLayout llBannerAd, @NonNull TextView tvTimer2, @NonNull ViewPagerCustomDuration vpBanner) {
        this.rootView = rootView;
        this.layoutDots = layoutDots;
        this.llBannerAd = llBannerAd;
        this.tvTimer2 = tvTimer2;
        this.vpBanner = vpBanner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

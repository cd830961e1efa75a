package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (lLearnEarnBanner); only its root is used.
 */
public final class LearnEarnBannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public LearnEarnBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LearnEarnBannerBinding bind(@NonNull View rootView) {
        return new LearnEarnBannerBinding(rootView);
    }
}

package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (llPerMonthBanner); only its root is used.
 */
public final class PerMonthBannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public PerMonthBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PerMonthBannerBinding bind(@NonNull View rootView) {
        return new PerMonthBannerBinding(rootView);
    }
}

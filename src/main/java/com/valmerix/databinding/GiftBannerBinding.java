package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (llGiftValmerixBanner); only its root is used.
 */
public final class GiftBannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public GiftBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftBannerBinding bind(@NonNull View rootView) {
        return new GiftBannerBinding(rootView);
    }
}

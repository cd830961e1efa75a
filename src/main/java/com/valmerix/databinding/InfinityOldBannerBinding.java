package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (infinityOld); only its root is used.
 */
public final class InfinityOldBannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public InfinityOldBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfinityOldBannerBinding bind(@NonNull View rootView) {
        return new InfinityOldBannerBinding(rootView);
    }
}

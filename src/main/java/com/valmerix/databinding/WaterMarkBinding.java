package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's watermark block; only its root is used.
 */
public final class WaterMarkBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    // The footer is the whole block.
    @NonNull
    public final View footerLayout;

    public WaterMarkBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.footerLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WaterMarkBinding bind(@NonNull View rootView) {
        return new WaterMarkBinding(rootView);
    }
}

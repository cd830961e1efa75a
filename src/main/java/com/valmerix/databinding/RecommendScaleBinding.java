package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (recommend_scale); only its root is used.
 */
public final class RecommendScaleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public RecommendScaleBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendScaleBinding bind(@NonNull View rootView) {
        return new RecommendScaleBinding(rootView);
    }
}

package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (llBannerPlan); only its root is used.
 */
public final class BannerPlanBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public BannerPlanBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerPlanBinding bind(@NonNull View rootView) {
        return new BannerPlanBinding(rootView);
    }
}

package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (referral); only its root is used.
 */
public final class ReferralBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ReferralBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralBinding bind(@NonNull View rootView) {
        return new ReferralBinding(rootView);
    }
}

package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (lSessionBanner); only its root is used.
 */
public final class SessionBannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public SessionBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionBannerBinding bind(@NonNull View rootView) {
        return new SessionBannerBinding(rootView);
    }
}

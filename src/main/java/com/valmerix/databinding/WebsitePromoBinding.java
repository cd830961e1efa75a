package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (lWebsitePromo); only its root is used.
 */
public final class WebsitePromoBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public WebsitePromoBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebsitePromoBinding bind(@NonNull View rootView) {
        return new WebsitePromoBinding(rootView);
    }
}

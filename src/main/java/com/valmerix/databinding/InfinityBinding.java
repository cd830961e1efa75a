package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (infinity); only its root is used.
 */
public final class InfinityBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public InfinityBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfinityBinding bind(@NonNull View rootView) {
        return new InfinityBinding(rootView);
    }
}

package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (llInfinityOptions); only its root is used.
 */
public final class InfinityOptionsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public InfinityOptionsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfinityOptionsBinding bind(@NonNull View rootView) {
        return new InfinityOptionsBinding(rootView);
    }
}

package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (llWeakTopics); only its root is used.
 */
public final class WeakTopicsBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    // The improve-weakness block is the whole card.
    @NonNull
    public final View weaknessLayout;

    public WeakTopicsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.weaknessLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeakTopicsBinding bind(@NonNull View rootView) {
        return new WeakTopicsBinding(rootView);
    }
}

package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (llUpNext); only its root is used.
 */
public final class CourseDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public CourseDetailsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseDetailsBinding bind(@NonNull View rootView) {
        return new CourseDetailsBinding(rootView);
    }
}

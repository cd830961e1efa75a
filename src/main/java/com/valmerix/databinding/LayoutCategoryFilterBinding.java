package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The category filter row above the search results (layout layout_category_filter); its label is
 * bound by the fragment.
 */
public final class LayoutCategoryFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutCategoryFilterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCategoryFilterBinding bind(@NonNull View rootView) {
        return new LayoutCategoryFilterBinding((LinearLayout) rootView);
    }
}

/*
 * Inflates the category filter sheet without a parent and pairs its root with the close view and
 * the category list. inflate is the only way to obtain one. It checks closeView before
 * rvCategories and throws, naming whichever failed first.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The category filter sheet of the search results (layout bottom_sheet_category_filter): a close
 * button and the list of categories.
 */
public final class BottomSheetCategoryFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View closeView;
    @NonNull
    public final RecyclerView rvCategories;

    private BottomSheetCategoryFilterBinding(@NonNull LinearLayout rootView, @NonNull View closeView,
            @NonNull RecyclerView rvCategories) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.rvCategories = rvCategories;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static BottomSheetCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.bottom_sheet_category_filter, null, false);
        // id is advanced only after the previous view is found, so the throw below reports
        // closeView when that one is null and rvCategories otherwise.
        int id = ViewIds.closeView;
        View closeView = com.facebook.internal.security.b.r(id, root);
        if (closeView != null) {
            id = ViewIds.rvCategories;
            RecyclerView rvCategories = (RecyclerView) com.facebook.internal.security.b.r(id, root);
            if (rvCategories != null) {
                // Reached only when both views are non-null; the root must be a LinearLayout for
                // this cast.
                return new BottomSheetCategoryFilterBinding((LinearLayout) root, closeView, rvCategories);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Handles a tap in the category filter sheet: it closes the sheet, then stores the chosen
 * category's name on the fragment, shows it in the filter label and reloads results for the
 * current query with that name.
 */
package com.valmerix.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.datamodels.CourseDictionary;

/**
 * A category picked in the search filter sheet: the sheet closes and the search runs again for
 * that category.
 */
public final class CategorySelectListener implements ItemClickCallback {
    public final SearchAllFragment fragment;
    public final BottomSheetDialog dialog;

    public CategorySelectListener(SearchAllFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Dismissed before the check, so a missing list or an out-of-range position still closes
        // the sheet but changes nothing else.
        dialog.dismiss();
        if (fragment.categoryFilterList == null || position < 0 || position >= fragment.categoryFilterList.size())
            return;
        CourseDictionary.UserCategoriesOfInterest category = fragment.categoryFilterList.get(position);
        fragment.searchCatName = category.getCategoryName();
        fragment.binding.tvCategoryFilter.setText(fragment.searchCatName);
        fragment.loadSearchResults(fragment.query, fragment.searchCatName);
    }
}

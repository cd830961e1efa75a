package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.CourseFilterSheetBinding;

/**
 * The filter sheet's partner courses radio: closes the sheet and reloads the list from its first page with
 * filterMode 2.
 */
public final class FilterRadioClickListener2 implements View.OnClickListener {
    public final RecommendedCourseFragment fragment;
    public final CourseFilterSheetBinding binding;

    public FilterRadioClickListener2(RecommendedCourseFragment fragment, CourseFilterSheetBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        fragment.filterMode = 2;
        fragment.filterSheet.dismiss();
        // No category picked yet (-1) reloads the first one, as the screen's first load did.
        fragment.applyCategoryFilter(Math.max(fragment.selectedCategoryPos, 0));
    }
}

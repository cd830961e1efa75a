package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.CourseFilterSheetBinding;

/**
 * The filter sheet's featured courses radio: closes the sheet and reloads the list from its first page with
 * filterMode 1.
 */
public final class FilterRadioClickListener3 implements View.OnClickListener {
    public final RecommendedCourseFragment fragment;
    public final CourseFilterSheetBinding binding;

    public FilterRadioClickListener3(RecommendedCourseFragment fragment, CourseFilterSheetBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        fragment.filterMode = 1;
        fragment.filterSheet.dismiss();
        // No category picked yet (-1) reloads the first one, as the screen's first load did.
        fragment.applyCategoryFilter(Math.max(fragment.selectedCategoryPos, 0));
    }
}

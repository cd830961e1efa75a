/*
 * Handles a sub-category pick from the grouped category list. It shows the loading view and logs
 * an analytics event with the chosen name. When the fragment is ready, it stores the selection,
 * resets paging to page 0 and asks the fragment to load courses.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.CategoryCallback;

public final class ExploreAllCategoryListener implements CategoryCallback {

    public final SubCategoriesResolver resolver;

    public ExploreAllCategoryListener(SubCategoriesResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void onSubCategorySelected(int position, String subCategoryId, String subCategoryName) {
        CourseListFragment fragment = this.resolver.fragment;
        fragment.currentCategoryName = "Entrance Exams";
        fragment.binding.loadingView.setVisibility(View.VISIBLE);
        // a different sub-category drops the courses loaded so far
        if (position != fragment.categoryAdapter.selectedPosition) {
            fragment.courseList.clear();
            fragment.courseAdapter.notifyDataSetChanged();
        }
        Bundle bundle = new Bundle();
        bundle.putString("Cat_Name", subCategoryName);
        fragment.firebaseAnalytics.logEvent("LearnScr_headerCourseScr_exploreAll", bundle);
        // If the fragment is not ready, nothing is stored or loaded, yet the loading view set
        // visible above stays on.
        if (fragment.readyToLoad) {
            fragment.selectedSubCategoryId = subCategoryId;
            fragment.selectedSubCategoryName = subCategoryName;
            fragment.selectedPosition = position;
            fragment.pageNumber = 0;
            CourseListFragment.loadCourses(fragment);
        }
    }
}

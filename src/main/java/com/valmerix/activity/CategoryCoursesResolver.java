/*
 * Handles the reply to the category-courses request started from the search screen. It writes
 * straight into that screen's public emptyLayout, courses list and othersAdapter. The category
 * name and id are kept only to label failure logs.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.CategoryCoursesListData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.AppLogger;

/**
 * Shows the courses of the category picked on the search screen. An empty answer keeps the list
 * shown before; a failure is only logged.
 */
public final class CategoryCoursesResolver extends ResponseResolver<CategoryCoursesListData> {
    public final SearchActivity searchActivity;
    public final String catName;
    public final String catId;

    public CategoryCoursesResolver(SearchActivity searchActivity, Activity activity, boolean showLoading, String apiName,
            String apiParams, String catName, String catId) {
        super(activity, showLoading, apiName, apiParams);
        this.searchActivity = searchActivity;
        this.catName = catName;
        this.catId = catId;
    }

    @Override
    public void success(CategoryCoursesListData data) {
        SearchActivity activity = searchActivity;
        // The empty-state layout is hidden on every successful reply, even one that brings no
        // courses.
        activity.emptyLayout.setVisibility(View.GONE);
        // Only a non-empty list replaces the shown courses. For example, a reply with 0 courses
        // leaves the earlier list and the adapter untouched.
        if (data.getCourses() != null && data.getCourses().size() != 0) {
            activity.courses.clear();
            activity.courses.addAll(data.getCourses());
            activity.othersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(APIError error) {
        AppLogger.info("Category courses", catName + " (" + catId + "): " + error.getMessage());
    }
}

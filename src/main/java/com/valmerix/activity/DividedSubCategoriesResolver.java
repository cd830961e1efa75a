/*
 * Shows a main category's sub-category groups on SearchActivity once the server answers, writing
 * straight into that activity's fields and adapters. success chooses between two views: more than
 * one group fills the expandable list, and exactly one group fills the two-column grid.
 * isExpandMode records which view is showing. Both paths first empty the course results.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.SubCategoryDivided;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.AppLogger;

import java.util.ArrayList;

/**
 * Shows the sub-categories of a main category on the search screen. Several groups go into the
 * expandable list, every group expanded (expand mode); one group fills the sub-category grid. An
 * empty answer changes nothing.
 */
public final class DividedSubCategoriesResolver extends ResponseResolver<ArrayList<SubCategoryDivided>> {
    public final SearchActivity searchActivity;
    public final String mainCategoryId;

    public DividedSubCategoriesResolver(SearchActivity searchActivity, Activity activity, boolean showLoading,
            String apiName, String apiParams, String mainCategoryId) {
        super(activity, showLoading, apiName, apiParams);
        this.searchActivity = searchActivity;
        this.mainCategoryId = mainCategoryId;
    }

    @Override
    public void success(ArrayList<SubCategoryDivided> data) {
        SearchActivity activity = searchActivity;
        // A null or empty answer returns before anything is cleared, so the screen keeps its
        // current results.
        if (data == null || data.size() == 0)
            return;
        // A single group with no categories also returns here, before the clears below, which
        // leaves the old view in place.
        if (data.size() == 1 && (data.get(0).getSubCategoryList() == null || data.get(0).getSubCategoryList().size() == 0))
            return;
        // Past the guards, the course results give way to categories, and the empty notice is
        // hidden.
        activity.courses.clear();
        activity.othersAdapter.notifyDataSetChanged();
        activity.emptyLayout.setVisibility(View.GONE);
        if (data.size() > 1) {
            activity.isExpandMode = true;
            // The grid is emptied so that only the expandable list shows categories; with three
            // groups, for example, the list shows all three opened.
            activity.subCategories.clear();
            activity.subCategoryAdapter.notifyDataSetChanged();
            SearchActivity.SubCategoryDividedAdapter adapter = activity.new SubCategoryDividedAdapter(data);
            activity.entranceExamList1.setVisibility(View.VISIBLE);
            // Consuming the group click keeps the expanded groups from collapsing.
            activity.entranceExamList1.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
            activity.entranceExamList1.setAdapter(adapter);
            for (int i = 0; i < adapter.getGroupCount(); i++)
                activity.entranceExamList1.expandGroup(i);
        } else {
            ArrayList<Category> subCategoryList = data.get(0).getSubCategoryList();
            if (subCategoryList == null || subCategoryList.size() == 0)
                return;
            activity.isExpandMode = false;
            activity.entranceExamList1.setVisibility(View.GONE);
            // Refilled in place because subCategoryAdapter holds this same list.
            activity.subCategories.clear();
            activity.subCategories.addAll(subCategoryList);
            // Two columns: a group of five categories shows as three rows, and the last row is
            // half full.
            activity.subCategoriesList.setLayoutManager(new GridLayoutManager(activity, 2));
            activity.subCategoriesList.setItemAnimator(new DefaultItemAnimator());
            activity.subCategoryAdapter.setSelectedPosition(-1);
            activity.subCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(APIError error) {
        // A failure is only logged with the main category id, and the screen keeps what it shows.
        AppLogger.info("Divided sub-categories", mainCategoryId + ": " + error.getMessage());
    }
}

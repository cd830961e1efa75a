package com.valmerix.activity;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.SubCategoriesOrCoursesData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.AppLogger;

import java.util.ArrayList;

/**
 * Drills into a category tapped on the search screen. Child categories whose first title lacks
 * "Class" are shown as the next level (a row when several, a 2-column grid when one); otherwise
 * the category's courses are loaded.
 */
public final class SubCategoriesOrCoursesResolver extends ResponseResolver<SubCategoriesOrCoursesData> {
    public final SearchActivity searchActivity;
    // Row tapped in the sub-category list, or -1
    public final int position;
    public final String catId;
    public final String catName;

    public SubCategoriesOrCoursesResolver(SearchActivity searchActivity, Activity activity, boolean showLoading,
            String apiName, String apiParams, int position, String catId, String catName) {
        super(activity, showLoading, apiName, apiParams);
        this.searchActivity = searchActivity;
        this.position = position;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public void success(SubCategoriesOrCoursesData data) {
        SearchActivity activity = searchActivity;
        ArrayList<Category> children = data.getSubCategories();
        if (children != null && children.size() != 0 && !children.get(0).getTitle().contains("Class")) {
            activity.subCategoryAdapter.setSelectedPosition(position);
            activity.subCategoryAdapter.notifyDataSetChanged();
            // The layout manager is set before the data changes, since the adapter sizes its items
            // by it.
            if (children.size() > 1) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                activity.childCategoriesList.setLayoutManager(layoutManager);
                activity.childCategoriesList.scrollToPosition(0);
            } else {
                activity.childCategoriesList.setLayoutManager(new GridLayoutManager(activity, 2));
            }
            activity.subCategoryChildren.clear();
            activity.subCategoryChildren.addAll(children);
            activity.childCategoryAdapter.notifyDataSetChanged();
        } else {
            activity.loadCategoryCourses(catId, catName);
        }
    }

    @Override
    public void failure(APIError error) {
        AppLogger.info("SubCat Course", error.getMessage());
    }
}

/*
 * Receives the sub-category response for a course-list fragment and lays out the result. Several
 * groups go to the expandable list view, with every group expanded and child picks handled by
 * ExploreAllCategoryListener. A single group fills the fragment's category list, which is shown as
 * a two-column grid with nothing selected. A failure while the fragment is attached opens a
 * retry/cancel dialog, and its retry uses the stored name.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.activity.GroupClickListener;
import com.valmerix.adapter.CategoryAdapter;
import com.valmerix.adapter.GroupedCategoryAdapter;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.SubCategoryDivided;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class SubCategoriesResolver extends ResponseResolver<ArrayList<SubCategoryDivided>> {

    /**
     * Fragment whose binding, adapters and lists the callbacks write to; the listeners created
     * here reach it through this field.
     */
    public final CourseListFragment fragment;

    @Override
    public final void failure(final APIError error) {
        Fragment fragment = this.fragment;
        // A detached fragment has no activity to host the dialog, so in that case no error is
        // shown.
        if (fragment.isAdded()) {
            FragmentActivity activity = fragment.getActivity();
            CommonDialog2 dialogs = CommonDialog2.getInstance(activity);
            final String errorMessage = error.getMessage();
            dialogs.showDialog("Error", errorMessage, fragment.getString(StringResources.retry), fragment.getString(StringResources.cancel), false, new RetryDialogListener(this));
        }
    }

    @Override
    public void success(ArrayList<SubCategoryDivided> categoryArrayList) {
        // An empty response changes nothing and leaves the current layout in place.
        if (categoryArrayList.size() != 0) {
            CourseListFragment fragment;
            int i ;
            if (categoryArrayList.size() > 1) {
                // several groups: show them in the expandable list, all expanded
                fragment = this.fragment;
                fragment.groupedCategoryAdapter = new GroupedCategoryAdapter(categoryArrayList, fragment.requireContext(), new ExploreAllCategoryListener(this));
                fragment.binding.categoryGroupListView.setVisibility(View.VISIBLE);
                fragment.isGroupedList = true;
                fragment.binding.categoryGroupListView.setOnGroupClickListener(new GroupClickListener());
                fragment.binding.categoryGroupListView.setAdapter(fragment.groupedCategoryAdapter);
                i = 0;
                while (true) {
                    // The group count is read from the new adapter on each pass, so every group it
                    // reports gets expanded.
                    if (i >= fragment.groupedCategoryAdapter.getGroupCount()) {
                        break;
                    }
                    fragment.binding.categoryGroupListView.expandGroup(i);
                    i++;
                }
            } else {
                // a single group: show its categories in a two-column grid
                fragment = this.fragment;
                fragment.binding.categoryGroupListView.setVisibility(View.GONE);
                fragment.isGroupedList = false;
                ArrayList<Category> categories = categoryArrayList.get(0).getSubCategoryList();
                // An empty single group is skipped, so the old category list and grid stay as they
                // were.
                if (categories.size() != 0) {
                    fragment.categoryList.clear();
                    fragment.categoryList.addAll(categories);
                    fragment.loadedItems.clear();
                    fragment.loadedSections.clear();
                    fragment.binding.sectionLayout.setVisibility(View.GONE);
                    fragment.categoryListAdapter.notifyDataSetChanged();
                    GridLayoutManager mLayoutManager3 = new GridLayoutManager(fragment.getActivity(), 2);
                    fragment.binding.categoryRecyclerView.setLayoutManager(mLayoutManager3);
                    androidx.activity.r.l(fragment.binding.categoryRecyclerView);
                    CategoryAdapter adapter = fragment.categoryAdapter;
                    // A selected position of -1 matches no row, so no category starts highlighted;
                    // singleGroup records that the grid came from a one-group response.
                    adapter.selectedPosition = -1;
                    adapter.singleGroup = true;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Registers the request under the name GetSubCategoriesListDivided for the given url, and
     * keeps str as subCategoryName so a retry can fetch the same sub-categories.
     */
    public SubCategoriesResolver(CourseListFragment fragment, FragmentActivity activity, String url, String str) {
        super(activity, false, "GetSubCategoriesListDivided", url);
        this.fragment = fragment;
        subCategoryName = str;
    }

    public final String subCategoryName;
}

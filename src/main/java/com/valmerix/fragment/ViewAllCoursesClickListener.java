package com.valmerix.fragment;

import android.view.View;

import com.valmerix.activity.SearchResultActivity;
import com.valmerix.util.CustomTabLayout;

/**
 * "View all" under the found courses: the host switches to its courses tab and hides the tab
 * strip, as the other view-all cards do for their tabs.
 */
public final class ViewAllCoursesClickListener implements View.OnClickListener {
    public final SearchAllFragment fragment;

    public ViewAllCoursesClickListener(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("SearchScr_courses_viewAll", null);
        SearchResultActivity searchActivity = (SearchResultActivity) fragment.getActivity();
        try {
            searchActivity.isViewAll = true;
            searchActivity.showTab(1);
            ((CustomTabLayout) searchActivity.binding.tabLayout).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.Test;
import com.valmerix.util.CourseOpener;

/**
 * Opens a test found by the search in the test player.
 */
public final class SearchTestClickListener implements CourseClickListener {
    public final SearchAllFragment fragment;

    public SearchTestClickListener(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= fragment.tests.size()) return;
        Test test = fragment.tests.get(position);
        fragment.analytics.logEvent("SearchScr_test_click", null);
        // Not opened from a course's content list: no list and position -1
        CourseOpener.openTest(fragment.getActivity(), test.getTestId(), test.getTitle(), "", "[]", -1);
    }
}

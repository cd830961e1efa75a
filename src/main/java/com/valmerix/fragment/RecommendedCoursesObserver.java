/*
 * Replaces an UnAttemptedTestFragment's test list with each non-empty list it receives and
 * refreshes the adapter.
 */
package com.valmerix.fragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class RecommendedCoursesObserver implements Observer<Object> {
    public final UnAttemptedTestFragment fragment;

    @Override
    public final void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        UnAttemptedTestFragment fragment = this.fragment;
        // Null or empty values are ignored, so the tests already shown stay on screen.
        if (list == null || list.size() == 0)
            return;
        fragment.testList.clear();
        fragment.testList.addAll(list);
        fragment.testAdapter.notifyDataSetChanged();

    }

    public RecommendedCoursesObserver(UnAttemptedTestFragment fragment) {
        this.fragment = fragment;
    }
}

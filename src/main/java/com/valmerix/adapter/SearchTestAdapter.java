package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.Test;

import java.util.ArrayList;

/**
 * Tests found by a search, by title. A tap goes to the listener.
 */
public class SearchTestAdapter extends TextLineAdapter.ByTitle<Test> {
    public SearchTestAdapter(Activity activity, ArrayList<Test> items, CourseClickListener listener) {
        super(activity, items, listener);
    }

    @Override
    String titleOf(Test test) {
        return test.getTitle();
    }
}

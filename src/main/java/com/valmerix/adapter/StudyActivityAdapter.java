/*
 * Formats each StudyActivityItem as one line of type and title, adding the detail after a middle
 * dot when there is one. TextLineAdapter.ByTitle supplies the row and sends taps to the listener
 * with the position.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.callback.CourseClickListener;
import com.valmerix.datamodels.StudyActivityItem;

import java.util.ArrayList;

/**
 * The study activity screen's rows, e.g. "Test: Real Numbers Quiz · Score: 4 of 12".
 */
public class StudyActivityAdapter extends TextLineAdapter.ByTitle<StudyActivityItem> {
    public StudyActivityAdapter(Activity activity, ArrayList<StudyActivityItem> items, CourseClickListener listener) {
        super(activity, items, listener);
    }

    @Override
    String titleOf(StudyActivityItem item) {
        String line = item.getType() + ": " + item.getTitle();
        // With a null or empty detail the separator is left out, so no line ends in a bare dot.
        return TextUtils.isEmpty(item.getDetail()) ? line : line + " \u00B7 " + item.getDetail();
    }
}

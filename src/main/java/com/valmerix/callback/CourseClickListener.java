package com.valmerix.callback;

import android.view.View;

/**
 * Click on a row of a course, content or suggestion list.
 */
public interface CourseClickListener {
    void onItemClick(View view, int position);
}

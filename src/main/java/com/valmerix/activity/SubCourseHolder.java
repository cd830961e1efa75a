package com.valmerix.activity;

/**
 * Holder of the sub-course screen while its payment status is fetched (TaskRunnable kind 3).
 */
public final class SubCourseHolder {
    public final SubCourseActivity__ activity;

    public SubCourseHolder(SubCourseActivity__ activity) {
        this.activity = activity;
    }
}

package com.valmerix.adapter;

import com.valmerix.datamodels.Course;

/**
 * The join-course selection shared between the course lists and the screens that enroll.
 */
public final class CourseUtils {
    // How many courses the open join screen has picked; reset to 0 when it closes.
    private static int enrolledCount;

    private CourseUtils() {
    }

    public static void setEnrolledCount(int count) {
        enrolledCount = count;
    }

    /** Marks the course as no longer picked, so its list row shows unselected. */
    public static void deselectCourse(Course course) {
        course.setFlag(false);
    }
}

package com.valmerix.model;

import java.util.ArrayList;

/**
 * The courses in which the user attempted tests (getCourseListOfAttemptedTest).
 */
public class ResponseCoursesListForStatsFilter {
    private ArrayList<CoursesListForStatsFilterData> coursesList;

    public ArrayList<CoursesListForStatsFilterData> getCoursesList() {
        return coursesList;
    }
}

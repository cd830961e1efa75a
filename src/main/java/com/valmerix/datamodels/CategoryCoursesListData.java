package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * The courses of the requested categories.
 */
public class CategoryCoursesListData {
    private ArrayList<Course> courses;

    public ArrayList<Course> getCourses() {
        return courses;
    }
}

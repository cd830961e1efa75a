package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Search reply: the matching courses and the matching categories.
 */
public class CourseWithCategories {
    private ArrayList<Course> courses;
    private ArrayList<Category> categories;

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }
}

package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Reply for one category: either its sub-categories, or the courses it enrolls the user in.
 */
public class SubCategoriesOrCoursesData {
    private ArrayList<Category> subCategories;
    private ArrayList<Course> enrolledCourses;

    public ArrayList<Category> getSubCategories() {
        return subCategories;
    }

    public ArrayList<Course> getEnrolledCourses() {
        return enrolledCourses;
    }
}

package com.valmerix.datamodels;

/**
 * One course suggestion while the user types a search.
 */
public class CourseSearchResult {
    private String title;

    public String getTitle() {
        return title;
    }
}

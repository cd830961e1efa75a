package com.valmerix.datamodels;

/**
 * One course of the top courses list: its id and title.
 */
public class TopCourseListModel {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

package com.valmerix.datamodels;

/**
 * One row of the user's study activity: what was done (Document, Video, Test or Question), its
 * title, and its time spent, score or answers.
 */
public class StudyActivityItem {
    private String type;
    private String title;
    private String detail;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}

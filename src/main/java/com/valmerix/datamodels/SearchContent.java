package com.valmerix.datamodels;

/**
 * A document or video found by a search.
 */
public class SearchContent {
    private long conId;
    private String title;
    // "doc" or "video"
    private String contentType;
    private String courseId;

    public long getConId() {
        return conId;
    }

    public String getTitle() {
        return title;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }
}

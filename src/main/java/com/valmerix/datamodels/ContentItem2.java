package com.valmerix.datamodels;

/**
 * A content search result: its id and one-letter type ("v" and "c" are videos).
 */
public class ContentItem2 {
    private String conId;
    private String title;
    private String type;

    public String getConId() {
        return conId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}

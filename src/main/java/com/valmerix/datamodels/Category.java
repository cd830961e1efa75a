package com.valmerix.datamodels;

/**
 * A course category as the server lists it: main categories, sub-categories and their children.
 */
public class Category {
    private String id;
    private String title;
    private int orderBy;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** Position in the server's ordering; lower comes first. */
    public int getOrderBy() {
        return orderBy;
    }
}

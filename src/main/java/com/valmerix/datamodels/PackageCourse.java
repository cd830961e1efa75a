package com.valmerix.datamodels;

/**
 * A course included in a plan package.
 */
public class PackageCourse {
    private long id;
    private String title;
    private String image;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}

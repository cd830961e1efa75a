package com.valmerix.datamodels;

/**
 * A category with its plan bundle, as a profile lists the related exams to buy.
 */
public class CategoryBundle {
    private String catId;
    private String catName;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}

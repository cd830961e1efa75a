package com.valmerix.datamodels;

/**
 * An exam related to a search, with the course it was found for.
 */
public class RelatedExam {
    private String catName;
    private String course;
    private String catId;

    public String getCatName() {
        return catName;
    }

    public String getCourse() {
        return course;
    }

    public String getCatId() {
        return catId;
    }
}

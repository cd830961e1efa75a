package com.valmerix.model;

/**
 * A category picked in the analysis screen's category filter: its position in the list, its id
 * and its name. Position 0 is "All Exams".
 */
public class FilterCat {
    private final int position;
    private final int categoryId;
    private final String categoryName;

    public FilterCat(int position, int categoryId, String categoryName) {
        this.position = position;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public int getPosition() {
        return position;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}

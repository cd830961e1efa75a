package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * One headed group of sub-categories in the divided sub-category list.
 */
public class SubCategoryDivided {
    private String catTitleHeading;
    private ArrayList<Category> subCategoryList;

    public String getCatTitleHeading() {
        return catTitleHeading;
    }

    public ArrayList<Category> getSubCategoryList() {
        return subCategoryList;
    }
}

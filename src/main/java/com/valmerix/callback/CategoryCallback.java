package com.valmerix.callback;

/**
 * A sub-category picked in a category list: its position, id and name.
 */
public interface CategoryCallback {
    void onSubCategorySelected(int position, String subCategoryId, String subCategoryName);
}

package com.valmerix.callback;

/**
 * Lets a screen's fragments tell it which exam category the user picked.
 */
public interface ActivityCallback {
    void onCategorySelected(String name);
}

package com.valmerix.callback;

import android.view.View;

/**
 * Click on a list row, given by its position.
 */
public interface ItemClickCallback {
    // Each list calls one of these; a listener overrides the one its list calls.
    default void onItemClick(int position, View view) {
    }

    default void onItemClicked(int position, View view) {
    }

    /**
     * Buy button of a row.
     */
    default void onPurchaseClick(int position, View view) {
    }
}

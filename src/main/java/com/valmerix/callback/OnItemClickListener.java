package com.valmerix.callback;

import android.view.View;

/**
 * Click on a list row, given by its position.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view);
}

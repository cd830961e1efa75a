package com.valmerix.adapter;

import android.view.View;

/**
 * Set on the review marker of a solution row so that a tap on the marker is taken by it and does
 * not open the question the way a tap on the row does.
 */
public final class ImageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}

package com.valmerix.activity;

import android.view.View;

/**
 * A badge's tap before the screen gives it its own listener: nothing happens.
 */
public final class DefaultBadgeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}

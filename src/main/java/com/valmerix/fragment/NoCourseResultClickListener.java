package com.valmerix.fragment;

import android.view.View;

/**
 * Set on a search section header that found nothing: it replaces the header's earlier click
 * action, and a tap does nothing.
 */
public final class NoCourseResultClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}

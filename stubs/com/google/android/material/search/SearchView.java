// Stand-in for Material's SearchView (Material 1.8+), which the Material version that links here
// (1.4.0) does not have: a full-screen search layer that hide() takes off the screen.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Already hidden: nothing to do.
    public void hide() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }
}

/*
 * Wraps a LinearLayout root that has no child views to bind; bind and the public constructor both
 * just store it.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The applause shown on the streak screen when today counts (layout layout_streak_applause).
 */
public final class LayoutStreakApplauseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutStreakApplauseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreakApplauseBinding bind(@NonNull View rootView) {
        // No lookups occur here; the only failure is a ClassCastException when the root is not a
        // LinearLayout.
        return new LayoutStreakApplauseBinding((LinearLayout) rootView);
    }
}

/*
 * Binds a root LinearLayout and one child LinearLayout, llStreakProgress. bind performs a single
 * lookup and throws naming that id when it yields null.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The streak screen's progress strip (layout layout_streak_progress).
 */
public final class LayoutStreakProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Found by its own id under the root, so it is a separate field from rootView.
     */
    @NonNull
    public final LinearLayout llStreakProgress;

    /**
     * Public, so views already in hand can be wrapped without a lookup.
     */
    public LayoutStreakProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStreakProgress) {
        this.rootView = rootView;
        this.llStreakProgress = llStreakProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static LayoutStreakProgressBinding bind(@NonNull View rootView) {
        int id = ViewIds.llStreakProgress;
        missingId: {
            LinearLayout llStreakProgress = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llStreakProgress == null) {
                break missingId;
            }
            // Both the root and the child must be LinearLayouts for the casts to succeed.
            return new LayoutStreakProgressBinding((LinearLayout) rootView, llStreakProgress);
        }
        // The only id that can be named here is llStreakProgress, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a ConstraintLayout root with a ProgressBar and two TextViews. bind checks progressStreak,
 * tvStreakTitle and tvStreakTime in that order through nested ifs. Any null falls out of the
 * nesting to one throw, which names the current id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmerix.ViewIds;

/**
 * The Learn tab's streak banner (in layout fragment_learn): progress toward today's study target.
 */
public final class LayoutStreakBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, set by the constructor; it has no lookup of its own.
     */
    @NonNull
    public final ConstraintLayout clStreakBanner;
    @NonNull
    public final ProgressBar progressStreak;
    @NonNull
    public final TextView tvStreakTitle;
    @NonNull
    public final TextView tvStreakTime;

    private LayoutStreakBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressStreak, @NonNull TextView tvStreakTitle, @NonNull TextView tvStreakTime) {
        this.rootView = rootView;
        this.clStreakBanner = rootView;
        this.progressStreak = progressStreak;
        this.tvStreakTitle = tvStreakTitle;
        this.tvStreakTime = tvStreakTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the block's root; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutStreakBannerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the throw below reports whichever view came back
        // null.
        int id = ViewIds.progressStreak;
        ProgressBar progressStreak = (ProgressBar) com.facebook.internal.security.b.r(id, rootView);
        if (progressStreak != null) {
            id = ViewIds.tvStreakTitle;
            TextView tvStreakTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvStreakTitle != null) {
                id = ViewIds.tvStreakTime;
                TextView tvStreakTime = (TextView) com.facebook.internal.security.b.r(id, rootView);
                if (tvStreakTime != null) {
                    // Runs only inside all three non-null checks; the root must be a
                    // ConstraintLayout or the cast throws.
                    return new LayoutStreakBannerBinding((ConstraintLayout) rootView, progressStreak, tvStreakTitle, tvStreakTime);
                }
            }
        }
        // For example, with tvStreakTitle missing, id holds tvStreakTitle, tvStreakTime is never
        // checked, and the message names tvStreakTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

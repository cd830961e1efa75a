/*
 * Binds a ProgressBar, a day-progress TextView and four milestone TextViews under a LinearLayout
 * root. LayoutStreakAchievementsBinding.bind calls this bind for its nested block, so a missing
 * view here surfaces there as an exception naming one of these ids. bind looks up the views in
 * field order and throws at the first null.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The week's progress towards the 3, 5 and 7 day streak badges (layout layout_streak_week_progress).
 */
public final class LayoutStreakWeekProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Typed as a plain ProgressBar; its range and value are not set in this class.
     */
    @NonNull
    public final ProgressBar pbWeekProgress;
    @NonNull
    public final TextView tvDayProgress;
    /**
     * The four milestone labels are bound by number; nothing in this class ties a number to a day
     * count.
     */
    @NonNull
    public final TextView tvMilestone1;
    @NonNull
    public final TextView tvMilestone2;
    @NonNull
    public final TextView tvMilestone3;
    @NonNull
    public final TextView tvMilestone4;

    /**
     * The public constructor stores the arguments as given, with no lookups or checks.
     */
    public LayoutStreakWeekProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbWeekProgress, @NonNull TextView tvDayProgress, @NonNull TextView tvMilestone1, @NonNull TextView tvMilestone2, @NonNull TextView tvMilestone3, @NonNull TextView tvMilestone4) {
        this.rootView = rootView;
        this.pbWeekProgress = pbWeekProgress;
        this.tvDayProgress = tvDayProgress;
        this.tvMilestone1 = tvMilestone1;
        this.tvMilestone2 = tvMilestone2;
        this.tvMilestone3 = tvMilestone3;
        this.tvMilestone4 = tvMilestone4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static LayoutStreakWeekProgressBinding bind(@NonNull View rootView) {
        // The lookup order is pbWeekProgress, tvDayProgress, then tvMilestone1 to tvMilestone4,
        // and id always holds the one being checked.
        int id = ViewIds.pbWeekProgress;
        missingId: {
            ProgressBar pbWeekProgress = (ProgressBar) com.facebook.internal.security.b.r(id, rootView);
            if (pbWeekProgress == null) {
                // Breaking out skips the remaining lookups; for example, a missing tvMilestone2
                // leaves tvMilestone3 and tvMilestone4 unchecked.
                break missingId;
            }
            id = ViewIds.tvDayProgress;
            TextView tvDayProgress = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvDayProgress == null) {
                break missingId;
            }
            id = ViewIds.tvMilestone1;
            TextView tvMilestone1 = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMilestone1 == null) {
                break missingId;
            }
            id = ViewIds.tvMilestone2;
            TextView tvMilestone2 = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMilestone2 == null) {
                break missingId;
            }
            id = ViewIds.tvMilestone3;
            TextView tvMilestone3 = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMilestone3 == null) {
                break missingId;
            }
            id = ViewIds.tvMilestone4;
            TextView tvMilestone4 = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMilestone4 == null) {
                break missingId;
            }
            // Reached only when all six views are found; the root cast requires a LinearLayout.
            return new LayoutStreakWeekProgressBinding((LinearLayout) rootView, pbWeekProgress, tvDayProgress, tvMilestone1, tvMilestone2, tvMilestone3, tvMilestone4);
        }
        // getResourceName converts the failed int id into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

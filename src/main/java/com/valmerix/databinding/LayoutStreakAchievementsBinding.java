/*
 * Binds a streak badge panel: eighteen child views plus a nested week-progress binding, all under
 * a LinearLayout root. bind looks up each id in a fixed order inside a labelled block and breaks
 * to a single throw at the first null. It then binds the nested block through
 * LayoutStreakWeekProgressBinding.bind before calling the constructor. The 3x, 5x and 7x tiers
 * each have a badge image, a locked image and a count text, and the docs and tests badges each
 * have a LinearLayout with title and count TextViews.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The streak screen's badges: streak badges (locked until earned), document and test badges and the
 * week's progress (layout layout_streak_achievements).
 */
public final class LayoutStreakAchievementsBinding implements ViewBinding {
    /**
     * Public and typed as LinearLayout, while getRoot() returns the same object typed as a plain
     * View.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout llAchievements;
    /**
     * The 3x tier's badge image; locked3x and tv3xCount complete the tier, and the 5x and 7x
     * fields below follow the same three-view pattern.
     */
    @NonNull
    public final ImageView badge3x;
    @NonNull
    public final ImageView locked3x;
    @NonNull
    public final TextView tv3xCount;
    @NonNull
    public final ImageView badge5x;
    @NonNull
    public final ImageView locked5x;
    @NonNull
    public final TextView tv5xCount;
    @NonNull
    public final ImageView badge7x;
    @NonNull
    public final ImageView locked7x;
    @NonNull
    public final TextView tv7xCount;
    /**
     * The docs and tests badges below each pair a LinearLayout with a title and a count TextView.
     */
    @NonNull
    public final LinearLayout llDocsTestsBadges;
    @NonNull
    public final LinearLayout docsBadge;
    @NonNull
    public final TextView tvDocsBadgeTitle;
    @NonNull
    public final TextView tvDocsBadgeCount;
    @NonNull
    public final LinearLayout testsBadge;
    @NonNull
    public final TextView tvTestsBadgeTitle;
    @NonNull
    public final TextView tvTestsBadgeCount;
    @NonNull
    public final TextView tvViewAllBadges;
    /**
     * A full binding rather than a view: its children are already bound and can be reached as
     * streakWeekProgress.pbWeekProgress and so on.
     */
    @NonNull
    public final LayoutStreakWeekProgressBinding streakWeekProgress;

    /**
     * Public, so callers can build the binding from views they already hold; it stores the
     * arguments without any checks.
     */
    public LayoutStreakAchievementsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAchievements, @NonNull ImageView badge3x, @NonNull ImageView locked3x, @NonNull TextView tv3xCount, @NonNull ImageView badge5x, @NonNull ImageView locked5x, @NonNull TextView tv5xCount, @NonNull ImageView badge7x, @NonNull ImageView locked7x, @NonNull TextView tv7xCount, @NonNull LinearLayout llDocsTestsBadges, @NonNull LinearLayout docsBadge, @NonNull TextView tvDocsBadgeTitle, @NonNull TextView tvDocsBadgeCount, @NonNull LinearLayout testsBadge, @NonNull TextView tvTestsBadgeTitle, @NonNull TextView tvTestsBadgeCount, @NonNull TextView tvViewAllBadges, @NonNull LayoutStreakWeekProgressBinding streakWeekProgress) {
        this.rootView = rootView;
        this.llAchievements = llAchievements;
        this.badge3x = badge3x;
        this.locked3x = locked3x;
        this.tv3xCount = tv3xCount;
        this.badge5x = badge5x;
        this.locked5x = locked5x;
        this.tv5xCount = tv5xCount;
        this.badge7x = badge7x;
        this.locked7x = locked7x;
        this.tv7xCount = tv7xCount;
        this.llDocsTestsBadges = llDocsTestsBadges;
        this.docsBadge = docsBadge;
        this.tvDocsBadgeTitle = tvDocsBadgeTitle;
        this.tvDocsBadgeCount = tvDocsBadgeCount;
        this.testsBadge = testsBadge;
        this.tvTestsBadgeTitle = tvTestsBadgeTitle;
        this.tvTestsBadgeCount = tvTestsBadgeCount;
        this.tvViewAllBadges = tvViewAllBadges;
        this.streakWeekProgress = streakWeekProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static LayoutStreakAchievementsBinding bind(@NonNull View rootView) {
        // id always names the most recent lookup, so the message after the block points at the
        // first missing view. The order runs from llAchievements to streakWeekProgress.
        int id = ViewIds.llAchievements;
        missingId: {
            LinearLayout llAchievements = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llAchievements == null) {
                // Each break jumps past every remaining lookup, and past the return, to the throw
                // at the end.
                break missingId;
            }
            id = ViewIds.badge3x;
            ImageView badge3x = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (badge3x == null) {
                break missingId;
            }
            id = ViewIds.locked3x;
            ImageView locked3x = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (locked3x == null) {
                break missingId;
            }
            // tv3xCount must be a TextView; a view of another type under this id throws a
            // ClassCastException instead of the missing-view exception.
            id = ViewIds.tv3xCount;
            TextView tv3xCount = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tv3xCount == null) {
                break missingId;
            }
            id = ViewIds.badge5x;
            ImageView badge5x = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (badge5x == null) {
                break missingId;
            }
            id = ViewIds.locked5x;
            ImageView locked5x = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (locked5x == null) {
                break missingId;
            }
            id = ViewIds.tv5xCount;
            TextView tv5xCount = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tv5xCount == null) {
                break missingId;
            }
            id = ViewIds.badge7x;
            ImageView badge7x = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (badge7x == null) {
                break missingId;
            }
            id = ViewIds.locked7x;
            ImageView locked7x = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (locked7x == null) {
                break missingId;
            }
            id = ViewIds.tv7xCount;
            TextView tv7xCount = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tv7xCount == null) {
                break missingId;
            }
            // From here the lookups move on to the docs and tests badges, then to the view-all
            // text.
            id = ViewIds.llDocsTestsBadges;
            LinearLayout llDocsTestsBadges = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llDocsTestsBadges == null) {
                break missingId;
            }
            id = ViewIds.docsBadge;
            LinearLayout docsBadge = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (docsBadge == null) {
                break missingId;
            }
            id = ViewIds.tvDocsBadgeTitle;
            TextView tvDocsBadgeTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvDocsBadgeTitle == null) {
                break missingId;
            }
            id = ViewIds.tvDocsBadgeCount;
            TextView tvDocsBadgeCount = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvDocsBadgeCount == null) {
                break missingId;
            }
            id = ViewIds.testsBadge;
            LinearLayout testsBadge = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (testsBadge == null) {
                break missingId;
            }
            id = ViewIds.tvTestsBadgeTitle;
            TextView tvTestsBadgeTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTestsBadgeTitle == null) {
                break missingId;
            }
            id = ViewIds.tvTestsBadgeCount;
            TextView tvTestsBadgeCount = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTestsBadgeCount == null) {
                break missingId;
            }
            id = ViewIds.tvViewAllBadges;
            TextView tvViewAllBadges = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvViewAllBadges == null) {
                break missingId;
            }
            id = ViewIds.streakWeekProgress;
            // Kept without a cast because it is only passed on to the nested bind.
            View streakWeekProgressView = com.facebook.internal.security.b.r(id, rootView);
            if (streakWeekProgressView == null) {
                break missingId;
            }
            // A missing view inside the nested block throws from
            // LayoutStreakWeekProgressBinding.bind, naming that inner id rather than
            // streakWeekProgress; nothing here catches it.
            LayoutStreakWeekProgressBinding streakWeekProgress = LayoutStreakWeekProgressBinding.bind(streakWeekProgressView);
            // Reached only when every lookup returned non-null and the nested bind succeeded; the
            // root must be a LinearLayout.
            return new LayoutStreakAchievementsBinding((LinearLayout) rootView, llAchievements, badge3x, locked3x, tv3xCount, badge5x, locked5x, tv5xCount, badge7x, locked7x, tv7xCount, llDocsTestsBadges, docsBadge, tvDocsBadgeTitle, tvDocsBadgeCount, testsBadge, tvTestsBadgeTitle, tvTestsBadgeCount, tvViewAllBadges, streakWeekProgress);
        }
        // For example, if tvDocsBadgeCount is absent, id still holds it and the message names that
        // view, while testsBadge and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes every view of the streak-details layout as a typed public field. inflate creates the
 * tree, attaches it to parent only when asked, and passes the root to bind. bind looks up
 * forty-five child ids in a fixed sequence inside a labelled block. Five of those ids are
 * containers whose found views are handed to their own binding classes before the next lookup
 * runs. The first null breaks out of the block to a single NullPointerException naming that id;
 * otherwise the constructor receives all forty-five results plus the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The streak screen (layout activity_streak_details): the streak, the week calendar, badges, learning
 * totals, recommendations and the streak leaderboard.
 */
public final class ActivityStreakDetailsBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root with its LinearLayout type, whereas getRoot
     * returns it only as a View.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBackButton;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final NestedScrollView mScroll;
    @NonNull
    public final LottieAnimationView fireAnimation;
    @NonNull
    public final TextView tvStreakCount;
    @NonNull
    public final TextView tvnDays;
    @NonNull
    public final TextView tvLongestStreak;
    @NonNull
    public final TextView tvHeading;
    /**
     * The seven weekday TextViews, tvSun to tvSat, are declared Sunday first. They line up by
     * order with the seven plain Views from vSun on.
     */
    @NonNull
    public final TextView tvSun;
    @NonNull
    public final TextView tvMon;
    @NonNull
    public final TextView tvTue;
    @NonNull
    public final TextView tvWed;
    @NonNull
    public final TextView tvThu;
    @NonNull
    public final TextView tvFri;
    @NonNull
    public final TextView tvSat;
    /**
     * Declared as plain View, so bind accepts any view class under these ids without a narrower
     * cast.
     */
    @NonNull
    public final View vSun;
    @NonNull
    public final View vMon;
    @NonNull
    public final View vTue;
    @NonNull
    public final View vWed;
    @NonNull
    public final View vThus;
    @NonNull
    public final View vFri;
    @NonNull
    public final View vSat;
    @NonNull
    public final RecyclerView rvAttendenceDays;
    /**
     * applause, firstDay, reactivateStreak, streakProgress and latstAchievments hold bindings of
     * sub-layouts rather than views. bind builds each one from the container found under its id.
     */
    @NonNull
    public final LayoutStreakApplauseBinding applause;
    /**
     * firstDay and reactivateStreak are two separate instances of the same binding class, each
     * bound to its own container id.
     */
    @NonNull
    public final LayoutStreakStartBinding firstDay;
    @NonNull
    public final LayoutStreakStartBinding reactivateStreak;
    @NonNull
    public final LayoutStreakProgressBinding streakProgress;
    @NonNull
    public final LayoutStreakAchievementsBinding latstAchievments;
    /**
     * The learning-stats card is followed by three groups, time, documents and tests. Each group's
     * LinearLayout comes before its count and label TextViews.
     */
    @NonNull
    public final CardView cvLearningStats;
    @NonNull
    public final LinearLayout llLearningTime;
    @NonNull
    public final TextView tvTotalMinutes;
    @NonNull
    public final TextView tvTotalDays;
    @NonNull
    public final LinearLayout llDocVideoViewed;
    @NonNull
    public final TextView tvTotalDocs;
    @NonNull
    public final TextView tvLabelDocuments;
    @NonNull
    public final LinearLayout llTestAttempted;
    @NonNull
    public final TextView tvTotalTests;
    @NonNull
    public final TextView tvLabelTests;
    @NonNull
    public final LinearLayout llRecommendedContent;
    @NonNull
    public final RecyclerView rvRecommendedContent;
    @NonNull
    public final LinearLayout llRecommendedTests;
    @NonNull
    public final RecyclerView rvRecommendedTests;
    @NonNull
    public final CardView cvStreakLeaderBoard;
    @NonNull
    public final RecyclerView rvStreakLeaderBoard;

    /**
     * Unlike the other bindings in this package, this constructor is public. Code outside bind may
     * construct an instance directly, but bind is the path that checks each argument first.
     */
    public ActivityStreakDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton, @NonNull TextView tvTitle, @NonNull ImageView ivInfo, @NonNull NestedScrollView mScroll, @NonNull LottieAnimationView fireAnimation, @NonNull TextView tvStreakCount, @NonNull TextView tvnDays, @NonNull TextView tvLongestStreak, @NonNull TextView tvHeading, @NonNull TextView tvSun, @NonNull TextView tvMon, @NonNull TextView tvTue, @NonNull TextView tvWed, @NonNull TextView tvThu, @NonNull TextView tvFri, @NonNull TextView tvSat, @NonNull View vSun, @NonNull View vMon, @NonNull View vTue, @NonNull View vWed, @NonNull View vThus, @NonNull View vFri, @NonNull View vSat, @NonNull RecyclerView rvAttendenceDays, @NonNull LayoutStreakApplauseBinding applause, @NonNull LayoutStreakStartBinding firstDay, @NonNull LayoutStreakStartBinding reactivateStreak, @NonNull LayoutStreakProgressBinding streakProgress, @NonNull LayoutStreakAchievementsBinding latstAchievments, @NonNull CardView cvLearningStats, @NonNull LinearLayout llLearningTime, @NonNull TextView tvTotalMinutes, @NonNull TextView tvTotalDays, @NonNull LinearLayout llDocVideoViewed, @NonNull TextView tvTotalDocs, @NonNull TextView tvLabelDocuments, @NonNull LinearLayout llTestAttempted, @NonNull TextView tvTotalTests, @NonNull TextView tvLabelTests, @NonNull LinearLayout llRecommendedContent, @NonNull RecyclerView rvRecommendedContent, @NonNull LinearLayout llRecommendedTests, @NonNull RecyclerView rvRecommendedTests, @NonNull CardView cvStreakLeaderBoard, @NonNull RecyclerView rvStreakLeaderBoard) {
        this.rootView = rootView;
        this.ivBackButton = ivBackButton;
        this.tvTitle = tvTitle;
        this.ivInfo = ivInfo;
        this.mScroll = mScroll;
        this.fireAnimation = fireAnimation;
        this.tvStreakCount = tvStreakCount;
        this.tvnDays = tvnDays;
        this.tvLongestStreak = tvLongestStreak;
        this.tvHeading = tvHeading;
        this.tvSun = tvSun;
        this.tvMon = tvMon;
        this.tvTue = tvTue;
        this.tvWed = tvWed;
        this.tvThu = tvThu;
        this.tvFri = tvFri;
        this.tvSat = tvSat;
        this.vSun = vSun;
        this.vMon = vMon;
        this.vTue = vTue;
        this.vWed = vWed;
        this.vThus = vThus;
        this.vFri = vFri;
        this.vSat = vSat;
        this.rvAttendenceDays = rvAttendenceDays;
        this.applause = applause;
        this.firstDay = firstDay;
        this.reactivateStreak = reactivateStreak;
        this.streakProgress = streakProgress;
        this.latstAchievments = latstAchievments;
        this.cvLearningStats = cvLearningStats;
        this.llLearningTime = llLearningTime;
        this.tvTotalMinutes = tvTotalMinutes;
        this.tvTotalDays = tvTotalDays;
        this.llDocVideoViewed = llDocVideoViewed;
        this.tvTotalDocs = tvTotalDocs;
        this.tvLabelDocuments = tvLabelDocuments;
        this.llTestAttempted = llTestAttempted;
        this.tvTotalTests = tvTotalTests;
        this.tvLabelTests = tvLabelTests;
        this.llRecommendedContent = llRecommendedContent;
        this.rvRecommendedContent = rvRecommendedContent;
        this.llRecommendedTests = llRecommendedTests;
        this.rvRecommendedTests = rvRecommendedTests;
        this.cvStreakLeaderBoard = cvStreakLeaderBoard;
        this.rvStreakLeaderBoard = rvStreakLeaderBoard;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Declared to return View, so code that needs the LinearLayout type reads rootView
        // instead.
        return rootView;
    }

    @NonNull
    public static ActivityStreakDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStreakDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root. Attaching
        // through the inflater would return parent, and bind would then search the wrong tree.
        View root = inflater.inflate(LayoutIds.activity_streak_details, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static ActivityStreakDetailsBinding bind(@NonNull View rootView) {
        // id is seeded with the first id and reassigned before every lookup, so on a break it
        // still holds the id that failed.
        int id = ViewIds.ivBackButton;
        // All forty-five lookups share this one block, and every break lands on the throw after
        // it.
        missingId: {
            // A null from b.r for the current id is what this method counts as a missing view.
            ImageView ivBackButton = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivBackButton == null) {
                break missingId;
            }
            id = ViewIds.tvTitle;
            TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = ViewIds.ivInfo;
            ImageView ivInfo = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivInfo == null) {
                break missingId;
            }
            id = ViewIds.mScroll;
            NestedScrollView mScroll = (NestedScrollView) com.facebook.internal.security.b.r(id, rootView);
            if (mScroll == null) {
                break missingId;
            }
            id = ViewIds.fireAnimation;
            LottieAnimationView fireAnimation = (LottieAnimationView) com.facebook.internal.security.b.r(id, rootView);
            if (fireAnimation == null) {
                break missingId;
            }
            // The streak count, the day count and the longest-streak fields come next, then the
            // heading above the week row.
            id = ViewIds.tvStreakCount;
            TextView tvStreakCount = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvStreakCount == null) {
                break missingId;
            }
            id = ViewIds.tvnDays;
            TextView tvnDays = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvnDays == null) {
                break missingId;
            }
            id = ViewIds.tvLongestStreak;
            TextView tvLongestStreak = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvLongestStreak == null) {
                break missingId;
            }
            id = ViewIds.tvHeading;
            TextView tvHeading = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvHeading == null) {
                break missingId;
            }
            // The weekday labels are looked up Sunday to Saturday. The order decides only which id
            // is reported when several are missing, here the earliest day.
            id = ViewIds.tvSun;
            TextView tvSun = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvSun == null) {
                break missingId;
            }
            id = ViewIds.tvMon;
            TextView tvMon = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMon == null) {
                break missingId;
            }
            id = ViewIds.tvTue;
            TextView tvTue = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTue == null) {
                break missingId;
            }
            id = ViewIds.tvWed;
            TextView tvWed = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvWed == null) {
                break missingId;
            }
            id = ViewIds.tvThu;
            TextView tvThu = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvThu == null) {
                break missingId;
            }
            id = ViewIds.tvFri;
            TextView tvFri = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvFri == null) {
                break missingId;
            }
            id = ViewIds.tvSat;
            TextView tvSat = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvSat == null) {
                break missingId;
            }
            // The seven day Views follow the labels in the same Sunday-to-Saturday order. Their
            // cast is only to View, so the layout may use any view class for them.
            id = ViewIds.vSun;
            View vSun = (View) com.facebook.internal.security.b.r(id, rootView);
            if (vSun == null) {
                break missingId;
            }
            id = ViewIds.vMon;
            View vMon = (View) com.facebook.internal.security.b.r(id, rootView);
            if (vMon == null) {
                break missingId;
            }
            id = ViewIds.vTue;
            View vTue = (View) com.facebook.internal.security.b.r(id, rootView);
            if (vTue == null) {
                break missingId;
            }
            id = ViewIds.vWed;
            View vWed = (View) com.facebook.internal.security.b.r(id, rootView);
            if (vWed == null) {
                break missingId;
            }
            id = ViewIds.vThus;
            View vThus = (View) com.facebook.internal.security.b.r(id, rootView);
            if (vThus == null) {
                break missingId;
            }
            id = ViewIds.vFri;
            View vFri = (View) com.facebook.internal.security.b.r(id, rootView);
            if (vFri == null) {
                break missingId;
            }
            id = ViewIds.vSat;
            View vSat = (View) com.facebook.internal.security.b.r(id, rootView);
            if (vSat == null) {
                break missingId;
            }
            // rvAttendenceDays is the last plain view before the five sub-layout containers.
            id = ViewIds.rvAttendenceDays;
            RecyclerView rvAttendenceDays = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (rvAttendenceDays == null) {
                break missingId;
            }
            // For each sub-layout, the container is found and null-checked before its binding is
            // built. A missing container is therefore reported under this layout's id, not under
            // an id from inside the sub-layout.
            id = ViewIds.applause;
            View applauseView = com.facebook.internal.security.b.r(id, rootView);
            if (applauseView == null) {
                break missingId;
            }
            // The nested binding is built immediately, before firstDay is looked up, so anything
            // this nested bind throws stops the sequence at this point.
            LayoutStreakApplauseBinding applause = LayoutStreakApplauseBinding.bind(applauseView);
            id = ViewIds.firstDay;
            View firstDayView = com.facebook.internal.security.b.r(id, rootView);
            if (firstDayView == null) {
                break missingId;
            }
            // Same binding class as reactivateStreak below, but built from a different container,
            // so the two share no views.
            LayoutStreakStartBinding firstDay = LayoutStreakStartBinding.bind(firstDayView);
            id = ViewIds.reactivateStreak;
            View reactivateStreakView = com.facebook.internal.security.b.r(id, rootView);
            if (reactivateStreakView == null) {
                break missingId;
            }
            // The second LayoutStreakStartBinding is built only after firstDay's container passed
            // its check.
            LayoutStreakStartBinding reactivateStreak = LayoutStreakStartBinding.bind(reactivateStreakView);
            id = ViewIds.streakProgress;
            View streakProgressView = com.facebook.internal.security.b.r(id, rootView);
            if (streakProgressView == null) {
                break missingId;
            }
            LayoutStreakProgressBinding streakProgress = LayoutStreakProgressBinding.bind(streakProgressView);
            id = ViewIds.latstAchievments;
            View latstAchievmentsView = com.facebook.internal.security.b.r(id, rootView);
            if (latstAchievmentsView == null) {
                break missingId;
            }
            // latstAchievments is the last sub-layout. Every lookup after this stores a plain view
            // again.
            LayoutStreakAchievementsBinding latstAchievments = LayoutStreakAchievementsBinding.bind(latstAchievmentsView);
            // The learning-stats card leads its three groups. Each group's container is looked up
            // before its count and label fields.
            id = ViewIds.cvLearningStats;
            CardView cvLearningStats = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvLearningStats == null) {
                break missingId;
            }
            id = ViewIds.llLearningTime;
            LinearLayout llLearningTime = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llLearningTime == null) {
                break missingId;
            }
            id = ViewIds.tvTotalMinutes;
            TextView tvTotalMinutes = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTotalMinutes == null) {
                break missingId;
            }
            id = ViewIds.tvTotalDays;
            TextView tvTotalDays = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTotalDays == null) {
                break missingId;
            }
            id = ViewIds.llDocVideoViewed;
            LinearLayout llDocVideoViewed = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llDocVideoViewed == null) {
                break missingId;
            }
            id = ViewIds.tvTotalDocs;
            TextView tvTotalDocs = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTotalDocs == null) {
                break missingId;
            }
            id = ViewIds.tvLabelDocuments;
            TextView tvLabelDocuments = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvLabelDocuments == null) {
                break missingId;
            }
            id = ViewIds.llTestAttempted;
            LinearLayout llTestAttempted = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llTestAttempted == null) {
                break missingId;
            }
            id = ViewIds.tvTotalTests;
            TextView tvTotalTests = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTotalTests == null) {
                break missingId;
            }
            id = ViewIds.tvLabelTests;
            TextView tvLabelTests = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvLabelTests == null) {
                break missingId;
            }
            // Recommended content and recommended tests are each a container followed by its list,
            // content first.
            id = ViewIds.llRecommendedContent;
            LinearLayout llRecommendedContent = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llRecommendedContent == null) {
                break missingId;
            }
            id = ViewIds.rvRecommendedContent;
            RecyclerView rvRecommendedContent = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (rvRecommendedContent == null) {
                break missingId;
            }
            id = ViewIds.llRecommendedTests;
            LinearLayout llRecommendedTests = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llRecommendedTests == null) {
                break missingId;
            }
            id = ViewIds.rvRecommendedTests;
            RecyclerView rvRecommendedTests = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (rvRecommendedTests == null) {
                break missingId;
            }
            // The leaderboard card and its list are the final two lookups. If both are missing,
            // cvStreakLeaderBoard is the one named.
            id = ViewIds.cvStreakLeaderBoard;
            CardView cvStreakLeaderBoard = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvStreakLeaderBoard == null) {
                break missingId;
            }
            id = ViewIds.rvStreakLeaderBoard;
            RecyclerView rvStreakLeaderBoard = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (rvStreakLeaderBoard == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The arguments follow the constructor's
            // parameter order exactly, and rootView must be a LinearLayout for the cast.
            return new ActivityStreakDetailsBinding((LinearLayout) rootView, ivBackButton, tvTitle, ivInfo, mScroll, fireAnimation, tvStreakCount, tvnDays, tvLongestStreak, tvHeading, tvSun, tvMon, tvTue, tvWed, tvThu, tvFri, tvSat, vSun, vMon, vTue, vWed, vThus, vFri, vSat, rvAttendenceDays, applause, firstDay, reactivateStreak, streakProgress, latstAchievments, cvLearningStats, llLearningTime, tvTotalMinutes, tvTotalDays, llDocVideoViewed, tvTotalDocs, tvLabelDocuments, llTestAttempted, tvTotalTests, tvLabelTests, llRecommendedContent, rvRecommendedContent, llRecommendedTests, rvRecommendedTests, cvStreakLeaderBoard, rvStreakLeaderBoard);
        }
        // Only a break reaches this line. Example: if tvTotalDocs is absent, every earlier lookup
        // passed, id equals ViewIds.tvTotalDocs, and the message ends with that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

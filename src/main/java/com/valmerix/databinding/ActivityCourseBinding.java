/*
 * Binds activity_course: bind walks eleven required views in a fixed order (six cards, two linear
 * layouts, the renew block, two text views), stops at the first one that b.r gives as null and
 * throws a NullPointerException naming it; otherwise it builds the binding with the root cast to
 * RelativeLayout. The renew block is stored as its own LayoutRenewTimerBinding, made as soon as
 * its view passes the check and before the last two text views are tested. inflate creates the
 * layout without a parent and routes it through the same checks.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for activity_course: the views the course screen reaches through the binding rather than
 * findViewById.
 */
public final class ActivityCourseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView cvAnalysis;
    @NonNull
    public final CardView cvDynamicTest;
    @NonNull
    public final CardView cvRaiseDemand;
    @NonNull
    public final CardView cvSearchCourse;
    @NonNull
    public final CardView cvShareCourse;
    @NonNull
    public final CardView cvViewMoreOthers;
    @NonNull
    public final LinearLayout llRating;
    @NonNull
    public final LinearLayout llStudyGroup;
    /**
     * Holds the nested binding built from the renew view, not the view itself, so callers reach
     * that block through the binding's fields.
     */
    @NonNull
    public final LayoutRenewTimerBinding renew;
    @NonNull
    public final TextView tvContentViewed;
    @NonNull
    public final TextView tvTestsAttempted;

    /**
     * Private; bind is the only caller, and it passes each argument only after that argument's
     * null check.
     */
    private ActivityCourseBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAnalysis,
            @NonNull CardView cvDynamicTest, @NonNull CardView cvRaiseDemand, @NonNull CardView cvSearchCourse,
            @NonNull CardView cvShareCourse, @NonNull CardView cvViewMoreOthers, @NonNull LinearLayout llRating,
            @NonNull LinearLayout llStudyGroup, @NonNull LayoutRenewTimerBinding renew,
            @NonNull TextView tvContentViewed, @NonNull TextView tvTestsAttempted) {
        this.rootView = rootView;
        this.cvAnalysis = cvAnalysis;
        this.cvDynamicTest = cvDynamicTest;
        this.cvRaiseDemand = cvRaiseDemand;
        this.cvSearchCourse = cvSearchCourse;
        this.cvShareCourse = cvShareCourse;
        this.cvViewMoreOthers = cvViewMoreOthers;
        this.llRating = llRating;
        this.llStudyGroup = llStudyGroup;
        this.renew = renew;
        this.tvContentViewed = tvContentViewed;
        this.tvTestsAttempted = tvTestsAttempted;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches getRoot() itself; bind then does all the
        // checks.
        return bind(inflater.inflate(R.layout.activity_course, null, false));
    }

    @NonNull
    public static ActivityCourseBinding bind(@NonNull View rootView) {
        // Each step sets id first so a break leaves it naming the view that failed; with llRating
        // absent, all six cards pass, id is R.id.llRating at the break, and the message names
        // llRating.
        int id = R.id.cvAnalysis;
        missingId: {
            CardView cvAnalysis = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvAnalysis == null) {
                break missingId;
            }
            id = R.id.cvDynamicTest;
            CardView cvDynamicTest = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvDynamicTest == null) {
                break missingId;
            }
            id = R.id.cvRaiseDemand;
            CardView cvRaiseDemand = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvRaiseDemand == null) {
                break missingId;
            }
            id = R.id.cvSearchCourse;
            CardView cvSearchCourse = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvSearchCourse == null) {
                break missingId;
            }
            id = R.id.cvShareCourse;
            CardView cvShareCourse = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvShareCourse == null) {
                break missingId;
            }
            id = R.id.cvViewMoreOthers;
            CardView cvViewMoreOthers = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvViewMoreOthers == null) {
                break missingId;
            }
            id = R.id.llRating;
            LinearLayout llRating = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llRating == null) {
                break missingId;
            }
            id = R.id.llStudyGroup;
            LinearLayout llStudyGroup = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llStudyGroup == null) {
                break missingId;
            }
            id = R.id.renew;
            View renew = com.facebook.internal.security.b.r(id, rootView);
            if (renew == null) {
                break missingId;
            }
            // Made right after its null check, so the nested binding exists before the last two
            // text views are tested; if either of those is missing, this binding is dropped along
            // with the throw.
            LayoutRenewTimerBinding renewBinding = LayoutRenewTimerBinding.bind(renew);
            id = R.id.tvContentViewed;
            TextView tvContentViewed = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvContentViewed == null) {
                break missingId;
            }
            id = R.id.tvTestsAttempted;
            TextView tvTestsAttempted = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTestsAttempted == null) {
                break missingId;
            }
            // Casting the root to RelativeLayout throws ClassCastException if activity_course's
            // top view is another type.
            return new ActivityCourseBinding((RelativeLayout) rootView, cvAnalysis, cvDynamicTest, cvRaiseDemand,
                    cvSearchCourse, cvShareCourse, cvViewMoreOthers, llRating, llStudyGroup, renewBinding,
                    tvContentViewed, tvTestsAttempted);
        }
        // getResourceName gives the entry in package:type/name form, e.g. ending in
        // id/tvTestsAttempted when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the learning-level sheet: bind checks fourteen child views under the LinearLayout root in
 * a fixed order and passes them to the constructor, which only stores them. Both inflate methods
 * build the level_popup layout and hand its root to bind; the one-argument form uses no parent and
 * never attaches. The constructor is public and rootView is a public field, so a caller can also
 * build the binding directly, without bind's checks.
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
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The learning-level sheet (layout level_popup): points by source, the invite code and the share
 * and upgrade actions.
 */
public final class LevelPopupBinding implements ViewBinding {
    /**
     * Public here, and also what getRoot returns, typed as plain View.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTotalPoints;
    @NonNull
    public final LinearLayout llUpvotes;
    @NonNull
    public final TextView tvUpvotePoints;
    @NonNull
    public final TextView tvUpvoteInfo;
    @NonNull
    public final TextView tvBonusPoints;
    @NonNull
    public final TextView tvBasePoints;
    @NonNull
    public final TextView tvLearningPoints;
    @NonNull
    public final TextView tvLearningInfo;
    @NonNull
    public final TextView tvCorrectAnswersInfo;
    @NonNull
    public final TextView tvInviteCode;
    @NonNull
    public final TextView tvEarn;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvUpgrade;

    public LevelPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTotalPoints, @NonNull LinearLayout llUpvotes, @NonNull TextView tvUpvotePoints, @NonNull TextView tvUpvoteInfo, @NonNull TextView tvBonusPoints, @NonNull TextView tvBasePoints, @NonNull TextView tvLearningPoints, @NonNull TextView tvLearningInfo, @NonNull TextView tvCorrectAnswersInfo, @NonNull TextView tvInviteCode, @NonNull TextView tvEarn, @NonNull TextView tvShare, @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTotalPoints = tvTotalPoints;
        this.llUpvotes = llUpvotes;
        this.tvUpvotePoints = tvUpvotePoints;
        this.tvUpvoteInfo = tvUpvoteInfo;
        this.tvBonusPoints = tvBonusPoints;
        this.tvBasePoints = tvBasePoints;
        this.tvLearningPoints = tvLearningPoints;
        this.tvLearningInfo = tvLearningInfo;
        this.tvCorrectAnswersInfo = tvCorrectAnswersInfo;
        this.tvInviteCode = tvInviteCode;
        this.tvEarn = tvEarn;
        this.tvShare = tvShare;
        this.tvUpgrade = tvUpgrade;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the sheet's own root rather than
        // the parent; a given parent only supplies layout params, and attaching is left to the
        // addView below.
        View root = inflater.inflate(LayoutIds.level_popup, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static LevelPopupBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the fourteen lookups, so on the first null it holds that
        // view's id; with the first three found and tvUpvotePoints missing, the checks stop there
        // and the message names tvUpvotePoints.
        int id = ViewIds.ivClose;
        // A failed check breaks out of this labelled block, skipping the constructor call and
        // landing on the throw.
        missingId: {
            ImageView ivClose = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivClose == null) {
                break missingId;
            }
            id = ViewIds.tvTotalPoints;
            TextView tvTotalPoints = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTotalPoints == null) {
                break missingId;
            }
            id = ViewIds.llUpvotes;
            // Cast to LinearLayout; a view of another type under this id throws ClassCastException
            // rather than the NullPointerException.
            LinearLayout llUpvotes = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llUpvotes == null) {
                break missingId;
            }
            id = ViewIds.tvUpvotePoints;
            TextView tvUpvotePoints = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvUpvotePoints == null) {
                break missingId;
            }
            id = ViewIds.tvUpvoteInfo;
            TextView tvUpvoteInfo = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvUpvoteInfo == null) {
                break missingId;
            }
            id = ViewIds.tvBonusPoints;
            TextView tvBonusPoints = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvBonusPoints == null) {
                break missingId;
            }
            id = ViewIds.tvBasePoints;
            TextView tvBasePoints = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvBasePoints == null) {
                break missingId;
            }
            id = ViewIds.tvLearningPoints;
            TextView tvLearningPoints = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvLearningPoints == null) {
                break missingId;
            }
            id = ViewIds.tvLearningInfo;
            TextView tvLearningInfo = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvLearningInfo == null) {
                break missingId;
            }
            id = ViewIds.tvCorrectAnswersInfo;
            TextView tvCorrectAnswersInfo = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvCorrectAnswersInfo == null) {
                break missingId;
            }
            id = ViewIds.tvInviteCode;
            TextView tvInviteCode = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvInviteCode == null) {
                break missingId;
            }
            id = ViewIds.tvEarn;
            TextView tvEarn = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvEarn == null) {
                break missingId;
            }
            id = ViewIds.tvShare;
            TextView tvShare = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvShare == null) {
                break missingId;
            }
            id = ViewIds.tvUpgrade;
            TextView tvUpgrade = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvUpgrade == null) {
                break missingId;
            }
            // The sheet's top view must be a LinearLayout for this root cast to succeed.
            return new LevelPopupBinding((LinearLayout) rootView, ivClose, tvTotalPoints, llUpvotes, tvUpvotePoints, tvUpvoteInfo, tvBonusPoints, tvBasePoints, tvLearningPoints, tvLearningInfo, tvCorrectAnswersInfo, tvInviteCode, tvEarn, tvShare, tvUpgrade);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

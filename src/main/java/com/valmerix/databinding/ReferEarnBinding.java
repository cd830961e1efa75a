/*
 * Holds the views of the refer-and-earn card so callers can reach them as fields. A caller that
 * already holds the views passes them to the public constructor. Nothing here inflates the layout
 * or checks the views against it, and getRoot hands back the ConstraintLayout passed first.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Refer-and-earn card of the side menu (refer_earn, included as inReferEarn).
 */
public final class ReferEarnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView tvLearnEarn;
    @NonNull
    public final TextView tvLikeToUSe;
    @NonNull
    public final TextView tvShareCode;
    // Which layout built the binding; the side menu passes 3.
    public final int layoutId;

    /**
     * Stores each argument as given without looking anything up, so the caller must supply the
     * card's own views and layoutId.
     */
    public ReferEarnBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull TextView tvLearnEarn, @NonNull TextView tvLikeToUSe, @NonNull TextView tvShareCode, int layoutId) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.tvLearnEarn = tvLearnEarn;
        this.tvLikeToUSe = tvLikeToUSe;
        this.tvShareCode = tvShareCode;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

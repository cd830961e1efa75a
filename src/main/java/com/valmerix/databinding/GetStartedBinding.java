/*
 * Holds the views of the get-started checklist: a ConstraintLayout root, a completion card, a
 * circular progress indicator with its container, the steps RecyclerView and five text views. It
 * has no inflate or bind, so the caller must find every view and pass them to the public
 * constructor in order. getRoot returns the ConstraintLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The Learn tab's get-started checklist: progress, steps and greeting. Built by LearnFragmentBinding2 from its views.
 */
public final class GetStartedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CardView cvActivationComplete;
    @NonNull
    public final CircularProgressIndicator pbGetStarted;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final RecyclerView rvGetStartedBlock;
    @NonNull
    public final TextView tvGetStartedRatio;
    @NonNull
    public final TextView tvSubText;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;

    /**
     * The five TextView parameters sit next to each other, so passing them out of order still
     * compiles but puts text in the wrong field.
     */
    public GetStartedBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvActivationComplete, @NonNull CircularProgressIndicator pbGetStarted, @NonNull RelativeLayout rlProgress, @NonNull RecyclerView rvGetStartedBlock, @NonNull TextView tvGetStartedRatio, @NonNull TextView tvSubText, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.cvActivationComplete = cvActivationComplete;
        this.pbGetStarted = pbGetStarted;
        this.rlProgress = rlProgress;
        this.rvGetStartedBlock = rvGetStartedBlock;
        this.tvGetStartedRatio = tvGetStartedRatio;
        this.tvSubText = tvSubText;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Plain holder for fourteen views of the other-options card, all passed in through the public
 * constructor. It inflates nothing, looks nothing up and checks nothing, so each @NonNull mark
 * rests on the caller. getRoot returns rootView typed as View.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's other options: pricing, how to improve, experts, sharing, Telegram and unattempted tests. Built by LearnFragmentBinding2 from its views.
 */
public final class CvPricingBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final CardView cvValmeRixPricing;
    @NonNull
    public final CardView cvHowToImprove;
    /**
     * Typed as CardView despite the ll prefix; the field type, not the name, is what callers get.
     */
    @NonNull
    public final CardView llCvOtherOption;
    @NonNull
    public final CardView cvScheduleCall;
    @NonNull
    public final CardView cvShareWithFriends;
    @NonNull
    public final CardView cvSpeakToExperts;
    /**
     * Two separate fields, cvTestUnattempted and cvUnAttemptedTest, exist for unattempted tests.
     * Each holds whatever view the caller passed in its own constructor slot.
     */
    @NonNull
    public final CardView cvTestUnattempted;
    @NonNull
    public final CardView cvUnAttemptedTest;
    @NonNull
    public final ImageView ivHowToImprove;
    @NonNull
    public final ImageView ivShareWithFriends;
    @NonNull
    public final ImageView ivSpeakToExperts;
    @NonNull
    public final TextView tvHowToImprove;
    @NonNull
    public final TextView tvShareWithFriends;

    /**
     * Arguments are assigned by position, and nine of them share the CardView type. Swapping two
     * CardView arguments still compiles and binds the wrong card to a field.
     */
    public CvPricingBinding(@NonNull CardView rootView, @NonNull CardView cvValmeRixPricing, @NonNull CardView cvHowToImprove, @NonNull CardView llCvOtherOption, @NonNull CardView cvScheduleCall, @NonNull CardView cvShareWithFriends, @NonNull CardView cvSpeakToExperts, @NonNull CardView cvTestUnattempted, @NonNull CardView cvUnAttemptedTest, @NonNull ImageView ivHowToImprove, @NonNull ImageView ivShareWithFriends, @NonNull ImageView ivSpeakToExperts, @NonNull TextView tvHowToImprove, @NonNull TextView tvShareWithFriends) {
        this.rootView = rootView;
        this.cvValmeRixPricing = cvValmeRixPricing;
        this.cvHowToImprove = cvHowToImprove;
        this.llCvOtherOption = llCvOtherOption;
        this.cvScheduleCall = cvScheduleCall;
        this.cvShareWithFriends = cvShareWithFriends;
        this.cvSpeakToExperts = cvSpeakToExperts;
        this.cvTestUnattempted = cvTestUnattempted;
        this.cvUnAttemptedTest = cvUnAttemptedTest;
        this.ivHowToImprove = ivHowToImprove;
        this.ivShareWithFriends = ivShareWithFriends;
        this.ivSpeakToExperts = ivSpeakToExperts;
        this.tvHowToImprove = tvHowToImprove;
        this.tvShareWithFriends = tvShareWithFriends;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the plan expiry block: two cards, an expiry label and four text fields for
 * days, hours, minutes and seconds. It has no inflate or bind, so the public constructor is the
 * only way in; it takes views the caller has already found and checks none of them.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's plan expiry countdown and renew action. Built by LearnFragmentBinding2 from its views.
 */
public final class PlanExpiryBinding implements ViewBinding {
    /**
     * Public here, whereas bindings with a bind method keep the root private; getRoot returns this
     * same object.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CardView cvPlanExpire;
    @NonNull
    public final CardView cvplanTime;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvExpires;
    @NonNull
    public final TextView tvHours;
    @NonNull
    public final TextView tvMinutes;
    @NonNull
    public final TextView tvSeconds;

    public PlanExpiryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvPlanExpire, @NonNull CardView cvplanTime, @NonNull TextView tvDays, @NonNull TextView tvExpires, @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds) {
        this.rootView = rootView;
        this.cvPlanExpire = cvPlanExpire;
        this.cvplanTime = cvplanTime;
        this.tvDays = tvDays;
        this.tvExpires = tvExpires;
        this.tvHours = tvHours;
        this.tvMinutes = tvMinutes;
        this.tvSeconds = tvSeconds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

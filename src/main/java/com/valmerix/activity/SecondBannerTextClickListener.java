/*
 * Closes HomeActivity's second full-screen upgrade banner without opening payments.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * "Later" on the scrolling upgrade banner: closes it.
 */
public final class SecondBannerTextClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SecondBannerTextClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The "later" event is logged separately from the two click events, so dismissals can be
        // counted on their own.
        activity.firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner2_later_click", null);
        activity.binding.layHomeContent.upgradeInfinity2.getRoot().setVisibility(View.GONE);
    }
}

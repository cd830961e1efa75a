/*
 * Handles a tap on the body of HomeActivity's second full-screen upgrade banner, outside its
 * button.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Tap on the scrolling upgrade banner: opens the plans and closes the banner.
 */
public final class SecondBannerClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SecondBannerClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The steps match the banner button's listener, and only the logged event name differs, so
        // banner taps and button taps are counted apart.
        activity.firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner2_ad_click", null);
        HomeActivity.openPaymentScreen(activity, "Fullscreen Banner 2", activity.binding.layHomeContent.upgradeInfinity2.tvMainText.getText().toString());
        activity.binding.layHomeContent.upgradeInfinity2.getRoot().setVisibility(View.GONE);
    }
}

/*
 * Handles the button on HomeActivity's second full-screen upgrade banner. It logs the button
 * click, then opens the payment screen with the source label "Fullscreen Banner 2" and the
 * banner's current headline text, and finally hides the banner.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Button of the scrolling upgrade banner: opens the plans and closes the banner.
 */
public final class SecondBannerButtonClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SecondBannerButtonClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner2_btn_click", null);
        HomeActivity.openPaymentScreen(activity, "Fullscreen Banner 2", activity.binding.layHomeContent.upgradeInfinity2.tvMainText.getText().toString());
        activity.binding.layHomeContent.upgradeInfinity2.getRoot().setVisibility(View.GONE);
    }
}

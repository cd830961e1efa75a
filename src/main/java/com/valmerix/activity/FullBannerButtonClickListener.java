/*
 * Logs the banner-button event, opens the payment screen with the source "Fullscreen Banner" and
 * the banner's main text, then hides the banner. It differs from a tap on the banner body only in
 * the event name it logs.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Button of the full-screen upgrade banner: opens the plans and closes the banner.
 */
public final class FullBannerButtonClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public FullBannerButtonClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner_btn_click", null);
        HomeActivity.openPaymentScreen(activity, "Fullscreen Banner", activity.binding.layHomeContent.upgradeInfinity.tvMainText.getText().toString());
        activity.binding.layHomeContent.upgradeInfinity.getRoot().setVisibility(View.GONE);
    }
}

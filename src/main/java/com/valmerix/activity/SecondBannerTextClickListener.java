package com.valmerix.activity;

import android.view.View;

/**
 * "Get Infinity" on the scrolling upgrade banner: opens the plans and closes the banner.
 */
public final class SecondBannerTextClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SecondBannerTextClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner2_get_click", null);
        HomeActivity.openPaymentScreen(activity, "Fullscreen Banner 2", activity.binding.layHomeContent.upgradeInfinity2.tvMainText.getText().toString());
        activity.binding.layHomeContent.upgradeInfinity2.getRoot().setVisibility(View.GONE);
    }
}

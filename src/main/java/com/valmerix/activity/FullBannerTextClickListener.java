/*
 * Logs the "later" event and hides the full-screen upgrade banner. Unlike the other two banner
 * listeners, it does not open the payment screen.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * "Later" on the full-screen upgrade banner: closes it.
 */
public final class FullBannerTextClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public FullBannerTextClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner_later_click", null);
        activity.binding.layHomeContent.upgradeInfinity.getRoot().setVisibility(View.GONE);
    }
}

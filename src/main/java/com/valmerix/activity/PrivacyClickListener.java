/*
 * Logs the privacy tap, closes the activity's help dialog if one is set, and opens the policy page
 * with a view intent.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Privacy row of the help dialog: opens the privacy policy.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PrivacyClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("sb_Need_Help_privacy", null);
        // The dialog is closed before leaving the screen, so it is no longer open when the user
        // comes back.
        if (activity.alertDialog != null)
            activity.alertDialog.dismiss();
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://www.valmerix.com/privacy-policy")));
    }
}

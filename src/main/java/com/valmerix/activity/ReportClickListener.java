/*
 * Logs the report tap, closes the activity's help dialog if one is set, and starts a send-to
 * intent so that a mail app opens addressed to support.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Report row of the help dialog: writes to support by e-mail.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ReportClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("sb_Need_Help_report", null);
        if (activity.alertDialog != null)
            activity.alertDialog.dismiss();
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle e-mail.
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_SENDTO,
                android.net.Uri.parse("mailto:support@valmerix.com")));
    }
}

/*
 * Logs the help-FAQ event, closes the activity's help dialog if it holds one, and opens the FAQ
 * web page with an ACTION_VIEW intent. The page opens whether or not a dialog was present.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * FAQ row of the help dialog: opens the FAQ page.
 */
public final class FaqClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public FaqClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("sb_Need_Help_faq", null);
        if (activity.alertDialog != null)
            activity.alertDialog.dismiss();
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://www.valmerix.com/faq")));
    }
}

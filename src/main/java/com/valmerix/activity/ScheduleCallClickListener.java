/*
 * Reacts to a tap by logging an analytics event, closing the home screen's open dialog and then
 * starting ScheduleCallBackActivity.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Schedule-call row of the help dialog: opens the call-back request screen.
 */
public final class ScheduleCallClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ScheduleCallClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("sb_Need_Help_schedule_call", null);
        // The home screen's alertDialog field can be null, so it is dismissed only when set.
        if (activity.alertDialog != null)
            activity.alertDialog.dismiss();
        activity.startActivity(new android.content.Intent(activity, ScheduleCallBackActivity.class));
    }
}

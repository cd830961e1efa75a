/*
 * Handles a tap on the daily-limit notice. Kind 1 logs the subscription click, opens
 * PaymentBaseActivity with the course, bundle and limit details as extras, closes the viewer and
 * records a learn-more event; any other kind does nothing.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

/**
 * Kind 1 is the upgrade button of the document viewer's daily-limit notice: it opens the plans
 * and closes the viewer, as the content page's limit popup does.
 */
public final class LeavingSoonItemClickListener implements View.OnClickListener {
    private final DocViewerActivity activity;
    private final int kind;

    public LeavingSoonItemClickListener(DocViewerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1)
            return;
        CommonUtil.logSubscriptionClick(activity, "Document reading Limit");
        Bundle data = new Bundle();
        // These extras carry no "finalAmount", so PaymentBaseActivity opens as the plans screen
        // rather than the payment options.
        data.putString("courseId", "0");
        data.putString("source", "Content limit popup");
        data.putString("ad_text", "Maximum Content limit reached");
        data.putInt("bundleId", activity.mContVModel.currentBundleId);
        data.putBoolean("isInfinity", activity.mContVModel.isInfinity);
        activity.startActivity(new Intent(activity, PaymentBaseActivity.class).putExtras(data));
        activity.finish();
        // finish only schedules the viewer's closing, so its view model can still be read for the
        // analytics event that follows.
        Bundle bundle = new Bundle();
        bundle.putString("Activity", DocViewerActivity.class.getSimpleName());
        activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle);
    }
}

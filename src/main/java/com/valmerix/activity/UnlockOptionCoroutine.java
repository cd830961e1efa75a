package com.valmerix.activity;

import com.valmerix.util.CommonUtil;

/**
 * Records a tap on the document viewer's unlock option: the analytics event and the purchase
 * source the payment screen reports.
 */
public final class UnlockOptionCoroutine {
    private final DocViewerActivity activity;

    public UnlockOptionCoroutine(DocViewerActivity activity) {
        this.activity = activity;
    }

    public void start() {
        activity.mContVModel.firebaseAnalytics.logEvent("DocScr_Unlock_all_infinity_ad", null);
        CommonUtil.logSubscriptionClick(activity, "Content Page Unlock option");
    }
}

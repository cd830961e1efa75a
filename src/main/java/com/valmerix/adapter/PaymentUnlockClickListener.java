/*
 * Starts a payment with option 3 from a subscription bottom sheet. It closes the sheet and logs an
 * analytics event. For a user with a verified phone, it hands the host's plan details to a payment
 * starter; other users get a toast asking for a phone number. Screen type 8 routes to
 * RecommendedTestActivity.startPayment with the offer id, and every other screen type uses the
 * shared PaymentUtil with the subscription name and a parsed price.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.datamodels.UserData;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ToastUtil;

public final class PaymentUnlockClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final PaymentUtil paymentUtil;
    public final PaymentHost host;

    public PaymentUnlockClickListener(PaymentHost host, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, PaymentUtil paymentUtil) {
        this.host = host;
        this.bottomSheet = bottomSheet;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        bottomSheet.dismiss();
        host.firebaseAnalytics.logEvent("App_unlock_SubPop_Gpay", null);
        UserData userData = host.userCacheManager.getUserData();
        Activity activity = host.activity;
        // A null user record is treated like an unverified phone.
        if (userData != null && userData.isPhoneVerified()) {
            if (host.screenType == 8) {
                RecommendedTestActivity recommendedTestActivity = activity instanceof RecommendedTestActivity
                        ? (RecommendedTestActivity) activity : null;
                // If the screen type is 8 but the host activity is not a RecommendedTestActivity,
                // no payment is started.
                if (recommendedTestActivity != null)
                    recommendedTestActivity.startPayment(3, host.courseId, host.catId, host.catName, host.bundleId, host.source, host.offerId, host.subscriptionId,
                            host.currency, host.duration, host.discountCode);
            } else {
                // An empty price text becomes 0.0; otherwise the text is parsed, so "499" gives
                // 499.0. A non-numeric text throws NumberFormatException.
                paymentUtil.startPayment(3, host.courseId, host.catId, host.catId, host.bundleId, host.source, host.subscriptionId, host.subscriptionName,
                        (!host.priceText.equals("")) ? Double.parseDouble(host.priceText) : 0.0, host.currency,
                        host.duration, host.discountCode);
            }
        } else {
            ToastUtil.show(activity, "Phone number is required to proceed with the selected payment option.");
        }
    }
}

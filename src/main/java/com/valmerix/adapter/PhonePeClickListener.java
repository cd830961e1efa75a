/*
 * Handles a tap on the PhonePe option: it dismisses the bottom sheet and logs an analytics event.
 * It then shows a toast, hands payment to an UnAttemptedTestActivity, or starts payment through
 * PaymentUtil. Every payment detail is read from the PaymentMethodAdapter at click time, and both
 * payment paths pass 4 as the method code.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ToastUtil;
import com.valmerix.util.UserCacheManager;

public final class PhonePeClickListener implements View.OnClickListener {
    public final PaymentMethodAdapter payScreen;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final PaymentUtil paymentUtil;

    public PhonePeClickListener(PaymentMethodAdapter payScreen, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, PaymentUtil paymentUtil) {
        this.payScreen = payScreen;
        this.bottomSheet = bottomSheet;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public void onClick(View view) {
        bottomSheet.dismiss();
        payScreen.firebaseAnalytics.logEvent("PayScr_PhonePe", null);
        UserCacheManager userCacheManager = payScreen.userCacheManager;
        // No cached user, or a user without a phone number, gets only a toast and no payment
        // starts.
        if (userCacheManager.getUserData() == null || !userCacheManager.getUserData().hasPhoneNumber()) {
            ToastUtil.show(payScreen.activity, "Phone number is required to proceed with the selected payment option.");
        } else if (payScreen.source == 8) {
            if (payScreen.activity instanceof UnAttemptedTestActivity) {
                UnAttemptedTestActivity activity = (UnAttemptedTestActivity) payScreen.activity;
                if (activity != null) {
                    activity.startPayment(4, payScreen.courseId, payScreen.bundleId, payScreen.bundleName, payScreen.planType, payScreen.planDuration, payScreen.couponCode, payScreen.discountCode, payScreen.offerId, payScreen.offerType, payScreen.referralSource);
                }
            }
        } else {
            PaymentUtil paymentUtil = this.paymentUtil;
            String str = payScreen.courseId;
            String str2 = payScreen.bundleId;
            // An empty amount is sent as 0.0; any other value must parse as a double, e.g. "499"
            // becomes 499.0, or Double.parseDouble throws NumberFormatException.
            paymentUtil.startPayment(4, str, str2, str2, payScreen.planType, payScreen.planDuration, payScreen.discountCode, payScreen.currency, !payScreen.amount.equals("") ? Double.parseDouble(payScreen.amount) : 0.0, payScreen.offerId, payScreen.offerType, payScreen.referralSource);
        }
    }
}

package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * What the payment sheet's options need to know about the plan being bought and the screen
 * showing the sheet.
 */
public class PaymentMethodAdapter {
    public Activity activity;
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager userCacheManager;
    // 8 when the sheet is shown from the unattempted tests screen.
    public int source;
    public String courseId;
    public String bundleId;
    public String bundleName;
    public String planType;
    public String planDuration;
    public String couponCode;
    public String discountCode;
    public String offerId;
    public String offerType;
    public String referralSource;
    public String currency;
    // Amount as shown, without the currency sign; "" when none.
    public String amount = "";
}

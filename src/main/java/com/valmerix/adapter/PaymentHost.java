package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * What the unlock sheet's payment options need to know about the item being bought and the
 * screen showing the sheet.
 */
public class PaymentHost {
    public Activity activity;
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager userCacheManager;
    // 8 when the sheet is shown from the recommended tests screen.
    public int screenType;
    public String courseId;
    public String catId;
    public String catName;
    public String bundleId;
    public String source;
    public String offerId;
    public String subscriptionId;
    public String subscriptionName;
    public String currency;
    public String duration;
    public String discountCode;
    // Price as shown, without the currency sign; "" when none.
    public String priceText = "";
}

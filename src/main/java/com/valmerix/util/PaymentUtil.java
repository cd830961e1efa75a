package com.valmerix.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.valmerix.R;
import com.valmerix.activity.PaymentBaseActivity;

/**
 * Card checks and the start of a payment from the payment sheets.
 */
public class PaymentUtil {
    private final Activity activity;

    public PaymentUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * The card's network from its first digits: "AMEX", "DINR", "MAES", "MAST", "RUPAY", "VISA",
     * or "" when none matches.
     */
    public static String getCardType(String number) {
        if (number == null)
            return "";
        if (number.matches("^3[47].*"))
            return "AMEX";
        if (number.matches("^3(0[0-5]|[68]).*"))
            return "DINR";
        if (number.matches("^(50|5[6-9]|6[0-9]).*") && !number.matches("^(60|65|81|82|508).*"))
            return "MAES";
        if (number.matches("^(5[1-5]|2[2-7]).*"))
            return "MAST";
        if (number.matches("^(60|65|81|82|508).*"))
            return "RUPAY";
        if (number.startsWith("4"))
            return "VISA";
        return "";
    }

    /**
     * Icon for a card network; the plain card icon when it has none of its own.
     */
    public int getCardIcon(String cardType) {
        return R.drawable.icon_card;
    }

    /**
     * Opens the payment screen for the item. type is the payment option the sheet picked (3
     * Google Pay, 4 PhonePe); the ids and texts go along as extras.
     */
    public void startPayment(int type, String courseId, String id, String secondId, String planType, String source,
                             String subscriptionId, String name, double amount, String currency, String duration,
                             String discountCode) {
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtra("paymentType", type);
        intent.putExtra("courseId", courseId);
        intent.putExtra("catId", id);
        intent.putExtra("bundleId", secondId);
        intent.putExtra("planType", planType);
        intent.putExtra("source", source);
        intent.putExtra("subscriptionId", subscriptionId);
        intent.putExtra("catName", name);
        intent.putExtra("finalAmount", amount);
        intent.putExtra("currency", currency);
        intent.putExtra("duration", duration);
        intent.putExtra("discountCode", discountCode);
        activity.startActivity(intent);
    }

    /**
     * Keeps the plan of a payment that did not complete, for the retry popup.
     */
    public void saveBundleInfo(int bundleId, String bundleTitle) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("failed_bundle_id", bundleId)
                .putString("failed_bundle_title", bundleTitle == null ? "" : bundleTitle)
                .apply();
    }

    /**
     * Logs a payment event with its transaction id.
     */
    public void logPaymentEvent(String eventName, String transactionId) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId == null ? "" : transactionId);
        FirebaseAnalytics.getInstance(activity).logEvent(eventName.replace(' ', '_'), params);
    }

    /**
     * A payment went through: the failed-payment retry is no longer due.
     */
    public void onPaymentCompleted() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("failed_status", false).apply();
    }
}

/*
 * Seven methods, one for each payment event the popup reports. An implementor must supply all of
 * them, since none has a default body.
 */
package com.valmerix.callback;

import android.content.Intent;

import com.razorpay.Razorpay;

/**
 * What the payment-failure popup reports back to its screen while a payment is retried.
 */
public interface PaymentFragmentCallback {
    void onPaymentFormRequested(Razorpay razorpay, String gatewayName, String key, String hash, String amount,
                                String transactionId, String appVersion);

    void onRazorpayReady(Razorpay razorpay, String baseUrl, String payId, String transactionId, String appVersion);

    void onPhonePeIntentReady(Intent intent, String transactionId);

    void onPaymentLoading(String transactionId, String appVersion, boolean isOpened);

    void onTransactionStarted(String transactionId);

    void onPaymentError(int code, String message);

    /**
     * Success reports only the Razorpay payment id, with no transaction id.
     */
    void onPaymentSuccess(String razorpayPaymentId);
}

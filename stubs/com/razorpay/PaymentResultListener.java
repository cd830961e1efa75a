// Stand-in for Razorpay's PaymentResultListener: the checkout calls it back with the result.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}

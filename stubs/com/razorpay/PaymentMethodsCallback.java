// Stand-in for Razorpay's PaymentMethodsCallback: the callback that receives the payment methods
// on offer. No Razorpay SDK runs here, so nothing calls it.
package com.razorpay;

public interface PaymentMethodsCallback {
    void onError(String error);

    void onPaymentMethodsReceived(String methods);
}

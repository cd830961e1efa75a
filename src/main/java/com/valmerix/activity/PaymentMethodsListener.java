/*
 * Receives Razorpay's payment-methods result and discards both the error and the returned methods.
 */
package com.valmerix.activity;

import com.razorpay.PaymentMethodsCallback;

class PaymentMethodsListener implements PaymentMethodsCallback {
    @Override
    public final void onError(String error) {
    }

    @Override
    public void onPaymentMethodsReceived(String methods) {
        // Ignored
    }

}

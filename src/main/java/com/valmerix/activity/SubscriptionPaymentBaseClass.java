package com.valmerix.activity;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the plan payment screens: the referral and payment dialogs they show, their analytics,
 * and the referral code each screen applies its own way.
 */
public abstract class SubscriptionPaymentBaseClass extends AppCompatActivity {
    // The dialogs while they are shown.
    public Dialog referralDialog;
    public Dialog paymentDialog;
    public FirebaseAnalytics firebaseAnalytics;

    /** Applies the referral code to the plans shown. */
    public abstract void applyReferralCode(String code);

    /** Holder of the payment dialog's buttons; outer is the screen. */
    public static class PaymentDialogHandler {
        public final SubscriptionPaymentBaseClass outer;

        public PaymentDialogHandler(SubscriptionPaymentBaseClass outer) {
            this.outer = outer;
        }
    }
}

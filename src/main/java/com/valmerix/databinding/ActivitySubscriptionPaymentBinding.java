package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * The parts of layout activity_subscription_payment that the scroll runnable reads: the plan
 * block (llMonthly) as paymentLayout.
 */
public final class ActivitySubscriptionPaymentBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final PaymentLayout paymentLayout;

    /** The plan block; rootLayout is its root. */
    public static final class PaymentLayout {
        @NonNull
        public final LinearLayout rootLayout;

        PaymentLayout(@NonNull LinearLayout rootLayout) {
            this.rootLayout = rootLayout;
        }
    }

    private ActivitySubscriptionPaymentBinding(@NonNull View rootView, @NonNull PaymentLayout paymentLayout) {
        this.rootView = rootView;
        this.paymentLayout = paymentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the screen's root; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ActivitySubscriptionPaymentBinding bind(@NonNull View rootView) {
        int id = R.id.llMonthly;
        LinearLayout rootLayout = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
        if (rootLayout != null) {
            return new ActivitySubscriptionPaymentBinding(rootView, new PaymentLayout(rootLayout));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

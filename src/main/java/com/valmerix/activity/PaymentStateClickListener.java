package com.valmerix.activity;

import android.view.View;

/**
 * Tap on the state field of the payment form: offers the states to pick from.
 */
public final class PaymentStateClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PaymentStateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PaymentStateFocusListener.showStates(activity);
    }
}

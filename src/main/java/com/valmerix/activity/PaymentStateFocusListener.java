package com.valmerix.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Focus on the state field of the payment form: offers the states to pick from, as a tap does.
 */
public final class PaymentStateFocusListener implements View.OnFocusChangeListener {
    // The states and union territories a billing address can name.
    static final String[] STATES = {"Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam",
            "Bihar", "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli and Daman and Diu", "Delhi", "Goa",
            "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala",
            "Ladakh", "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram",
            "Nagaland", "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana",
            "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};
    public final HomeActivity activity;

    public PaymentStateFocusListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            showStates(activity);
    }

    /**
     * The chosen state is written into the form's state field.
     */
    static void showStates(HomeActivity activity) {
        if (activity.isFinishing())
            return;
        new AlertDialog.Builder(activity)
                .setItems(STATES, (dialog, which) ->
                        activity.binding.layHomeContent.llCardRazorPay.etState.setText(STATES[which]))
                .show();
    }
}

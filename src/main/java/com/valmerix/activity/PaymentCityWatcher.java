/*
 * Clears the city field's error once the field holds text; the "Required" error itself is set by
 * PaymentBuyNowClickListener when Buy now is tapped with the field empty.
 */
package com.valmerix.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.valmerix.util.PaymentUtil;

/**
 * City field of the home screen's payment form: a required-field error goes once a city is typed.
 */
public final class PaymentCityWatcher implements TextWatcher {
    public final HomeActivity activity;
    public final PaymentUtil paymentUtil;
    public final TextInputEditText cityField;

    public PaymentCityWatcher(HomeActivity activity, PaymentUtil paymentUtil, TextInputEditText cityField) {
        this.activity = activity;
        this.paymentUtil = paymentUtil;
        this.cityField = cityField;
    }

    /**
     * Only afterTextChanged acts; TextWatcher requires the other two callbacks.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field again does not bring the error back; it returns only with the next
        // Buy-now check.
        if (!TextUtils.isEmpty(s))
            cityField.setError(null);
    }
}

package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valmerix.databinding.CardRazorPayBinding;

/**
 * "Buy now" on the home screen's payment form: every address field is required; with all of them
 * filled the form closes and the plans open to pay the amount.
 */
public final class PaymentBuyNowClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final String gatewayName;
    public final String amount;
    public final String hash;

    public PaymentBuyNowClickListener(HomeActivity activity, String gatewayName, String amount, String hash) {
        this.activity = activity;
        this.gatewayName = gatewayName;
        this.amount = amount;
        this.hash = hash;
    }

    @Override
    public void onClick(View view) {
        CardRazorPayBinding form = activity.binding.layHomeContent.llCardRazorPay;
        boolean complete = true;
        for (EditText field : new EditText[]{form.etAddress, form.etCity, form.etState, form.etPinCode}) {
            if (TextUtils.isEmpty(field.getText())) {
                field.setError("Required");
                complete = false;
            }
        }
        if (!complete)
            return;
        activity.firebaseAnalytics.logEvent("Learn_FailPop_BuyNow_click", null);
        form.paymentRoot.setVisibility(View.GONE);
        HomeActivity.openPaymentScreen(activity, "Home Screen Failure Popup " + gatewayName, amount);
    }
}

package com.valmerix.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.valmerix.activity.HomeActivity;
import com.valmerix.viewmodels.SubscriptionViewModel;

/**
 * Payment steps of the home screen's failed-payment retry. Gateway results the home screen does
 * not handle itself come here.
 */
public class PayUtilUseCases {
    public final HomeActivity activity;
    public final SubscriptionViewModel viewModel;
    public final HomeActivity resultHost;

    public PayUtilUseCases(HomeActivity activity, SubscriptionViewModel viewModel, HomeActivity resultHost) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.resultHost = resultHost;
    }

    /**
     * A gateway that returned RESULT_OK with a transaction is verified like the other gateways;
     * any other result changes nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return;
        String transactionId = data == null ? null : data.getStringExtra("txnId");
        if (TextUtils.isEmpty(transactionId))
            transactionId = resultHost.transactionId;
        if (!TextUtils.isEmpty(transactionId))
            resultHost.onPaymentResultOk(transactionId);
    }
}

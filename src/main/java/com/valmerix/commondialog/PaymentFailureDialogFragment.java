package com.valmerix.commondialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valmerix.activity.HomeActivity;
import com.valmerix.callback.PaymentFragmentCallback;
import com.valmerix.util.PayUtilUseCases;

/**
 * The home screen's popup after a payment that did not go through: it offers to pay again.
 * The "isIndianIP" argument says whether the Indian gateways apply; the retry opens the plans,
 * where the gateway is chosen.
 */
public class PaymentFailureDialogFragment extends DialogFragment {
    public final PayUtilUseCases payUtilUseCases;
    public final HomeActivity activity;
    public final View progressView;
    public final PaymentFragmentCallback callback;

    public PaymentFailureDialogFragment(PayUtilUseCases payUtilUseCases, HomeActivity activity, View progressView,
                                        PaymentFragmentCallback callback) {
        this.payUtilUseCases = payUtilUseCases;
        this.activity = activity;
        this.progressView = progressView;
        this.callback = callback;
    }

    /**
     * Made again by the fragment manager when the home screen is re-created (after a theme or
     * configuration change); the popup then serves the new home screen.
     */
    public PaymentFailureDialogFragment() {
        this(null, null, null, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        HomeActivity activity = this.activity != null ? this.activity : (HomeActivity) requireActivity();
        String plan = activity.bundleTitle == null ? "your plan" : activity.bundleTitle;
        // The amount and its currency symbol that the subscription screen kept when the payment failed.
        String amount = TextUtils.isEmpty(activity.amountText) ? "" : " of " + activity.deepLinkUrl + activity.amountText;
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Payment not completed")
                .setMessage("Your last payment" + amount + " for " + plan + " did not go through. Would you like to try again?")
                .setPositiveButton("Pay now", (dialog, which) -> {
                    activity.firebaseAnalytics.logEvent("Learn_FailPop_Retry_click", null);
                    HomeActivity.openPaymentScreen(activity, "Home Screen Failure Popup", plan);
                })
                .setNegativeButton("Not now", (dialog, which) ->
                        activity.firebaseAnalytics.logEvent("Learn_FailPop_Close_click", null))
                .create();
    }
}

/*
 * Handles the reply of GetTransactionDetailsAfterPayment for HomeActivity. The context goes to
 * ResponseResolver, and the activity is used by the callbacks. Both outcomes close the shared
 * LoadingDialog and the activity's own dialog. Only a success goes on to show the payment state.
 */
package com.valmerix.activity;

import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.TransactionStatusModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Result of getTransactionDetailsAfterPayment for the home screen: the loaders close and the
 * payment's state is shown.
 */
public final class HomeSubscriptionHolder extends ResponseResolver<TransactionStatusModel> {
    public final HomeActivity activity;
    public final String source;
    public final String transactionId;

    public HomeSubscriptionHolder(HomeActivity context, HomeActivity activity, String apiParams, String source,
                                  String transactionId) {
        super(context, "GetTransactionDetailsAfterPayment", apiParams);
        this.activity = activity;
        this.source = source;
        this.transactionId = transactionId;
    }

    @Override
    public void success(TransactionStatusModel status) {
        LoadingDialog.dismiss();
        activity.dismissDialog();
        // A null status makes both flags false, so the call becomes
        // showTransactionStatus(activity, false, false).
        HomeActivity.showTransactionStatus(activity, status != null && status.isSuccess(),
                status != null && status.isPending());
    }

    @Override
    public void failure(APIError apiError) {
        // On failure the dialogs still close, so no loader is left on screen, but no payment state
        // is shown.
        LoadingDialog.dismiss();
        activity.dismissDialog();
    }
}

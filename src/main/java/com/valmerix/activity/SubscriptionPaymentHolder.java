package com.valmerix.activity;

import com.valmerix.datamodels.TransactionStatusModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Result of a payment status check for the subscription screen: the payment's state is shown
 * there (TaskRunnable kind 5 does the same from a posted status).
 */
public final class SubscriptionPaymentHolder extends ResponseResolver<TransactionStatusModel> {
    public final SubscriptionPaymentActivity activity;

    public SubscriptionPaymentHolder(SubscriptionPaymentActivity activity, String apiParams) {
        super(activity, "GetTransactionDetailsAfterPayment", apiParams);
        this.activity = activity;
    }

    @Override
    public void success(TransactionStatusModel status) {
        activity.showTransactionStatus(status != null && status.isSuccess(), status != null && status.isPending());
    }

    @Override
    public void failure(APIError apiError) {
    }
}

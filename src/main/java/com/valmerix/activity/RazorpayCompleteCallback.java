/*
 * Closes the loading dialog and the activity's dialog on either outcome, then shows the
 * transaction result. It counts as a success only for a non-null response with status code 200;
 * any API error is shown as a failure.
 */
package com.valmerix.activity;

import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Result of razorPayCompletePaymentApi: status 200 means the server confirmed the payment.
 */
public final class RazorpayCompleteCallback extends ResponseResolver<ApiResponse> {
    public final HomeActivity activity;

    public RazorpayCompleteCallback(HomeActivity context, HomeActivity activity, String apiParams) {
        super(context, "RazorPayCompletePaymentApi", apiParams);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        LoadingDialog.dismiss();
        activity.dismissDialog();
        // The null check makes a missing body count as a failed payment instead of throwing.
        HomeActivity.showTransactionStatus(activity, response != null && response.getStatusCode() == 200, false);
    }

    @Override
    public void failure(APIError apiError) {
        LoadingDialog.dismiss();
        activity.dismissDialog();
        HomeActivity.showTransactionStatus(activity, false, false);
    }
}

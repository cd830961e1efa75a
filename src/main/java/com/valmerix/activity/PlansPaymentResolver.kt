/*
 * Receives the response to a payment order request and starts the transaction. success stores the
 * order id on the fragment's subscriptionViewModel and builds an order object from the response
 * fields. It passes that object, with a PlansPaytmCallback, to a transaction object, which is then
 * started with the fragment's activity. The callback turns error outcomes into Toasts or an alert.
 * A non-null result bundle is forwarded to PlansPurchaseFragment.handleTransactionResponse.
 */
package com.valmerix.activity

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valmerix.R
import com.valmerix.commondialog.CommonDialog
import com.valmerix.datamodels.PaymentResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class PlansPaymentResolver(private val fragment: PlansPurchaseFragment,activity:FragmentActivity,loadingText:String?):ResponseResolver<PaymentResponse>(activity, true,true,"Subscription_PayTmSDK",loadingText) {
    override fun failure(error: APIError) {

    }

    override fun success(paymentResponse: PaymentResponse?) {
        // A null response leaves orderId null and passes null for every field read below.
        fragment.subscriptionViewModel.orderId = paymentResponse?.orderId

        val txnToken = paymentResponse?.PaytmResponse?.body?.txnToken

        // The arguments are passed in this order: orderId, mid, txnToken, amount, callbackUrl.
        val paytmOrder = androidx.compose.runtime.y1(
            paymentResponse?.orderId, paymentResponse?.mid, txnToken, paymentResponse?.amount, paymentResponse?.callbackUrl)

        val transactionManager: com.paytm.pgsdk.o =
            com.paytm.pgsdk.o(paytmOrder, PlansPaytmCallback(fragment))
        transactionManager.c = true
        transactionManager.c(fragment.requireActivity())
    }

    class PlansPaytmCallback(private val fragment: PlansPurchaseFragment) : com.paytm.pgsdk.h {
        override fun a(errorMessage: String, responseData: String) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when a callback arrives.
            Toast.makeText(
                fragment.requireActivity(),
                "Unable to load webpage $errorMessage", Toast.LENGTH_LONG
            ).show()
        }

        override fun b() {
            Toast.makeText(
                fragment.requireActivity(),
                "UI Error Some error occured while initializing UI of Payment Gateway Activity",
                Toast.LENGTH_LONG
            ).show()
        }

        override fun c() {
            Toast.makeText(
                fragment.requireActivity(),
                "Network connection error: Check your internet connectivity",
                Toast.LENGTH_LONG
            ).show()
        }
        override fun d(bundle: Bundle?) {
            // A null bundle is ignored, so no result handling happens for it.
            if (bundle != null) {
                PlansPurchaseFragment.handleTransactionResponse(fragment, bundle)
            }
        }

        override fun e() {
            CommonDialog(fragment.requireActivity()).showAlert(
                fragment.getString(R.string.error),
                "Please retry with valid parameters",
                fragment.getString(R.string.okay),
                false,
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                })
        }

        override fun f(errorMessage: String) {
            throw NullPointerException("bundle")
        }
    }
}

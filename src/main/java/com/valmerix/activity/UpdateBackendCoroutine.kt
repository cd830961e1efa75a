/*
 * Builds a Bundle describing the updatebackend call, with bundle id, purchase type, screen and
 * transaction id. It then reads the response body only when the response is non-null with HTTP
 * 200.
 */
package com.valmerix.activity

import android.os.Bundle
import retrofit2.Response
import com.valmerix.datamodels.BackendResponseModel

class UpdateBackendCoroutine(val fragment: PlansPurchaseFragment, val response: Response<BackendResponseModel>?) {
    suspend fun invokeSuspend() {
        val bundle = Bundle()
        bundle.putString("api", "updatebackend")
        bundle.putString("bundleId", "" + fragment.getPurchaseInfo().bundleId)
        bundle.putString("purchaseTYpe", "" + fragment.purchaseType)
        bundle.putString("screen", "subscriptionscreen")
        // With a null transactionId, the value becomes "__null".
        bundle.putString("txnId", "__" + fragment.getPurchaseInfo().transactionId)
        // A null response or any other status skips the body read. Exceptions inside it are
        // swallowed.
        if (response != null && response.code() == 200) {
            try {
                if (response.body() != null) {
                    val body = response.body()
                }
            } catch (e: Exception) {
            }
        }
    }
}

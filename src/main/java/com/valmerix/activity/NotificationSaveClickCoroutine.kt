/*
 * Sends one notification click to the server. run() fills a parameter builder from the activity's
 * token, its notification type and entries of its notificationData map, then enqueues
 * saveNotificationClick through Retrofit. A missing map or key becomes an empty string for every
 * field except receivedDateTime, which is passed on possibly null. The values are read when run()
 * is called, so the activity fields must be filled first. A successful response is ignored. A
 * network failure or a non-success status goes to CommonUtil.handleApiError, tagged
 * "SaveNotificationClick" and carrying the parameters as text.
 */
package com.valmerix.activity

import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationSaveClickCoroutine(private val activity: NotificationHandlerActivity) {
    fun run() {
        val commonParams = CommonParams.Builder()
        // addParam takes the value first and the key second, as in every call here.
        commonParams.addParam(activity.token, "token")
        commonParams.addParam("YOUR_API_KEY", "apiKey")
        val hashMap = activity.notificationData
        commonParams.addParam(
            hashMap?.get("NotificationTitle") ?: "",
            "title"
        )
        val hashMap2 = activity.notificationData
        commonParams.addParam(
            hashMap2?.get("NotificationDesc") ?: "",
            "description"
        )
        val hashMap3 = activity.notificationData
        commonParams.addParam(
            hashMap3?.get("url") ?: "",
            "url"
        )
        val hashMap4 = activity.notificationData
        commonParams.addParam(
            hashMap4?.get("UserImage") ?: "",
            "imageLink"
        )
        commonParams.addParam(activity.notificationType, "notificationType")
        val hashMap5 = activity.notificationData
        commonParams.addParam(hashMap5?.get("NotificationName") ?: "", "notificationTypeName")
        val hashMap6 = activity.notificationData
        // The object returned here, not the builder above, is the one sent and the one the
        // callback reports.
        val params = androidx.activity.r.g(
            commonParams,
            if (hashMap6 != null) hashMap6["ReceivedDateTime"] else null,
            "receivedDateTime",
            commonParams
        )
        val hashMap7 = activity.notificationData
        val obj = hashMap7?.get("NotificationTitle")
        params.getMap().toString()
        RestClient.getApiService().saveNotificationClick(params.getMap())
            .enqueue(SaveNotificationCallback(activity, params))
    }

    private class SaveNotificationCallback(
        private val activity: NotificationHandlerActivity,
        private val params: CommonParams,
    ) : Callback<ApiResponse> {
        /**
         * A transport failure has no HTTP status, so it is reported with code 900 and a message
         * built from the throwable.
         */
        override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
            CommonUtil.handleApiError(
                activity.mActivity,
                APIError(900, ResponseResolver.toErrorMessage(t)),
                "SaveNotificationClick",
                params.toString()
            )
        }

        override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
            // Any status from 200 to 299 counts as success, and the body is not read.
            if (response.isSuccessful) {
                return
            }
            CommonUtil.handleApiError(
                activity.mActivity,
                com.facebook.internal.security.b.F(response),
                "SaveNotificationClick",
                params.toString()
            )
        }
    }
}

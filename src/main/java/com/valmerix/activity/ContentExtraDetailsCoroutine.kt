/*
 * Collects request parameters for the content's extra details and passes the map to the view
 * model's getContentOtherDetail. The API key comes first, then conId and guidWithType from
 * mContVModel, and then the user token. The view model must already hold conId and guid.
 */
package com.valmerix.activity

import android.util.Log
import com.valmerix.retrofit2.CommonParams

class ContentExtraDetailsCoroutine(val activity: DocViewerActivity) {
    suspend fun invokeSuspend() {
        val builder = CommonParams.Builder()
        // addParam takes the value first and the parameter name second, as in every call here.
        builder.addParam("YOUR_API_KEY", "apiKey")
        val mapOf = activity.mContVModel.conId
        builder.addParam(mapOf, "conId")
        val guid = activity.mContVModel.guid
        builder.addParam(guid, "guidWithType")
        val userCacheManager = activity.mContVModel.userCacheManager
        // When userCacheManager is null, the token argument is null.
        val commonParams = androidx.activity.r.g(builder, userCacheManager?.getToken(), "token", builder)
        val mapOf2 = commonParams.getMap()
        // Only the parameter names are logged; the values include the API key and the user token.
        val sb = "api_getContenExtatDetails_${mapOf2.keys}"
        Log.e(activity.logTag, sb)
        activity.mContVModel.getContentOtherDetail(commonParams.getMap())
    }
}

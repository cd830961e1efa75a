/*
 * Fetches content details for the activity's current item. It collects the view model's content
 * id, guid and user token, plus fixed request flags, into a CommonParams builder. It then passes
 * the resulting map to the view model's getContentDetail. As a suspend function taking a
 * CoroutineScope it serves as a coroutine body, and the scope itself is unused.
 */
package com.valmerix.activity

import android.util.Log
import com.valmerix.retrofit2.CommonParams
import kotlinx.coroutines.CoroutineScope

class ContentDetailsCoroutine(private val activity: DocViewerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(activity.mContVModel.conId, "conId")
        builder.add(activity.mContVModel.guid, "guidWithType")
        // When userCacheManager is null, a null token is passed to add.
        builder.add(activity.mContVModel.userCacheManager?.token, "token")
        builder.add(false, "forceOpen")
        builder.add(1, "showTableOfContent")
        builder.add("", "lastUpdateTime")
        builder.add("Learn Tab Recently Viewed", "click_src")
        builder.add(0, "sourceType")
        builder.add(1, "checkpermission")
        builder.add("", "sourceId")
        builder.add(true, "showNewYTPlayer")
        val commonParams: CommonParams = androidx.activity.r.g(builder, "", "sourceUrl", builder)
        activity.mContVModel.getContentDetail(commonParams.map)
        // Logged after the request call, showing the content id that was requested.
        Log.e(activity.logTag, "apigetdetail__${activity.mContVModel.conId}")
    }
}

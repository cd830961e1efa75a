/*
 * Records the content opened in DocViewerActivity. The view model's current ContentDetail is
 * filled in with fields from the given response and saved for offline use. A RecentlyViewedContent
 * entry is then pushed to the front of the activity's recent list. The deduplicated list is
 * serialised to JSON with Gson and written to one content-provider row named
 * recently_viewed_course_wise, updating that row when present and inserting it otherwise. The
 * first call also starts loading extra content details in the background, independently of save.
 */
package com.valmerix.activity

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.valmerix.datamodels.ContentDetail
import com.valmerix.datamodels.RecentlyViewedContent
import com.valmerix.sqlite.ContentPageContract
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

class SaveRecentContentCoroutine(
    val activity: DocViewerActivity,
    val content: ContentDetail?
){
     suspend fun save(){
        val docActivity = activity
        val contentDetailResponse = content

        // The flag is set before the launch, so the extra details load at most once while
        // isLoaded stays true. save does not wait for them.
        if (!docActivity.isLoaded) {
            docActivity.isLoaded = true
            CoroutineScope(Dispatchers.IO).launch {
                ContentExtraDetailsCoroutine(docActivity).invokeSuspend()
            }
        }


        Log.e(docActivity.logTag, "todoForContent__" + contentDetailResponse?.bundleId + "__" + contentDetailResponse?.isInfinity + "__" + contentDetailResponse?.courseId + "__" + contentDetailResponse?.baseCourseId + "___" + contentDetailResponse?.subCourseName)
        val contentDetail = docActivity.mContVModel.getContentDetailLiveData.value



        contentDetail?.apply {
             // A null response counts as infinity, so setInfinity(true) is called; otherwise the
             // response's own flag is copied.
             setInfinity(contentDetailResponse == null || contentDetailResponse.isInfinity)
        }
           contentDetail?.apply {
               // With no response the bundle id falls back to 0.
               setBundleId(contentDetailResponse?.bundleId ?: 0)
           }
           contentDetail?.apply {
               setCourseId(contentDetailResponse?.courseId)
           }
        contentDetail?.apply {
            setBaseCourseId(docActivity.mContVModel.courseId)
        }
       contentDetail?.apply { setSubCourseName(docActivity.mContVModel.subCouName) }



        docActivity.mContVModel.saveContentForOffline(
            docActivity.isOffline,
            docActivity,
            contentDetail
        )


        // An empty or null title falls back to the content's name.
        var title: String? = (androidx.compose.runtime.s1.c(docActivity) as ContentDetail?)?.title
        if (TextUtils.isEmpty(title))
            title = (androidx.compose.runtime.s1.c(docActivity) as ContentDetail?)?.name
        val imageUrl: String? = (androidx.compose.runtime.s1.c(docActivity) as ContentDetail?)?.imageUrl
        // contentId must be non-null and a numeric string, since it is asserted with !! and later
        // parsed with toLong().
        val id: String = (androidx.compose.runtime.s1.c(docActivity) as ContentDetail?)?.contentId!!
        val recentlyViewedContent = RecentlyViewedContent(
            imageUrl,
            title,
            (androidx.compose.runtime.s1.c(docActivity) as ContentDetail?)?.contentType,
            docActivity.subCourseName,
            id.toLong()
        )
        val recentViewList: MutableList<RecentlyViewedContent> = docActivity.recentlyViewed
        // Inserting at index 0 before deduplicating keeps the newest view first. For [B, A],
        // opening A gives [A, B, A], and the LinkedHashSet keeps first occurrences, yielding [A,
        // B]. Equality comes from RecentlyViewedContent.
        recentViewList.add(0, recentlyViewedContent)

        val hs: HashSet<RecentlyViewedContent> = LinkedHashSet()
        hs.addAll(recentViewList)
        recentViewList.clear()
        recentViewList.addAll(hs)
        val obj = Gson()
        val ret = obj.toJson(recentViewList)
        try {
            val value = ContentValues()
            value.put(
                "list_name",
                "recently_viewed_course_wise"
            )
            value.put("list_data", ret)
            val proj = arrayOf(
                "list_name"
            )
            var cursor: Cursor? =
                docActivity.contentResolver.query(
                    Uri.withAppendedPath(
                        ContentPageContract.DiscussOffline.CONTENT_URI,
                        "recently_viewed_course_wise"
                    ),
                    proj,
                    null,
                    null,
                    null
                )
            // A non-empty cursor means the row already exists, so it is updated in place;
            // otherwise a new row is inserted, keeping one row per list name. The cursor is closed
            // in both branches before writing.
            if ((cursor != null) && cursor.count != 0) {
                cursor.close()
                docActivity.contentResolver.update(
                    Uri.withAppendedPath(
                        ContentPageContract.DiscussOffline.CONTENT_URI,
                        "recently_viewed_course_wise"
                    ),
                    value,
                    null,
                    null
                )
            } else {
                cursor?.close()
                docActivity.contentResolver.insert(
                    ContentPageContract.DiscussOffline.CONTENT_URI,
                    value
                )
            }
        } catch (e: Exception) {
            // Provider failures are only printed, so save still returns normally and the in-memory
            // list keeps the new entry.
            e.printStackTrace()
        }
    }
}

/*
 * Saves the activity's course details through the view model, with the dashboard flag defaulting
 * to true and the payment flag to false when their LiveData hold no value. When the content list
 * is not empty, it then moves the course id to the front of the recent-course list without
 * duplicates and keeps at most three ids. Those ids are upserted as JSON into the content provider
 * row named courseId_list.
 */
package com.valmerix.Course

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import com.valmerix.sqlite.ContentPageContract
import com.google.gson.Gson
import java.util.LinkedHashSet
import java.util.stream.Collectors

suspend fun contentClickCoroutine(activity: SubCourseActivity) {

    val courseDetails = activity.viewModel.courseDetails.value
    courseDetails?.setIsDashboard(activity.viewModel.dashboardLiveData?.value ?: true)
    courseDetails?.setPaymentComplete(activity.viewModel.paymentCompleteLiveData.value ?: false)
    courseDetails?.setCourseInfo(activity.courseInfo)
    courseDetails?.setContentList(activity.contentList)
    activity.viewModel.saveCourseDetails(
        courseDetails, activity.contentResolver,
        activity.viewModel.courseId
    )

    if (activity.contentList.size > 0) {

        // Example: recent [5, 7, 9] and course 7 give [7, 5, 7, 9]; the LinkedHashSet keeps first
        // occurrences in order, leaving [7, 5, 9].
        activity.recentCourseIds.add(0, activity.viewModel.courseId!!)
        val hs = LinkedHashSet(activity.recentCourseIds)
        activity.recentCourseIds.clear()
        activity.recentCourseIds.addAll(hs)

        // keep only the three most recent course ids
        var list = if (activity.recentCourseIds.size > 3) {
            // Streams need API 24; older versions use subList, a view of the first three entries.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.recentCourseIds.stream().limit(3).collect(Collectors.toList())
            } else {
                activity.recentCourseIds.subList(0, 3)
            }
        } else {
            ArrayList(activity.recentCourseIds)
        }

        val json = Gson().toJson(list)
        activity.viewModel
        val contentResolver = activity.contentResolver
        try {
            Thread.currentThread().name
            val values = ContentValues()
            values.put("list_name", "courseId_list")
            values.put("list_data", json)
            val projection = arrayOf("list_name")
            val contentUri = ContentPageContract.DiscussOffline.CONTENT_URI
            val uri = Uri.withAppendedPath(contentUri, "courseId_list")
            // Queries the row by name: when it exists the row is updated, otherwise a new row is
            // inserted on the base URI; the cursor is closed before either write.
            val cursor = contentResolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.count != 0) {
                cursor.close()
                contentResolver.update(uri, values, null, null)
            } else {
                cursor?.close()
                contentResolver.insert(contentUri, values)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

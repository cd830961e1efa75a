/*
 * Opens a course content item when its row is tapped. After a network check and an index check, it
 * logs the click and packs the item's id, its type and the course's bundle id into extras. It then
 * starts a document viewer or a general content screen, depending on the type.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.j0
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.callback.ItemClickCallback
import com.valmerix.util.CommonUtil

class CourseItemClickListener(val activity: CourseActivity) : ItemClickCallback {

    override fun onItemClick(i: Int, view: View) {
        // Without network, the activity is handed to j0.e0 and nothing else happens.
        if (!CommonUtil.isNetworkAvailable(activity.applicationContext)) {
            j0.e0(activity)
            return
        }
        when {
            // Indices outside contentList are ignored, while a null contentList throws. A null
            // item still opens a screen, with conId 0.
            i > -1 && i < activity.contentList!!.size -> {
                val content = activity.contentList!![i]
                CommonUtil.logContentClick(
                    activity.getCurrentActivity(),
                    "Course Screen raise demand",
                    content?.getType() ?: ""
                )

                var bundle = Bundle();
                bundle.putLong("conId", content?.getConId()?:0L)
                bundle.putString("contentType", content?.getType())
                bundle.putString("click_src", "Course Screen raise demand")
                bundle.putString("click_src_name", "Course")
                bundle.putInt("bundleId", activity.bundleId)
                // When isInfinity has no value yet, true is sent.
                bundle.putBoolean("isInfinity", activity.getCourseViewModel().isInfinity.value?:true)
                var intent : Intent?
                if ((content?.getType()).equals("t", true) || (content?.getType()).equals("p", true)) {
                    intent = Intent(activity.getCurrentActivity(), DocViewerActivity::class.java)
                } else {
                    intent = Intent(activity.getCurrentActivity(), ContentDisplayActivity::class.java)
                }
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            else -> {}
        }

    }
}

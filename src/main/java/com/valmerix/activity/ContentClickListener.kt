/*
 * Sends a click to one of three actions picked by mode. Mode 0 goes to the activity's content-view
 * handler and 1 to its toolbar handler. Any other value retries: it swaps the retry button for the
 * progress wheel and asks the activity for the content details again.
 */
package com.valmerix.activity

import android.view.View
import android.widget.Button
import com.valmerix.util.ProgressWheel

class ContentClickListener(
    val activity: ContentDisplayActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
            val i = mode
            if (i == 0) {
                ContentDisplayActivity.onContentViewClick(activity, view)
            } else if (i == 1) {
                ContentDisplayActivity.onToolbarViewClick(activity, view)
            } else {
                // Retry: hide the button, show progress and reload the content
                (activity.binding.noInternetLayout.btnRetry as Button).visibility = View.GONE
                (activity.binding.noInternetLayout.progressWheel as ProgressWheel).visibility = View.VISIBLE
                activity.getContentDetails()
            }
        }
}

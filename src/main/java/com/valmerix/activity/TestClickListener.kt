/*
 * Handles a tap on a recommended test, logging the click and opening that test through the
 * resolver's activity.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.callback.OnItemClickListener
import com.valmerix.datamodels.StreakRecommendations
import com.valmerix.datamodels.Test

class TestClickListener(
    val parent: StreakRecommendationsResolver,
    val recommendation: StreakRecommendations
) : OnItemClickListener {

    override fun onItemClick(i: Int, view: View) {
        val mActivity = parent.activity
        mActivity.analytics.logEvent("StreakScr_rec_tests_click", null)
        // The tapped position indexes the recommendation's test list, and the element is cast to
        // Test.
        val test = recommendation.getTests()[i] as Test
        androidx.compose.foundation.w.P(mActivity, test.getTestId(), "", test.getCourseId())
    }
}

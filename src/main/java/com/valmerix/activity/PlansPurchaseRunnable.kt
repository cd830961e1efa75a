/*
 * Runs one of two follow-ups on PlansPurchaseFragment, chosen by action: 0 hides the loading
 * overlay and clears pendingMessage, and any other value requests plan details again for the
 * current course and selected plan.
 */
package com.valmerix.activity

import android.view.View

class PlansPurchaseRunnable(
    private val fragment: PlansPurchaseFragment,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.binding().loadingOverlay.setVisibility(View.GONE)
                fragment.pendingMessage = ""
                return
            }
            else -> {
                fragment.requestPlanDetails(
                    fragment.planViewModel().courseId,
                    fragment.selectedPlanId.toString(),
                    "true",
                    false
                )
                return
            }
        }
    }
}

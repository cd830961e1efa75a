package com.valmerix.activity

/**
 * Action 0 hides the loading overlay and clears pendingMessage. Any other value re-requests
 * details for the selected plan.
 */
class PlansPurchaseRunnable(
    private val fragment: PlansPurchaseFragment,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // 8 is View.GONE.
                fragment.binding().loadingOverlay.setVisibility(8)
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

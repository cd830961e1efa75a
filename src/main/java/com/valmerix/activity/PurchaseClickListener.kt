package com.valmerix.activity

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.google.firebase.analytics.FirebaseAnalytics

class PurchaseClickListener(val fragment: PlansPurchaseFragment) : com.valmerix.callback.ItemClickCallback {
    /**
     * VALMERIX200 is applied when no final amount is set, when the active-coupon row is not visible
     * (0 is View.VISIBLE), or when the amount is below 200. For example, 150 applies it even with
     * an active coupon. A non-numeric amount throws.
     */
    override fun onPurchaseClick(i: Int, view: View?) {
        val fragment = this.fragment
        val firebaseAnalytics: FirebaseAnalytics = fragment.firebaseAnalytics!!
        firebaseAnalytics.logEvent("Sub_halfScr_popup_2_buy_btn_click", null)
        if (!TextUtils.isEmpty(fragment.finalAmount)) {
            val amount = java.lang.Double.valueOf(fragment.finalAmount)
            val layoutActiveCoupon = fragment.requireBinding().layoutCoupon.rlActiveCoupon
            val dynamicPrice = 200.0
            if ((layoutActiveCoupon as RelativeLayout).visibility != 0 || amount < dynamicPrice) {
                fragment.applyCoupon("VALMERIX200", "0")
            }
        } else {
            fragment.applyCoupon("VALMERIX200", "0")
        }
    }
}

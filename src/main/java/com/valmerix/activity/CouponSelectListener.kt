/*
 * Applies the coupon tapped in a list to the plans fragment. It logs an analytics event, formats
 * the coupon's offAmount with the fragment's decimalFormat, calls applyCoupon with the code and
 * the formatted amount, then dismisses the coupon dialog.
 */
package com.valmerix.activity

import android.util.Log
import android.view.View
import com.valmerix.datamodels.CouponData
import com.valmerix.callback.ItemClickCallback
import java.util.ArrayList

class CouponSelectListener(
    @JvmField val fragment: PlansPurchaseFragment,
    @JvmField val couponsList: ArrayList<CouponData?>?
) : ItemClickCallback {
    override fun onItemClicked(position: Int, view: View?) {
        // Positions outside 0 to size minus 1 are ignored, but a null list throws here.
        if (position <= -1 || position >= couponsList!!.size) return
        androidx.compose.foundation.text.o.h(StringBuilder(""), fragment.appliedCouponCode, "helloCoupon")
        fragment.firebaseAnalytics!!.logEvent("SubScr_coupon_apply_click",null)
        // Throws if the entry, its code or its offAmount is null.
        val couponCode = couponsList!![position]?.code!!
        val offAmount = couponsList!![position]?.offAmount!!
        val offAmountString = fragment.decimalFormat.format(offAmount)
        Log.e("couponOffAmountApply",""+offAmountString)
        fragment.applyCoupon(couponCode, offAmountString)
        if (!fragment.requireActivity().isFinishing) {
            fragment.couponDialog?.dismiss()
        }
        Log.e("bbb","dismiss-api")
    }
}

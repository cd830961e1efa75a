/*
 * Serves two item lists through one ItemClickCallback. Kind 0 applies a coupon from the list and
 * closes the coupon dialog. Any other kind records the chosen purchase on MyPurchasesActivityK and
 * loads its details.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.callback.ItemClickCallback
import com.valmerix.datamodels.CouponData
import com.valmerix.model.MyPurchaseNew
import com.valmerix.ui.activities.MyPurchasesActivityK

// Item click callback shared by the coupon list and the purchases list, selected by kind.
class ItemClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : ItemClickCallback {

    override fun onItemClick(position: Int, view: View?) {
        when (kind) {
            0 -> {
                val dialogBinding = target as CouponListCallback
                val datalist = payload as ArrayList<*>

                // Positions outside the list are ignored, so with three coupons only 0 to 2 apply.
                // The dialog is dismissed only while the activity is not finishing.
                if (position > -1 && position < datalist.size) {
                    val activity = dialogBinding.activity
                    val appliedCoupon = activity.appliedCoupon
                    activity.firebaseAnalytics.logEvent("SubScr_coupon_apply_click", null)
                    val couponCode = (datalist[position] as CouponData).getCouponCode()
                    val discount = (datalist[position] as CouponData).getDiscount()
                    activity.decimalFormat.format(discount)
                    activity.applyCoupon(couponCode)
                    if (!activity.isFinishing) {
                        activity.couponDialog.dismiss()
                    }
                }
            }
            else -> {
                val activity = target as MyPurchasesActivityK
                val selectedPurchasesData = payload as MyPurchaseNew
                // Resets to the first page and stores the selection that ClickDispatcher2 kind 8
                // later reuses when it loads further pages.
                activity.pageNumber = 1
                activity.selectedPosition = position
                activity.selectedPurchasesData = selectedPurchasesData
                activity.loadPurchaseDetails(position, selectedPurchasesData)
            }
        }
    }
}

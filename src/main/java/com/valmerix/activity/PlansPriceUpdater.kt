/*
 * Writes finalPrice, formatted by priceFormat after currencySymbol, into tvTotalPrice as spannable
 * text, then calls onPriceUpdated with showDialog.
 */
package com.valmerix.activity

import com.valmerix.util.CommonUtil

class PlansPriceUpdater(private val fragment: PlansPurchaseFragment,private val showDialog:Boolean):Runnable {
    override fun run() {
        fragment.binding.tvTotalPrice.text =
            CommonUtil.getSpannablePrice(fragment.currencySymbol + (fragment.priceFormat.format(fragment.finalPrice)))
        fragment.onPriceUpdated(showDialog)
    }

}

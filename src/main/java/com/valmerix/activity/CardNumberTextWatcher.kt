/*
 * Watches the card number field on the plan purchase screen. Once enough characters are typed, it
 * detects the card type, shows its icon and sets length limits on the number and CVV fields, and
 * it resets them when the number gets short. After each change the text is rewritten in formatted
 * form with the cursor at its end.
 */
package com.valmerix.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil

class CardNumberTextWatcher(val fragment: PlansPurchaseFragment) : TextWatcher {

    /**
     * Set around the rewrite in afterTextChanged, because setText fires this watcher again and
     * would otherwise re-enter the rewrite from its own setText.
     */
    var updating = false
    var cardType: String? = null
    /**
     * Built when the watcher is created, so the fragment must already be attached to an activity.
     */
    val paymentUtil = PaymentUtil(this.fragment.requireActivity())
    var cardIconRes: Int = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val MAX_SIZE_WD = 6
        val AMEX = "AMEX"
        val DINR = "DINR"
        val SMAE = "MAES" to "SMAE"
        val AMEXLEN = 18
        val DINRLEN = 17
        val SMAELEN = 23
        val DEFAULTLEN = 19
        // The length includes spaces, so "4111 11" (seven characters) starts detection, while
        // "4111 1" (six) resets the type, icon and CVV text.
        if (s.length > MAX_SIZE_WD) {
            // The card type is detected once and kept until the number gets short again
            if (cardType == null) {
                val cardNumberWithoutSpaces = s.toString().replace(" ", "")
                cardType = PaymentUtil.getCardType(cardNumberWithoutSpaces)
            }
            androidx.compose.foundation.text.o.h(StringBuilder("isssues"), cardType, "sss")

            if (!cardType.isNullOrEmpty() && cardType!!.length > 1) {
                cardIconRes = paymentUtil.getCardIcon(cardType)
                fragment.requireBinding().layoutCardDetails.ivCardType.setImageResource(cardIconRes)
                // AMEX allows a 4-digit CVV; every other detected type allows 3.
                fragment.requireBinding().layoutCardDetails.etCvv.filters = if (cardType == AMEX) {
                    arrayOf(InputFilter.LengthFilter(4))
                } else {
                    arrayOf(InputFilter.LengthFilter(3))
                }
                // Limits count the spaces in the text: MAES and SMAE share 23, and any other type
                // falls back to 19.
                when (cardType) {
                    AMEX -> fragment.requireBinding().layoutCardDetails.etCardNumber.filters = arrayOf(InputFilter.LengthFilter(AMEXLEN))
                    DINR -> fragment.requireBinding().layoutCardDetails.etCardNumber.filters = arrayOf(InputFilter.LengthFilter(DINRLEN))
                    SMAE.first, SMAE.second -> fragment.requireBinding().layoutCardDetails.etCardNumber.filters = arrayOf(InputFilter.LengthFilter(SMAELEN))
                    else -> fragment.requireBinding().layoutCardDetails.etCardNumber.filters = arrayOf(InputFilter.LengthFilter(DEFAULTLEN))
                }
            }
        } else {
            cardType = null
            fragment.requireBinding().layoutCardDetails.ivCardType.setImageResource(com.valmerix.R.drawable.icon_card)
            fragment.requireBinding().layoutCardDetails.etCvv.text?.clear()
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (updating) return
        val input = s.toString()
        // A null result leaves the text untouched. Otherwise the cursor moves to the end, even
        // when the edit was made in the middle.
        val formatted = CommonUtil.formatCardNumber(input)
        if (formatted != null) {
            updating = true
            fragment.requireBinding().layoutCardDetails.etCardNumber.setText(formatted as CharSequence)
            fragment.requireBinding().layoutCardDetails.etCardNumber.setSelection(formatted.length)
            updating = false
        }
    }
}

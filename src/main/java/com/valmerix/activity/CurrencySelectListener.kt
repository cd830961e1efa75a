/*
 * Handles a tap on a row of the currency picker and writes the choice back into
 * PlansPurchaseFragment's fields and view model. Every tap records the currency as clicked,
 * redraws the selected plan and refreshes the payment button. Only a tap on a currency that
 * differs from the current temporary one goes further. That path stores the currency, switches
 * between the INR and generic price views, moves the selected flag, logs analytics, closes the
 * dialog and requests prices again. State is shared through the fragment's public fields, so the
 * order of the writes decides what later fragment calls read.
 */
package com.valmerix.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.callback.ItemClickCallback
import com.valmerix.datamodels.CurrencyResponse
import java.util.ArrayList

class CurrencySelectListener(
    val fragment: PlansPurchaseFragment,
    val currencies: ArrayList<CurrencyResponse.CurrencyModel>
) : ItemClickCallback {
    override fun onItemClicked(i: Int, view: View) {
        val plansFragment = fragment
        plansFragment.currencyClicked = true
        val currencyList = currencies
        plansFragment.clickedCurrency = currencyList[i].getCurrencybigN()
        plansFragment.updatePlanView(plansFragment.selectedPlan, false)
        plansFragment.refreshPaymentButton(plansFragment.binding.cvContinuePayment)
        // The comparison ignores case, so a tap on "usd" while "USD" is active counts as the same
        // currency. In that case only the redraw and button refresh above run.
        if (!plansFragment.temporaryCurrency.equals(currencyList[i].getCurrencybigN(), ignoreCase = true)) {
            plansFragment.temporaryCurrency = currencyList[i].getCurrencybigN()
            plansFragment.temporaryCurrencySymbol = currencyList[i].getCurrencySymbol()
            // The new currency, its symbol and its rate are written to the default preferences in
            // one edit.
            androidx.compose.foundation.gestures.r0.d(
                plansFragment.viewModel.defaultPreferences.edit(),
                "temporaryCurrency",
                plansFragment.temporaryCurrency,
                plansFragment
            ).putString("temporaryCurrencySymbol", plansFragment.temporaryCurrencySymbol)
                .putString("conversionValue", currencyList[i].getConversionValue().toString())
                .putString("conversionUnit", currencyList[i].getConversionUnit()).apply()
            // INR has its own price layout. The view model and payment data get the INR flag, and
            // the INR real-time price view replaces the generic one. Any other code reverses both
            // the flags and the views.
            if (plansFragment.temporaryCurrency.equals("INR", ignoreCase = true)) {
                plansFragment.viewModel.isInr = true
                plansFragment.viewModel.paymentData()?.setInrCurrency(true)
                plansFragment.binding.realTimePrice.realTimePrice.visibility =
                    View.GONE
                (plansFragment.binding.inrRealTimePrice.vRealTimePrice as ConstraintLayout)
                    .visibility = View.VISIBLE
            } else {
                plansFragment.viewModel.isInr = false
                plansFragment.viewModel.paymentData()?.setInrCurrency(false)
                plansFragment.binding.realTimePrice.realTimePrice.visibility =
                    View.VISIBLE
                (plansFragment.binding.inrRealTimePrice.vRealTimePrice as ConstraintLayout)
                    .visibility = View.GONE
            }
            // Every selected flag is cleared before the tapped item is marked, so one entry ends
            // up selected. For example, going from index 0 to index 2 leaves only index 2 selected
            // when the adapter is notified.
            for (size in currencyList.indices) {
                if (currencyList[size].isSelected()) {
                    currencyList[size].setSelected(false)
                }
            }
            val bundle = Bundle()
            bundle.putString("currency_name", plansFragment.temporaryCurrency)
            plansFragment.firebaseAnalytics!!.logEvent("Sub_curr_popup_option_click", bundle)
            currencyList[i].setSelected(true)
            // The rate and unit are kept on the fragment as well as in the preference copies
            // written above.
            plansFragment.conversionValue = currencyList[i].getConversionValue()
            plansFragment.conversionUnit = currencyList[i].getConversionUnit()
            plansFragment.currencyOptionAdapter.notifyDataSetChanged()
            plansFragment.currencyDialog?.dismiss()
            Log.d(
                "PaymentBase_",
                "onClick:--- inviteCode...." + plansFragment.inviteCode + "....." + plansFragment.couponCode
            )
            // Prices are requested again for the new currency. With neither code set, the plans
            // load plainly. Otherwise the invite code is reapplied, and it wins over a coupon when
            // both are set.
            if (TextUtils.isEmpty(plansFragment.inviteCode) && TextUtils.isEmpty(plansFragment.couponCode)) {
                plansFragment.loadPlans()
            } else if (!TextUtils.isEmpty(plansFragment.inviteCode)) {
                plansFragment.applyCode(plansFragment.inviteCode, "")
            } else {
                plansFragment.applyCode(plansFragment.couponCode, "")
            }
            // The button is refreshed a second time because the first refresh ran before
            // temporaryCurrency and the conversion fields changed.
            plansFragment.refreshPaymentButton(plansFragment.binding.cvContinuePayment)
        }
    }
}

/*
 * Turns cancelling a dialog into a click on the fragment's action button, but only when the flag
 * given is true.
 */
package com.valmerix.activity

import android.content.DialogInterface

class CancelClickListener(
    @JvmField val fragment: PlansPurchaseFragment,
    @JvmField val listener: Boolean
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        if (listener)
            fragment.requireBinding().includedLayout.actionButton.performClick()
    }
}

/*
 * Closes the given bottom sheet on click; the stored type makes no difference, since every value
 * dismisses it.
 */
package com.valmerix.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener2(val bottomSheetDialog: BottomSheetDialog, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> bottomSheetDialog.dismiss()
            else -> bottomSheetDialog.dismiss()
        }
    }
}

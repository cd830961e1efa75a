/*
 * Dismisses the given bottom sheet on click; action picks a branch, but every branch, unmatched
 * values included, makes the same dismiss call.
 */
package com.valmerix.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(
    @JvmField val context: BottomSheetDialog,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                context.dismiss()
            }
            1 -> {
                context.dismiss()

            }
            else -> {
            context.dismiss()
            }
        }
    }
}

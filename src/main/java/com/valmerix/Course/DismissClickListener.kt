/*
 * Dismisses whatever the ObjectRef holds when the view is clicked: caseId 0 casts the element to a
 * BottomSheetDialog, and any other value casts it to a PopupWindow.
 */
package com.valmerix.Course

import android.view.View
import android.widget.PopupWindow

import kotlin.jvm.internal.Ref

class DismissClickListener(val caseId: Int, val dialogHolder: Ref.ObjectRef<*>):
    View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                (dialogHolder.element as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }

            else -> {
                (dialogHolder.element as PopupWindow).dismiss()
            }
        }

    }
}

/*
 * Closes the BottomSheetDialog held in the shared Ref when Back arrives. It returns true for every
 * key code, so each key event counts as handled by this listener.
 */
package com.valmerix.activity

import android.content.DialogInterface
import android.view.KeyEvent
import kotlin.jvm.internal.Ref

class DialogDismissKeyListener(val dialog: Ref.ObjectRef<*>) :
    DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
        val d = dialog
        if (i == KeyEvent.KEYCODE_BACK) {
            (d.element as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
        }
        return true
    }
}

/*
 * Handles key events for a dialog: caseId 0 closes a CourseActivity when Back is released, after
 * logging, and every other caseId passes the same arguments to Bank.w.
 */
package com.valmerix.Course

import android.content.DialogInterface
import android.view.KeyEvent

import com.payu.custombrowser.Bank

class CourseKeyListener(val owner: Any, val caseId: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
        return when (caseId) {
            0 -> {
                val activity = owner as CourseActivity
                // Action 1 is KeyEvent.ACTION_UP, so only releasing Back finishes the activity;
                // pressing Back down and every other key return false and stay unhandled.
                if (keyEvent.action != 1 || i != KeyEvent.KEYCODE_BACK) false
                else {
                    activity.getViewModel().firebaseAnalytics.logEvent("Course_halfScr_popup_locked_close", null)
                    activity.finish()
                    true
                }
            }
            else -> Bank.w(owner as Bank, dialogInterface, i, keyEvent)
        }
    }
}

/*
 * Bottom sheet click listener: type 0 passes the dialog and view to AnalysisFragNewKot's level
 * popup handler; any other type dismisses the dialog.
 */
package com.valmerix.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogClickListener(
  val dialog: BottomSheetDialog,
  val type: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> AnalysisFragNewKot.showLevelPopupNewDialogClick(dialog, v)
      else -> {
        dialog.dismiss()
        return
      }
    }
  }
}

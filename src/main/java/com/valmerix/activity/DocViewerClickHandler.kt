/*
 * Kind 0 dismisses the activity's alertDialog, which must be non-null. Any other kind opens
 * AppContextHolder's dialog with the view model's default preferences.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.util.AppContextHolder

class DocViewerClickHandler(
    val activity: DocViewerActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.alertDialog!!.dismiss()
            }
            else -> {
                AppContextHolder.openDialog(activity.mContVModel.defaultPreferences)
            }
        }
    }
}

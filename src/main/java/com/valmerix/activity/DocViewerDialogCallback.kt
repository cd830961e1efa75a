package com.valmerix.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.commondialog.CommonDialog2

// Opens the app link from preferences, or the Play Store page when none is stored.
class DocViewerDialogCallback(
    val activity: DocViewerActivity,
) : CommonDialog2.CommonDialogListener {

    /**
     * A missing or empty "valmerixAppLink" falls back to the Play Store page. Without an app to
     * handle the VIEW intent, a toast is shown instead.
     */
    override fun onPositive() {
        val educatorAppLink = activity.mContVModel.defaultPreferences.getString("valmerixAppLink", "")!!
        val appDownloadIntent = Intent("android.intent.action.VIEW")
        val pm: PackageManager = activity.packageManager
        if (!TextUtils.isEmpty(educatorAppLink)) {
            appDownloadIntent.data = Uri.parse(educatorAppLink)
        } else {
            appDownloadIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix")
        }
        if (appDownloadIntent.resolveActivity(pm) != null) {
            activity.startActivity(appDownloadIntent)
        } else {
            Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Cancelling only closes the dialog.
     */
    override fun onNegative() {}
}

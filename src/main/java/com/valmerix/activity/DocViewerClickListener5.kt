/*
 * One click listener with two behaviours chosen by action. Action 0 toggles text-to-speech on the
 * document viewer, and every other value toggles whether the document is saved to the user's list.
 * For text-to-speech, a user whose subscription flag is not TRUE gets an upgrade bottom sheet
 * instead, and nothing else runs. A subscriber may first see a beta notice sheet, limited by a
 * counter in default preferences and a once-per-view-model flag, before playback starts or stops.
 * Adding a save also advances a persistent counter that calls onItemSaved on the first two saves
 * only. All state lives on the activity and its view model.
 */
package com.valmerix.activity

import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.ColorIds
import com.valmerix.DrawableIds
import com.valmerix.LayoutIds
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.util.AppContextHolder
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class DocViewerClickListener5(
    private val activity: DocViewerActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // A null value counts as not subscribed, so the upgrade sheet appears until the
                // flag is known to be TRUE.
                if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == null || activity.mContVModel.isActiveSubscriptionOfCourseID.value == java.lang.Boolean.FALSE) {
                    val bottomSheetDialog =
                        BottomSheetDialog(activity)
                    val inflate = activity.layoutInflater
                        .inflate(LayoutIds.layout_unlock_tts, null as android.view.ViewGroup?, false)
                    // id of the view checked last, so the error names the missing one
                    var viewId = ViewIds.iv1
                    // Required views are checked one by one. The first null result skips the rest
                    // and falls through to the exception below, with viewId still holding that
                    // view's id.
                    if ((com.facebook.internal.security.b.r(viewId, inflate) as ImageView?) != null) {
                        viewId = ViewIds.tv1
                        if ((com.facebook.internal.security.b.r(viewId, inflate) as TextView?) != null) {
                            viewId = ViewIds.tv2
                            if ((com.facebook.internal.security.b.r(viewId, inflate) as TextView?) != null) {
                                viewId = ViewIds.tvCancel
                                val tvCancel = com.facebook.internal.security.b.r(viewId, inflate) as TextView?
                                if (tvCancel != null) {
                                    viewId = ViewIds.tvUpgrade
                                    val tvUpgrade = com.facebook.internal.security.b.r(viewId, inflate) as TextView?
                                    if (tvUpgrade != null) {
                                        val constraintLayout = inflate as ConstraintLayout
                                        // Both buttons get their listeners before show(). The
                                        // return after show() leaves the text-to-speech state
                                        // untouched for non-subscribers.
                                        tvCancel.setOnClickListener(BottomSheetCloseListener(bottomSheetDialog, 0))
                                        tvUpgrade.setOnClickListener(DocViewerClickListener(activity, 0))
                                        bottomSheetDialog.setContentView(constraintLayout)
                                        bottomSheetDialog.show()
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only when a check above failed. getResourceName turns the
                    // integer id into its resource name for the message.
                    val missingId = inflate.resources.getResourceName(viewId)
                    throw NullPointerException("Missing required view with ID: " + missingId)
                }
                Log.e(activity.logTag, "___" + activity.mContVModel.isPlayingTts)
                // The beta notice needs a stored count below 2 and no earlier showing in this view
                // model. For example, count 0 shows it and stores 1, a later view model reads 1,
                // shows it and stores 2, and after that it never appears.
                if (activity.mContVModel.defaultPreferences
                        .getInt("beta_dialog_ttscount", 0)
                    < 2 && !activity.mContVModel.isShownDialog
                ) {
                    // The flag is set before the sheet is built, so further taps on the same view
                    // model skip the notice even while the count is still below 2.
                    activity.mContVModel.isShownDialog = true
                    // The count is read again and written plus one with apply(), which writes to
                    // disk asynchronously.
                    activity.mContVModel.defaultPreferences.edit().putInt(
                        "beta_dialog_ttscount",
                        activity.mContVModel.defaultPreferences.getInt(
                            "beta_dialog_ttscount",
                            0
                        ) + 1
                    ).apply()
                    val bottomSheetDialog2 =
                        BottomSheetDialog(activity)
                    bottomSheetDialog2.dismissWithAnimation = true
                    val inflate2 = activity.layoutInflater
                        .inflate(LayoutIds.bottom_beta_dialog, null as android.view.ViewGroup?, false)
                    // id of the view checked last, so the error names the missing one
                    var viewId2 = ViewIds.ivBeta
                    // This block has no early return because the toggle below must still run after
                    // the notice is shown, so shown records whether every view was found.
                    var shown = false
                    if ((com.facebook.internal.security.b.r(viewId2, inflate2) as ImageView?) != null) {
                        viewId2 = ViewIds.tv1
                        if ((com.facebook.internal.security.b.r(viewId2, inflate2) as TextView?) != null) {
                            viewId2 = ViewIds.tv2
                            if ((com.facebook.internal.security.b.r(viewId2, inflate2) as TextView?) != null) {
                                viewId2 = ViewIds.tv3
                                val tv3 = com.facebook.internal.security.b.r(viewId2, inflate2) as TextView?
                                if (tv3 != null) {
                                    val constraintLayout2 = inflate2 as ConstraintLayout
                                    tv3.setOnClickListener(DismissClickListener(bottomSheetDialog2, 0))
                                    bottomSheetDialog2.setContentView(constraintLayout2)
                                    bottomSheetDialog2.show()
                                    shown = true
                                }
                            }
                        }
                    }
                    if (!shown) {
                        val missingId2 = inflate2.resources.getResourceName(viewId2)
                        throw NullPointerException(
                            "Missing required view with ID: " + missingId2
                        )
                    }
                }
                // ttsIndex is reset to 0 on both start and stop.
                activity.ttsIndex = 0
                // isPlayingTts alone decides the direction. The stop branch clears it and the
                // start branch sets it, so each tap flips it.
                if (activity.mContVModel.isPlayingTts) {
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_tts_closed",
                        null as android.os.Bundle?
                    )
                    activity.binding.ivTts.setImageResource(
                        DrawableIds.ic_play_tts_light
                    )
                    activity.updateTtsState(false)
                    activity.binding.ttsControls.visibility = View.GONE
                    activity.mContVModel.isPlayingTts = false
                    activity.stopSpeaking()
                } else {
                    activity.binding.cvTts.visibility = View.VISIBLE
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_tts_click",
                        null as android.os.Bundle?
                    )
                    // The play icon is made unclickable as playback starts; nothing in this
                    // listener makes it clickable again.
                    activity.binding.ivTts.isClickable = false
                    activity.binding.cvTts
                        .setCardBackgroundColor(activity.resources.getColor(ColorIds.white_Card))
                    activity.binding.ivTts.setImageResource(
                        DrawableIds.ic_stop_light
                    )
                    activity.binding.ttsControls.visibility = View.VISIBLE
                    activity.mContVModel.isPlayingTts = true
                    activity.updateTtsState(true)
                    // An existing tts object is reused directly; otherwise initTts is called with
                    // true.
                    if (activity.mContVModel.tts != null) {
                        activity.startSpeaking()
                    } else {
                        activity.initTts(true)
                    }
                }
                return
            }
            else -> {
                // When offline, nothing changes, neither the saved state nor the label.
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    androidx.appcompat.app.j0.e0(activity)
                    return
                }
                // isSaved decides direction. Removing a save never touches the SAVED_TO_MY_LIST
                // counter.
                if (activity.mContVModel.isSaved) {
                    activity.mContVModel.isSaved = false
                    activity.binding.tvSave.setText(StringResources.save_to_my_list)
                    activity.binding.ivSave.setImageResource(
                        DrawableIds.ic_save_to_m_list_light_mode
                    )
                    activity.removeFromSavedList()
                } else {
                    activity.mContVModel.isSaved = true
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_Save_click",
                        null as android.os.Bundle?
                    )
                    activity.binding.ivSave.setImageResource(
                        DrawableIds.ic_bookmark_saved
                    )
                    activity.binding.tvSave.setText(StringResources.saved_to_my_list)
                    // The clicked view is passed on to addToUserSavedList.
                    activity.addToUserSavedList(view)
                    // SAVED_TO_MY_LIST counts saves 0 → 1 → 2 → 3, and onItemSaved fires only on
                    // the steps to 1 and 2. On API 23 and above the counter lives in
                    // ValmerixSharePref; below that it lives in the default preferences.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Any exception from the preference store is printed and swallowed. The
                        // save itself has already been requested by then.
                        try {
                            // A missing stored value leaves the counter unwritten and skips
                            // onItemSaved.
                            if (ValmerixSharePref.getInt("SAVED_TO_MY_LIST") != null) {
                                val savedState = ValmerixSharePref.getInt("SAVED_TO_MY_LIST")
                                // Trace: a stored 0 writes 1 and notifies, a stored 1 writes 2 and
                                // notifies, and a stored 2 or 3 writes 3 without notifying.
                                if (savedState == null || savedState.toInt() != 0) {
                                    val savedState2 = ValmerixSharePref.getInt("SAVED_TO_MY_LIST")
                                    if (savedState2 == null || savedState2.toInt() != 1) {
                                        ValmerixSharePref.putInt(3, "SAVED_TO_MY_LIST")
                                        return
                                    }
                                    ValmerixSharePref.putInt(2, "SAVED_TO_MY_LIST")
                                    AppContextHolder.instance.onItemSaved()
                                    return
                                }
                                ValmerixSharePref.putInt(1, "SAVED_TO_MY_LIST")
                                AppContextHolder.instance.onItemSaved()
                                return
                            }
                            return
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            return
                        }
                    }
                    // The default of 0 makes an absent key behave like the first save, so it
                    // writes 1 and notifies.
                    if (activity.mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 0) {
                        activity.mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 1)
                            .apply()
                        AppContextHolder.instance.onItemSaved()
                    } else if (activity.mContVModel.defaultPreferences
                            .getInt("SAVED_TO_MY_LIST", 0) == 1
                    ) {
                        activity.mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 2)
                            .apply()
                        AppContextHolder.instance.onItemSaved()
                    } else {
                        activity.mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 3)
                            .apply()
                    }
                }
                return
            }
        }
    }
}

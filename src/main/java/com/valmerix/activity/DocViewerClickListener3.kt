/*
 * Handles three kinds of tap in the document viewer, chosen by action: 0 toggles text-to-speech, 1
 * toggles whether the item is saved, and any other value hides the info banner and passes the
 * click to CommonUtil.handleBannerClick. Both toggles first read a flag on activity.mContVModel to
 * pick a direction. They then flip that flag and repaint the matching binding views. The flag and
 * the icons stay in step only while every change goes through this listener.
 */
package com.valmerix.activity

import android.view.View
import androidx.core.content.edit
import com.valmerix.R
import com.valmerix.datamodels.ContentDetail
import com.valmerix.util.CommonUtil

class DocViewerClickListener3(private val activity: DocViewerActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // ttsIndex is reset to 0 before the flag is checked, so the reset happens on both
                // stop and start.
                activity.ttsIndex = 0
                // ivTts stops taking taps here, and nothing in this listener makes it clickable
                // again.
                activity.binding.ivTts.isClickable = false
                // isPlayingTts picks the direction: true means this tap stops speech and hides
                // cvTts, and false means it starts speech and recolours cvTts.
                if (activity.mContVModel.isPlayingTts) {
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_txt_to_speech_play_click",
                        null
                    )
                    activity.updateTtsState(false)
                    activity.binding.ivTts.setImageResource(R.drawable.ic_play_tts_light)
                    activity.mContVModel.isPlayingTts = false
                    activity.stopSpeaking()
                    activity.binding.cvTts.visibility = View.GONE
                } else {
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_txt_to_speech_pause_click",
                        null
                    )
                    activity.updateTtsState(true)
                    activity.binding.cvTts.setCardBackgroundColor(
                        activity.resources.getColor(
                            R.color
                                .white_Card
                        )
                    )
                    activity.binding.ivTts.setImageResource(R.drawable.ic_stop_light)
                    activity.mContVModel.isPlayingTts = true
                    // Speak with the existing engine, otherwise set it up first
                    if (activity.mContVModel.tts !== null) activity.startSpeaking() else activity.initTts(true)
                }
            }
            1 -> {
                // isSaved true means the item is already saved, so this tap removes it; false
                // means this tap adds it. The save label, the three bookmark icons and tvSavedList
                // are updated in both branches so they match the new flag.
                if (!activity.mContVModel.isSaved) {
                    activity.mContVModel.isSaved = true
                    activity.binding.tvSave.setText(R.string.saved)
                    activity.binding.ivSave.setImageResource(R.drawable.ic_bookmark_filled_white_20dp)
                    activity.binding.ivSaveToolbar.setImageResource(R.drawable.ic_bookmark_filled_white_20dp)
                    activity.binding.ivSaveMenu.setImageResource(R.drawable.ic_bookmark_filled_white_20dp)
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "VidScr_save_button_click",
                        null
                    )
                    activity.binding.tvSavedList.setText(R.string.saved_to_my_list)
                    activity.addToUserSavedList(view)
                } else {
                    // Two preference keys are cleared, one built from conId and one from the
                    // contentId of the object cast from s1.c. With conId 42 the first key is
                    // SAVED_CONT_ID42. A null second result makes that key end in the text null.
                    activity.mContVModel.defaultPreferences.edit { remove("SAVED_CONT_ID" + java.lang.String.valueOf(activity.mContVModel.conId)) }
                    activity.mContVModel.defaultPreferences.edit { remove("SAVED_CONT_ID" + (androidx.compose.runtime.s1.c(activity) as ContentDetail?)?.contentId) }
                    activity.mContVModel.isSaved = false
                    activity.binding.tvSave.setText(R.string.save)
                    activity.binding.ivSave.setImageResource(R.drawable.ic_save_to_m_list_light_mode)
                    activity.binding.ivSaveToolbar.setImageResource(R.drawable.ic_save_to_m_list_light_mode)
                    activity.binding.ivSaveMenu.setImageResource(R.drawable.ic_save_to_m_list_light_mode)
                    activity.binding.tvSavedList.setText(R.string.save_to_my_list)
                    activity.removeFromSavedList()
                }
            }
            else -> {
                activity.binding.infoLayout.banner.root.visibility = View.GONE
                CommonUtil.handleBannerClick(
                    activity,
                    activity.mContVModel.defaultPreferences
                )
            }
        }
    }

}

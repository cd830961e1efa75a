/*
 * Fills in and shows the learn screen's exit bottom sheet from the fragment's activation progress.
 * It counts pending steps for the header line, then finds the first unfinished activation key and
 * maps it to a label and a numeric type. Button one is wired to a partner block, a continue action
 * named by a resource, or the activation checklist, in that order of preference. Buttons two and
 * three get a dismiss listener and a continue listener. The sheet is shown and a view event logged
 * only while the fragment is attached to a live activity.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.valmerix.R
import com.valmerix.activity.SheetActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList

class LeavingSoonRunnable(
    private val headerTV: TextView,
    private val fragment: LearnFragmentNew,
    private val firstTV: TextView,
    private val one: TextView,
    private val two: TextView,
    private val three: TextView,
    private val bottomSheetDialog: BottomSheetDialog,
    private val sheetView: View
) : Runnable {
    override fun run() {
        headerTV.text = "Leaving so soon?"
        val pendingAct: Int = fragment.getCompletedActivationCount()
        // With started blocks, the count comes from the first block, which must be non-null: 5
        // blocks with completedCount 2 give 3 steps. Without blocks, it is the map size minus
        // completed activations.
        val pendingStep: Int = if (fragment.getStartedBlockList.size != 0) {
            fragment.getStartedBlockList.size - fragment.getStartedBlockList.get(0)!!.completedCount
        } else {
            fragment.activationPrefsMap!!.size - pendingAct
        }
        // A count of 1 gives "1 Step", 4 gives "4 Steps", and 0 shows the all-set string instead.
        if (pendingStep != 0) {
            if (pendingStep == 1) {
                firstTV.text = "You are just One Step away from profile activation!".replace(
                    "One Step",
                    "$pendingStep Step"
                )
            } else {
                firstTV.text = "You are just One Step away from profile activation!".replace(
                    "One Step",
                    "$pendingStep Steps"
                )
            }
        } else {
            firstTV.text = fragment.requireActivity().resources.getString(R.string.you_are_all_set)
        }

        val keys = fragment.activationPrefsMap!!.keys
        // type is the first key, in the map's own order, whose preference is not yet true. If all
        // are done or reading fails, it is empty and falls through to type 0.
        val type: String = try {
            keys.firstOrNull { !fragment.defaultPreferences!!.getBoolean(it, false) } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        var activationType = ""
        // Each known key sets the label sent to analytics and the listeners, plus the number
        // passed to SheetContinueClickListener. Only the test key also logs its own view event.
        // Unknown keys keep an empty label and 0.
        val intentType: Int = when (type) {
            "user_activation_course" -> {
                activationType = "Course";4
            }

            "user_activation_watch_video" -> {
                activationType = "Video";3
            }

            "user_activation_read_doc" -> {
                activationType = "Document";1
            }

            "user_activation_dynamic_test" -> {
                activationType = "Dynamic Test";5
            }

            "user_activation_attempt_test" -> {
                fragment.firebaseAnalytics!!.logEvent(
                    "Test_leavingSoon_popup_view", null
                )
                activationType = "Test";2
            }

            "user_activation_explore_course" -> {
                activationType = "Explore Course";6
            }

            else -> {0}
        }

        val partnerStep = if (fragment.getStartedBlockList.size != 0)
            // Finds the first incomplete block of type 7. Its link must contain "valmerix.in" to use
            // the partner action.
            fragment.getStartedBlockList.indexOfFirst { it!!.blockType == 7 && !it.isCompleted }
        else -1
        // A matching partner block wins: button one shows its title and opens
        // ExitPopupClickListener with the block's index and link.
        if (partnerStep != -1 && !TextUtils.isEmpty(fragment.getStartedBlockList.get(partnerStep)?.link) && fragment.getStartedBlockList.get(partnerStep)?.link?.contains(
                "valmerix.in"
            ) == true
        ) {
            one.text = fragment.getStartedBlockList.get(partnerStep)?.title
            one.setOnClickListener(
                ExitPopupClickListener(
                    fragment,
                    partnerStep,
                    bottomSheetDialog,
                    activationType,
                    fragment.getStartedBlockList.get(partnerStep)?.link ?: ""
                )
            )
        } else if (fragment.getStartedBlockList.size != 0 && !TextUtils.isEmpty(type)) {
            try {
                val identifier =
                    fragment.resources.getIdentifier(type, "string", fragment.requireActivity().packageName)
                // The listener is set before the text lookup, so the button still works if that
                // lookup throws. An unknown key gives identifier 0, getString then throws, and the
                // catch falls back to continue_learning, as does an empty resource string.
                one.setOnClickListener(
                    SheetContinueClickListener(
                        bottomSheetDialog,
                        activationType,
                        fragment,
                        intentType
                    )
                )
                one.text = fragment.getString(identifier)
                if (TextUtils.isEmpty(
                        one.text.toString()
                    )
                ) one.text =
                    fragment.requireActivity().getString(R.string.continue_learning)
            } catch (e: Exception) {
                if (fragment.activity != null) one.text =
                    fragment.requireActivity().getString(R.string.continue_learning)
            }
        }

        // With no started blocks, neither branch above ran, so this is the only place button one
        // gets set up.
        if (fragment.getStartedBlockList.isEmpty()) {
            one.text = fragment.requireActivity().resources.getString(R.string.complete_activation)
            one.setOnClickListener(SheetActionClickListener(2, bottomSheetDialog, fragment))
        }

        val list = ArrayList(fragment.activationPrefsMap!!.keys)
        val arrayList = ArrayList(fragment.activationPrefsMap!!.keys)
        for (`object` in list) {
            if (fragment.defaultPreferences!!.getBoolean(`object`, false)) {
                arrayList.remove(`object`)
                arrayList.add(0, `object`)
            }
        }

        val close = DismissSheetListener(bottomSheetDialog, 0)
        two.setOnClickListener(close)

        val three =
            ContinueClickListener(fragment, activationType, bottomSheetDialog, 0)
        this.three.setOnClickListener(three)

        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.setCancelable(false)
        // In the platform Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on,
        // so with this order the sheet ends up cancelable.
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        try {
            // A finishing or destroyed activity gets no sheet. Any exception from showing is
            // ignored, and the sheet stays hidden.
            if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity()
                    .isDestroyed
            ) {
                val bundle = Bundle()
                bundle.putString("type", activationType)
                fragment.firebaseAnalytics!!.logEvent("Act_checklist_Exitpop_view", bundle)
                bottomSheetDialog.show()
            }
        } catch (_: Exception) {
        }
    }
}

package com.valmerix.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valmerix.datamodels.activation.ActivationItem
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

/**
 * Click listener for the get-started exit popup, dispatched by [kind]:
 *  - `0` = marks the block at [position] of [LearnFragment] as done, moves it near the end
 *  of the list and opens the link
 *  - `1` = dismisses the popup and hands the block at [position] to [LearnFragmentNew]
 */
class ExitPopupClickHandler private constructor(
    val kind: Int,
    val type: String,
    val position: Int,
    val source: Any,       // kind=0: holder, kind=1: popup BottomSheetDialog
    val extra: Any,        // kind=0: link String, kind=1: owner LearnFragmentNew
) : View.OnClickListener {
    /**
     * Kind 0: source is the holder and extra is the link to open.
     */
    constructor(holder: LearnFragment.ExitPopupHolder, position: Int, type: String, link: String) : this(0, type, position, holder, link)

    /**
     * Kind 1: source is the popup and extra is the owning LearnFragmentNew.
     */
    constructor(popup: BottomSheetDialog, type: String, owner: LearnFragmentNew, position: Int) : this(1, type, position, popup, owner)

    override fun onClick(v: View) {
        when (kind) {
            0 -> { val h = source as LearnFragment.ExitPopupHolder
        val link = extra as String
        val fragment = h.getFragment()
        (fragment.getStartedBlocks[position] as ActivationItem).markComplete()
        // The block is saved as complete before it is moved, so the stored list keeps the old
        // order.
        fragment.saveStartedBlocks(
            "get_started_block",
            Gson().toJson(fragment.getStartedBlocks)
        )
        val temp = ActivationItem()
        val temp2 = fragment.getStartedBlocks[position] as ActivationItem
        fragment.getStartedBlocks.removeAt(position)
        // The block is reinserted third from last. At least two other blocks must remain after
        // removal, or add() throws.
        fragment.getStartedBlocks.add(fragment.getStartedBlocks.size - 2, temp2)
        fragment.bottomSheetDialog.dismiss()
        val bundle = Bundle()
        bundle.putString("type", type)
        fragment.analytics!!.logEvent("Act_checklist_Exitpopup_btn_click", bundle)
        // hostActivity must be non-null here.
        CommonUtil.openLink(Uri.parse(link), fragment.hostActivity!!,
            "Learn"
        ) }
            else -> { val bottomSheetDialog1 = source as BottomSheetDialog
        val learnFragmentNew = extra as LearnFragmentNew
        // Kind 1 neither marks nor moves the block. It dismisses the popup and passes position
        // with action 0 to handleItemAction.
        bottomSheetDialog1.dismiss()
        val bundle = Bundle()
        bundle.putString("type", type)
        learnFragmentNew.analytics!!.logEvent("Act_checklist_Exitpopup_btn_click", bundle)
        learnFragmentNew.handleItemAction(
          position,
          0
        ) }
        }
    }
}

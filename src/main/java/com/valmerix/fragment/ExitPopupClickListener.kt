package com.valmerix.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valmerix.datamodels.activation.ActivationItem
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

/**
 * Exit popup button of the get-started checklist: marks the block at [position] as done,
 * moves it near the end of the list, logs the click and opens [link].
 */
class ExitPopupClickListener(
    val owner: LearnFragmentNew,
    val position: Int,
    val bottomSheetDialog: BottomSheetDialog,
    val finalType: String,
    val link: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The block is saved as complete before it is moved, so the stored list keeps the old
        // order.
        owner.getStartedBlocks[position]!!.markComplete()
        com.payu.custombrowser.util.c.s(owner.requireActivity(),
            "get_started_block",
            Gson().toJson(owner.getStartedBlocks)
        )
        val temp = ActivationItem()
        val temp2 = owner.getStartedBlocks[position]!!
        // The block is reinserted third from last. For example, with 6 blocks the size is 5 after
        // removal and it goes to index 3. At least two other blocks must remain, or add() throws.
        owner.getStartedBlocks.removeAt(position)
        owner.getStartedBlocks.add(owner.getStartedBlocks.size -2, temp2)
        bottomSheetDialog.dismiss()
        val bundle = Bundle()
        bundle.putString("type", finalType)
        owner.analytics!!.logEvent("Act_checklist_Exitpopup_btn_click", bundle)
        CommonUtil.openLink(Uri.parse(link), owner.requireActivity(), "Learn")
    }
}

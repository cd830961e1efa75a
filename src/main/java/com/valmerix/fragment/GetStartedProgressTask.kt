/*
 * Recomputes the get-started checklist progress for the owner fragment and shows it through the
 * fragment's binding. run adds fragment.completedCount() to the blocks counted in the loop,
 * keeping the running block count in linkDoneCount[0] and the total in doneCount[0]; both arrays
 * belong to the caller, so it can read the counts after run returns. It then fills in the progress
 * text and bar against total, stores the progress on the first block and saves the list as JSON
 * under "get_started_block". When any progress exists, it switches to the finished state or
 * refreshes, then moves the block view inside llContainer.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.view.View
import com.valmerix.databinding.FragmentLearnBinding
import com.valmerix.util.CommonUtil
import com.google.gson.Gson

class GetStartedProgressTask(
    val owner: LearnFragmentNew,
    val linkDoneCount: IntArray,
    val doneCount: IntArray,
    val total: Int,
) : Runnable {
    override fun run() {
        val fragment = owner
        val binding = fragment.binding as FragmentLearnBinding
        var done = fragment.completedCount()
        // && binds tighter than ||, so a block counts if it is complete, or if it has a non-empty
        // link and its prefKey preference is true (default false). linkDoneCount[0] is only
        // incremented, never reset, so any value the caller left there is part of the sum.
        for (i in fragment.getStartedBlocks.indices) {
            val link = fragment.getStartedBlocks[i]!!
            if (link.isComplete() ||
                !TextUtils.isEmpty(fragment.getStartedBlocks[i]!!.link()) && fragment.preferences!!.getBoolean(
                    fragment.getStartedBlocks[i]!!.prefKey(), false
                )
            ) {
                val json = Gson().toJson(
                    fragment.getStartedBlocks[i]
                )
                linkDoneCount[0]++
            }
        }
        done += linkDoneCount[0]
        doneCount[0] = done
        doneCount[0].toString()
        // For example, doneCount 3 and total 5 show "3/5", and the bar gets max 5 and progress 3.
        binding.getStarted.progressText.text = String.format("%s/%s", doneCount[0], total)
        binding.getStarted.progressBar.max = total
        binding.getStarted.progressBar.progress = doneCount[0]
        if(fragment.getStartedBlocks.size != 0){
            // Progress is stored only on the first block, and the size check keeps an empty list
            // from failing on index 0.
            fragment.getStartedBlocks[0]?.setProgress(doneCount[0])
        }
        // requireActivity throws when the fragment is not attached, so saving is skipped in that
        // case.
        if (fragment.isAdded) {
            com.payu.custombrowser.util.c.s(fragment.requireActivity(), "get_started_block", Gson().toJson(fragment.getStartedBlocks))
        }
        // With zero progress, no finished state, refresh or view move happens.
        if (doneCount[0] != 0) {
            // On an exact match with the block count, the first time (preference still false)
            // shows the congrats texts, hides the four items and sets all three completion flags,
            // and later passes only call refreshGetStarted(false).
            if (doneCount[0] == fragment.getStartedBlocks.size) {
                if (!fragment.preferences!!.getBoolean("USER_ACTIVATION_COMPLETE_NEW", false)) {
                    binding.getStarted.titleText.text = String.format(
                        "Congrats %s!",
                        CommonUtil.getUserName(fragment.activity)
                    )
                    binding.getStarted.subtitleText.text =
                        CommonUtil.fromHtml(
                            String.format(
                                "You’re all set for your %s preparation<br>Happy learning with StudyNest!",
                                fragment.examName
                            )
                        )
                    binding.getStarted.item1.visibility = View.GONE
                    binding.getStarted.item2.visibility = View.GONE
                    binding.getStarted.item3.visibility = View.GONE
                    binding.getStarted.item4.visibility = View.GONE
                    binding.getStarted.completedView.visibility = View.VISIBLE
                    fragment.activationComplete = true
                    fragment.completionFlags!!["USER_ACTIVATION_COMPLETE_NEW"] = true
                    fragment.preferences!!.edit()
                        .putBoolean("USER_ACTIVATION_COMPLETE_NEW", true).apply()
                } else {
                    fragment.refreshGetStarted(false)
                }
            } else if (doneCount[0] > fragment.getStartedBlocks.size) {
                // A count above the block count sets the preference without showing the congrats
                // view.
                fragment.preferences!!.edit()
                    .putBoolean("USER_ACTIVATION_COMPLETE_NEW", true).apply()
                fragment.refreshGetStarted(false)
            }
            try{
                fragment.counter.toString()
                // An even counter moves the block view from child index 1 to index 5, and an odd
                // one moves it from 5 back to 1, each only if it is at the source index. For
                // example, counter 4 takes the first branch.
                if(fragment.counter.toInt() % 2 == 0){
                    if(binding.llContainer.getChildAt(1).id == binding.getStarted.blockView.id) {
                        val v1 = binding.llContainer.getChildAt(1)
                        binding.llContainer.removeViewAt(1)
                        binding.llContainer.addView(v1, 5)
                    }
                }else if(binding.llContainer.getChildAt(5).id == binding.getStarted.blockView.id){
                    val v2 = binding.llContainer.getChildAt(5)
                    binding.llContainer.removeViewAt(5)
                    binding.llContainer.addView(v2, 1)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}

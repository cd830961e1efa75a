/*
 * Runnable that puts activity.itemList[index] into the activity's textView.
 */
package com.valmerix.activity

class AskValmerixAiSetTextTask(
    val activity: AskValmerixAi,
    val index: Int
) : Runnable {
    override fun run() {
        activity.binding.textView.text = activity.itemList!![index]
    }
}

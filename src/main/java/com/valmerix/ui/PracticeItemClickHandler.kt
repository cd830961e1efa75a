/*
 * Function object that forwards a weak topic to the fragment's onItemPracticeClicked.
 */
package com.valmerix.ui

import com.valmerix.datamodels.WeakTopicAndTest

class PracticeItemClickHandler(
  val fragment: AnalysisFragNewKot
) : (WeakTopicAndTest.WeakTopic) -> Unit {
  override fun invoke(p1: WeakTopicAndTest.WeakTopic): Unit = fragment.onItemPracticeClicked(p1)
}

package com.valmerix.ui

import com.valmerix.datamodels.WeakTopicAndTest

/**
 * Forwards the tapped topic to the fragment's practice handler.
 */
class PracticeItemClickHandler(
  val fragment: AnalysisFragNewKot
) : (WeakTopicAndTest.Topic) -> Unit {
  override fun invoke(p1: WeakTopicAndTest.Topic): Unit = fragment.onItemPracticeClicked(p1)
}

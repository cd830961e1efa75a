package com.valmerix.ui

import com.valmerix.datamodels.WeakTopicAndTest

/**
 * Forwards the tapped topic to the fragment's learn handler.
 */
class LearnItemClickHandler(
  val fragment: AnalysisFragNewKot
) : (WeakTopicAndTest.Topic) -> Unit {
  override fun invoke(p1: WeakTopicAndTest.Topic): Unit = fragment.onItemLearnClicked(p1)
}

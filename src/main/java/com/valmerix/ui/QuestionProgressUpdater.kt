/*
 * Shows question progress on the flash card screen for a slide position. A null position changes
 * nothing; position 0 sets the progress bar to 0, while any other position writes the bold
 * position, " /" and the slide count minus two into the counter, and sets the bar to position plus
 * one.
 */
package com.valmerix.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.animation.core.i
import com.valmerix.databinding.FlashCardActivityBinding

class QuestionProgressUpdater(
  val activity: FlashCardActivityNew
) : (Int?) -> Unit {


  override fun invoke(position: Int?) {
    if (position != null) {
      if (position == 0) {
        i.G((activity.binding() as FlashCardActivityBinding).rvUnlockBanner)
        i.G((activity.binding() as FlashCardActivityBinding).updatedQuestNumberTv)
        (activity.binding() as FlashCardActivityBinding).progressBar.progress = 0
      } else {
        i.Q((activity.binding() as FlashCardActivityBinding).rvUnlockBanner)
        i.P((activity.binding() as FlashCardActivityBinding).updatedQuestNumberTv)
        // E.g. position 3 with 12 slides reads "3 /10" and sets the bar to 4.
        val text = "$position"
        (activity.binding() as FlashCardActivityBinding).updatedQuestNumberTv.setText(SpannableStringBuilder().append(text,
          StyleSpan(1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE).append(StringBuilder().append(" /").append(activity.flashCardViewModel().flashCardSlides?.size?.minus(2)).toString()))
        (activity.binding() as FlashCardActivityBinding).progressBar.progress = position + 1
      }
    }
  }
}

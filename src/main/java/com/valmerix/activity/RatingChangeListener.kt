/*
 * Reacts to the rating chosen on the document viewer's feedback sheet. Poor and Average record
 * ratings 1 and 3 and swap the rating row for a comment box, leaving the sheet open. Excellent
 * records 5 and closes the sheet. While the stored rating_count is below 3 it logs a store-rating
 * prompt; otherwise it thanks the user and offers sharing. Only Excellent sends and caches the
 * rating.
 */
package com.valmerix.activity

import android.os.Bundle
import android.widget.RadioGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog

class RatingChangeListener(
    val activity: DocViewerActivity,
    val binding: com.valmerix.databinding.BottomPdfFeedbackDialogBinding,
    val dialog: kotlin.jvm.internal.Ref.ObjectRef<*>
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
        val docViewerActivity = this.activity
        val binding = this.binding
        val dialog = this.dialog
        val rbPoor = com.valmerix.R.id.rbPoor

        // Any other id, such as -1 when the group is cleared, does nothing.
        when {
            i == rbPoor -> {
                docViewerActivity.mContVModel.setContentRating(1)
                binding.layoutRating.setVisibility(android.view.View.GONE)
                binding.layoutComment.setVisibility(android.view.View.VISIBLE)
                binding.etComment.requestFocus()
            }
            i == com.valmerix.R.id.rbAverage -> {
                docViewerActivity.mContVModel.setContentRating(3)
                binding.layoutRating.setVisibility(android.view.View.GONE)
                binding.layoutComment.setVisibility(android.view.View.VISIBLE)
                binding.etComment.requestFocus()
            }
            i == com.valmerix.R.id.rbExcellent -> {
                (dialog.element as BottomSheetDialog).dismiss()
                binding.layoutComment.setVisibility(android.view.View.GONE)
                docViewerActivity.mContVModel.setContentRating(5)
                // Counts 0, 1 and 2 take this branch, and a missing value counts as 0.
                if (docViewerActivity.mContVModel.defaultPreferences.getInt("rating_count", 0) < 3) {
                    val bundle = Bundle()
                    // Content types c and v, in either case, count as video; every other type is
                    // logged as a document screen.
                    if (docViewerActivity.mContVModel.contentType.equals("c", true) ||
                        docViewerActivity.mContVModel.contentType.equals("v", true)
                    ) {
                        bundle.putString("Screen_Name", "Video Screen")
                    } else {
                        bundle.putString("Screen_Name", "Document Screen")
                    }
                    docViewerActivity.mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle)
                    binding.layoutRating.setVisibility(android.view.View.GONE)
                } else {
                    Toast.makeText(docViewerActivity, com.valmerix.R.string.feedback_success_message, Toast.LENGTH_LONG).show()
                    binding.layoutFeedback.setVisibility(android.view.View.GONE)
                    if (docViewerActivity.mContVModel.contentType.equals("c", true) ||
                        docViewerActivity.mContVModel.contentType.equals("v", true)
                    ) {
                        docViewerActivity.mContVModel.firebaseAnalytics.logEvent("VidScr_share_after_rating", null)
                    } else {
                        docViewerActivity.mContVModel.firebaseAnalytics.logEvent("DocScr_share_after_rating", null)
                    }
                    // No title is passed, and the user's answer is handled by
                    // ShareAfterRatingListener.
                    com.valmerix.commondialog.CommonDialog(docViewerActivity).showDialog(
                        null,
                        "Want to share it with a friend?",
                        docViewerActivity.getString(com.valmerix.R.string.share),
                        docViewerActivity.getString(com.valmerix.R.string.cancel),
                        false,
                        ShareAfterRatingListener(docViewerActivity)
                    )
                }
                // These run after either branch: they send the comment field with an empty string
                // and false, then cache the rating for this content.
                docViewerActivity.apiCallForRating(binding.etComment, "", false)
                docViewerActivity.cacheRatingForContent()
            }
        }
    }
}

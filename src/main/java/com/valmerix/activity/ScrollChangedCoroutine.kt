/*
 * Handles one scroll update of the document WebView. run() stores the new and previous offsets on
 * the activity and recomputes the scaled content height and the view height. From these it decides
 * whether to load more at the end, whether to reset or collapse the header, whether to show the
 * unlock prompt, and which page label to show. The fields are written first because every later
 * check reads them back from the activity. The unLockAdShown and pageHideScheduled flags let the
 * prompt and the delayed hide fire only while they are still unset.
 */
package com.valmerix.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.valmerix.ViewIds
import com.valmerix.datamodels.ContentDetail

class ScrollChangedCoroutine(
    private val activity: DocViewerActivity,
    private val scrollY: Int,
    private val prevScrollY: Int,
) {
    fun run() {
        activity.currentScrollY = scrollY
        activity.previousScrollY = prevScrollY
        Log.e(
            activity.logTag, "tr _visible**__" + activity.isNextLoaded + "__" +
                    activity.selectedLayoutId + "__" + ViewIds.halfOtherOption + "___"+ViewIds.fullOtherOption+
                    "__" + ViewIds.half_2OtherOption + "__" + ViewIds.basecontent + "__"+ViewIds.baseonlycontent
        )
        // contentHeight times the zoom scale gives on-screen pixels, floored. For example, 2000 ×
        // 2.625 gives 5250.
        activity.scaledContentHeight =
            Math.floor(
                (activity.contentBinding().webView.contentHeight * activity.contentBinding()
                    .webView.scale).toDouble()
            ).toInt()
        activity.webViewHeight = activity.contentBinding().webView.getMeasuredHeight()
        Log.i(
            "DocViewerActi  ", "*** tr BEFORE " + scrollY + "__" + prevScrollY +
                    "__" + activity.touchState + " measuerdh="+activity.webViewHeight+"__"+activity.scaledContentHeight
        )
        // This is near the end when the view's bottom edge is within 400 px of the content end
        // while scrolling down. For example, a height of 1800 at scroll 3100 gives 5300 ≥ 5250.
        if (activity.webViewHeight + scrollY + 400 >= activity.scaledContentHeight &&
            scrollY > prevScrollY
        ) {
            Log.e(
                activity.logTag,
                "tr _visible**__scr moving Down__touch dragging UP"
            )
            // The end is handled only if the next content has not been loaded or the layout is
            // baseonlycontent.
            if (!activity.isNextLoaded ||
                activity.selectedLayoutId == ViewIds.baseonlycontent
            ) {
                DocViewerActivity.onScrolledToEnd(activity)
            }
        }
        // Back at the top with content type "t", the header transition is reset to progress 0. The
        // safe calls skip this when motionLayout is null.
        if (activity.currentScrollY == 0 && activity.mContVModel
                .contentType == "t"
        ) {
            Log.e("DocViewerActi", " rrrrr___transitioning START")
            val constraintLayout =
                activity.motionLayout
            constraintLayout?.setTransition(
                ViewIds.trHeader
            )
            val constraintLayout2 =
                activity.motionLayout
            constraintLayout2?.setProgress(0.0f)
            activity.isHeaderTransitioned = false
        }
        // Collapsing needs touchState 1, an offset past 200 px and a header not already marked as
        // transitioned.
        if (activity.touchState == 1 && activity.currentScrollY > 200 &&
            !activity.isHeaderTransitioned
        ) {
            Log.e("DocViewerActi", " rrrrr___transitioning END")
            activity.collapseHeader()
        }
        // With a zero height nothing below runs, so no Infinity or NaN ratio is formed.
        if (activity.scaledContentHeight != 0) {
            val i4 = activity.currentScrollY
            // f is the scrolled fraction and f2 the percentage. For example, 1312 / 5250 gives
            // 0.25, so f2 is 25.
            val f = i4.toFloat() / activity.scaledContentHeight.toFloat()
            val f2 = f * 100.0f
            val logBuilder = StringBuilder("").append(f).append("__").append(f2).append("__")
            androidx.compose.foundation.text.o.h(
                logBuilder,
                (androidx.compose.runtime.s1.c(activity) as ContentDetail?)?.pageCount,
                "bbbbb"
            )
            // The prompt needs more than 25% scrolled and a subscription flag exactly FALSE, so
            // null does not qualify. unLockAdShown then keeps it from being set up again.
            if (f2 > 25.0f && activity.mContVModel.isActiveSubscriptionOfCourseID.value == java.lang.Boolean.FALSE) {
                if (!activity.mContVModel.unLockAdShown) {
                    activity.mContVModel.unLockAdShown = true
                    activity.contentBinding().unlockAdLayout.setVisibility(View.VISIBLE)
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_unlock_all_floating_ad_view",
                        null as Bundle?
                    )
                    activity.contentBinding().tvUnlockAd.setText("Unlock 1000+ docs, videos & tests")
                    activity.contentBinding().unlockAdLayout
                        .setOnClickListener(DocViewerClickListener2(activity, 0))
                }
            }
            // pageCount is a string. Floating-point division by its parsed value keeps the "0"
            // default from throwing.
            val pageCount = (androidx.compose.runtime.s1.c(activity) as ContentDetail?)?.pageCount ?: "0"
            // Each page spans 100 / pageCount percent. With "10", each page is 10%, so f2 = 25
            // gives abs 2.5 and page 3. pageCount must parse as an integer, or toInt() throws.
            val abs = Math.abs(f2 / (100f / pageCount.toInt()))
            val currentPage = abs.toInt() + 1
            Log.e("bbbbb", "__ratio-" + 100f / pageCount.toInt())
            Log.e("bbbbb", "__ciuurrrratio-$abs")
            Log.e("ppppp", "__" + activity.pageHideScheduled)
            activity.contentBinding().pageIndicatorLayout.setVisibility(View.VISIBLE)
            // Only a scroll while the flag is false posts the 4-second task. Later scrolls only
            // keep the indicator visible.
            if (!activity.pageHideScheduled) {
                activity.pageHideScheduled = true
                Handler(Looper.getMainLooper()).postDelayed(
                    androidx.activity.q(activity, 4),
                    4000L
                )
            }
            Log.e(
                "pppp",
                "pagee$currentPage"
            )
            activity.contentBinding().tvPageNumber.setVisibility(View.VISIBLE)
            // For a single-page document, a script adds 1000px of bottom padding to the page body
            // on every scroll update.
            if (pageCount == "1") {
                activity.contentBinding().webView.loadUrl(
                    "javascript:(function(){ document.body.style.paddingBottom = '1000px'})();"
                )
            }
            activity.contentBinding().tvPageNumber.setText(
                "" + ("Page " + currentPage + "/" + pageCount)
            )
            // The page can land past the total, for example with f2 = 100 or a "0" page count,
            // and the label is then hidden.
            if (currentPage > pageCount.toInt()) {
                activity.contentBinding().tvPageNumber.setVisibility(View.GONE)
            }
        }
    }
}

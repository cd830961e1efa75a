/*
 * Wraps one deferred action as a Runnable. Kind picks the branch, and target and payload are cast
 * to the types that branch needs. Kinds 1 to 5 pass a PlanDetails purchase result to a screen's
 * showTransactionStatus as its success and pending flags. Kind 0 writes a bitmap to a file, and
 * the remaining kinds pass work to analytics and web-view code. A wrong pairing of kind, target
 * and payload throws ClassCastException when run.
 */
package com.valmerix.activity

import android.graphics.Bitmap
import android.webkit.WebView
import com.valmerix.datamodels.PlanDetails
import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent
import java.io.File
import java.util.concurrent.TimeUnit

// Runs one of several deferred tasks, selected by [kind], on [target] and [payload].
class TaskRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Target must be the destination File and payload the Bitmap.
            0 -> ContentDisplayActivity.saveBitmapToFile(
                target as File,
                payload as Bitmap
            )

            1 -> {
                // Holder kinds reach the screen through the holder's activity field.
                val holder = target as HomeSubscriptionHolder
                val status = payload as PlanDetails
                val success = status.isSuccess()
                val pending = status.isPending()
                HomeActivity.showTransactionStatus(holder.activity, success, pending)
            }

            2 -> {
                val fragment = target as PlansPurchaseFragment
                val status = payload as PlanDetails
                // Does nothing if the fragment is no longer added by the time this runs.
                if (fragment.isAdded) {
                    fragment.showTransactionStatus(status.isSuccess(), status.isPending())
                }
            }

            3 -> {
                val holder = target as SubCourseHolder
                val status = payload as PlanDetails
                val success = status.isSuccess()
                val pending = status.isPending()
                SubCourseActivity__.showTransactionStatus(holder.activity, success, pending)
            }

            4 -> {
                val activity = target as SubscriptionPaymentActivity_Depricated
                val status = payload as PlanDetails
                activity.showTransactionStatus(status.isSuccess(), status.isPending())
            }

            5 -> {
                val holder = target as SubscriptionPaymentHolder
                val status = payload as PlanDetails
                val success = status.isSuccess()
                val pending = status.isPending()
                holder.activity.showTransactionStatus(success, pending)
            }

            6 -> {
                val accessTokenAppId = target as com.facebook.appevents.a
                val appEvent = payload as com.facebook.appevents.c
                // The body runs only while this check returns false.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.h::class.java)) {
                    try {
                        val eventCollection = com.facebook.appevents.h.c_3
                        // The add happens under a lock on the shared collection, so concurrent
                        // runs don't add to it at the same time.
                        synchronized(eventCollection) {
                            eventCollection.f(accessTokenAppId)?.a(appEvent)
                        }
                        // Outside EXPLICIT_ONLY mode, a count above the stored threshold triggers
                        // the EVENT_THRESHOLD call at once.
                        if (com.facebook.appevents.l.a.c() != com.facebook.appevents.j.b.EXPLICIT_ONLY
                            && com.facebook.appevents.h.c_3.e() > com.facebook.appevents.h.b
                        ) {
                            com.facebook.appevents.h.d(com.facebook.appevents.o.EVENT_THRESHOLD)
                        } else if (com.facebook.appevents.h.e == null) {
                            // The scheduling result is kept in the same static field tested for
                            // null, so only one 15-second schedule is created while it is set.
                            com.facebook.appevents.h.e = com.facebook.appevents.h.d_3.schedule(
                                com.facebook.appevents.h.f_3,
                                15L, TimeUnit.SECONDS
                            )
                        }
                    } catch (e: Throwable) {
                        // Any Throwable is passed to this handler instead of propagating out of
                        // run.
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.h::class.java, e)
                    }
                }
            }

            7 -> {
                val event = target as AnalyticsEvent
                val handler = payload as com.microsoft.clarity.f.q
                com.payu.socketverification.util.a.d(
                    com.microsoft.clarity.f.o(event, handler),
                    com.microsoft.clarity.f.p(handler), null, 10
                )
            }

            else -> {
                val webView = target as WebView
                val handler = payload as com.microsoft.clarity.g.n
                // evaluateJavascript must be called on the WebView's UI thread. With a null
                // callback, the script's return value is discarded.
                webView.evaluateJavascript(handler.o, null)
            }
        }
    }
}

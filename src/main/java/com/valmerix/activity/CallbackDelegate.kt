/*
 * Routes each callback it implements to the single object passed as target, casting target to the
 * type that callback needs. The class keeps no state besides target. Each override assumes target
 * has the matching type, so an override whose cast does not fit throws ClassCastException. One
 * instance is therefore meaningful only for the callbacks that suit its target.
 */
package com.valmerix.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import com.valmerix.callback.ActionCallback
import com.valmerix.fragment.RecentDiscussionFragment
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

class CallbackDelegate(private val target: Any) :
    com.github.barteksc.pdfviewer.listener.b, ActionCallback, SynchronizationGuard.CriticalSection<Any?>,
    androidx.core.view.accessibility.q, Deferred.DeferredHandler<CrashlyticsNativeComponent>, NodeVisitor {

    override fun a(view: View): Boolean {
        val dragHandleView = target as BottomSheetDragHandleView
        return dragHandleView.c()
    }

    /**
     * The delayed post happens only when discussionList is null or its last entry is null. An
     * empty list reads index -1, which throws into the same catch, so nothing is posted.
     */
    override fun onLoadMore() {
        val fragment = target as RecentDiscussionFragment
        try {
            val list = fragment.discussionList
            if (list != null && list[list.size - 1] != null) {
                // a non-null last item stops here; the catch below logs the exception
                throw NullPointerException()
            }
            // The main looper runs the posted runnable on the main thread after 1000 ms, whatever
            // thread called onLoadMore.
            Handler(Looper.getMainLooper()).postDelayed(androidx.compose.ui.platform.p(fragment, 6), 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun d(i2: Int) {
        val activity = target as DocViewerActivity
        // Only 0 hides the loader view; any other value leaves its visibility unchanged.
        if (i2 == 0) {
            activity.contentBinding().pdfLoader.loaderView.visibility = View.GONE
        }
    }

    override fun head(node: Node, i2: Int) {
        Element.p(node, target as StringBuilder)
    }

    override fun execute(): Any? {
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.c).e()
    }

    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }
}

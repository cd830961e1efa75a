/*
 * Runs one deferred task on a single target object, chosen by a_4 when run() executes, with each
 * branch casting b to the type it expects. Several branches drive app screens: dismissing a bottom
 * sheet, restarting a payment, applying highlight scripts in a WebView, rebuilding home tabs after
 * the network returns, scrolling to a plan section or showing a loading dialog. Others call into
 * the Facebook SDK to scan views for suggested events or to trim a file cache under a lock and
 * condition, or focus a SearchView's text field. The highlight branch posts an
 * androidx.profileinstaller.j of type 3 that shares a string ref with it.
 */
package androidx.room

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.i0
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.j

import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity.NetworkStateReceiver
import com.valmerix.activity.PaymentRetryListener
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.fragment.CourseListFragment
import com.valmerix.util.CommonUtil
import com.facebook.internal.m0
import com.facebook.internal.z
import com.google.android.material.search.SearchView
import com.payu.custombrowser.Bank

import java.util.PriorityQueue

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONException

class a : Runnable {
    override fun run() {
        val taskType = a_4;
        val target = b;

        when (taskType) {
            0 -> {
                androidx.activity.s.p(target)
                throw NullPointerException()
            }

            1 -> {
                target as p
                throw NullPointerException()
            }

            2 -> {
                // Dismisses only while the sheet is showing, so running this after the sheet has
                // closed does nothing.
                val popUp2 = target as com.google.android.material.bottomsheet.h
                if (popUp2.isShowing) popUp2.dismiss()
            }

            3 -> {
                val activity = target as SubCourseActivity
                // Sends the literal string "null" as the amount, whereas type 1 of
                // androidx.profileinstaller.j sends the text of a ref's value.
                activity.startPayment(
                    activity.paymentItem, "null", false
                )
            }

            4 -> {
                val docViewerActivity = target as DocViewerActivity
                JSONArray()
                // temp goes to the task posted below, which sets its own value before reading it,
                // so the colour chosen here only feeds the highlight call.
                val temp = Ref.ObjectRef<String>()
                temp.element = ""

                try {
                    // Editing is switched on and inputs enabled before the highlight scripts run;
                    // the last step of the try block switches editing off again.
                    docViewerActivity.binding.webView.evaluateJavascript(
                        "javascript:document.body.contentEditable = 'true';" + "var inputs = document.getElementsByTagName('input');" + "for(var i=0; i<inputs.length; i++) { inputs[i].disabled = false; }", null
                    )

                    if (!docViewerActivity.highlightJson.isNullOrEmpty()) {
                        // Any theme string containing dark_mode_yes, in any letter case, selects
                        // the first colour; every other theme string selects the second.
                        if (CommonUtil.getThemeMode(
                                docViewerActivity
                            ).contains("dark_mode_yes", ignoreCase = true)
                        ) {
                            temp.element = "#0A4604"
                        } else {
                            temp.element = "#BCDBBA"
                        }

                        // A JSONException here jumps straight to the catch, skipping the delayed
                        // unhighlight task and the final contentEditable reset.
                        val json = JSONArray(docViewerActivity.highlightJson)
                        docViewerActivity.binding.webView.loadUrl(
                            "javascript:hightLightR(" + json + ", '" + temp.element + "')"
                        )

                        Log.e("pdfSelected", "" + docViewerActivity.highlightJson)
                    }

                    Log.e("pdf", "" + docViewerActivity.unhighlightJson)
                    // TextUtils.isEmpty is true for null or empty, so the task is posted only for
                    // a non-empty value; the no-argument Handler posts on the calling thread's
                    // looper, and the j of type 3 runs 3000 ms later, resets temp and calls
                    // unhightLightR.
                    if (!TextUtils.isEmpty(docViewerActivity.unhighlightJson)) Handler().postDelayed(
                        j(
                            3,
                            temp,
                            docViewerActivity
                        ), 3000
                    )

                    docViewerActivity.binding.webView.evaluateJavascript(
                        "javascript:document.body.contentEditable = 'false';", null
                    )
                } catch (e: JSONException) {
                    Log.e("on_loading_text_errorr", "" + e.message)
                    e.printStackTrace()
                }

            }

            5 -> {
                val nsr = target as NetworkStateReceiver
                // The pager and tabs are rebuilt before the error view is hidden, and a follow-up
                // task is posted on the calling thread's looper 3000 ms later.
                nsr.homeActivity.setupViewPager()
                nsr.homeActivity.setupTabs()
                nsr.homeActivity.binding.contentLayout.networkErrorView.visibility = View.GONE
                Handler().postDelayed(
                    androidx.compose.ui.platform.p(nsr, 5), 3000
                )
            }

            6 -> {
                val fr = (target as PlansPurchaseFragment)
                val frTop = (fr.binding.planSection.rootView.parent.parent as View).top
                // Adds the top of the section root's grandparent view to the root's own top; for
                // example 400 and 120 give 520, which is passed to the scroll view's v.
                val curatorKt = frTop + fr.binding.planSection.rootView.top
                val scrollView: NestedScrollView = fr.binding.scrollView

                scrollView.v(curatorKt)
            }

            7 -> {
                val activity = (target as SubscriptionPaymentActivity_Depricated.PaymentStatusListener).activity
                activity.binding.progressAnimation.visibility = View.GONE
                activity.binding.progressAnimation.c()
                // TextUtils.isEmpty treats null and the empty string alike, so either one restarts
                // the payment instead of checking a transaction.
                if (!TextUtils.isEmpty(activity.transactionId)) {
                    activity.checkTransactionStatus(activity.transactionId, "")
                } else activity.restartPayment()
            }

            8 -> {
                val plan_purchase_fragment = target as PaymentRetryListener
                // The amount is turned into text by a string template before it is passed to
                // startPayment.
                plan_purchase_fragment.activity.startPayment(
                    plan_purchase_fragment.activity.paymentItem,
                    "${plan_purchase_fragment.activity.finalAmount}", false
                )
            }

            9 -> {
                (target as CourseListFragment).showLoadingDialog("Setting up your courses...")
            }

            10 -> {
                val suggestedEventsManager = target as com.facebook.appevents.suggestedevents.e
                // When the check on class e returns true nothing runs; a Throwable escaping the
                // scan is handed to crashshield.a.a together with that class.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.suggestedevents.e::class.java)) {
                    try {
                        try {
                            val activityRef = suggestedEventsManager.a_4

                            val rootView = com.facebook.appevents.internal.f.b(activityRef.get() as Activity?)
                            // The reference is read twice, and the scan runs only when both the
                            // root view and the activity are non-null.
                            val activity = activityRef.get() as Activity?

                            if (rootView != null && activity != null) {
                                for (view in com.facebook.appevents.suggestedevents.c.a(rootView)) {
                                    // Views for which codeless d.b returns true are skipped before
                                    // their text is read.
                                    if (com.facebook.appevents.codeless.internal.d.b(view)) {
                                        continue
                                    }

                                    val text = com.facebook.appevents.suggestedevents.c.d(view)
                                    // Only text of 1 to 300 characters is passed on; for example
                                    // an empty label or a 301-character paragraph is skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        com.facebook.appevents.suggestedevents.g.a.b(
                                            view,
                                            rootView,
                                            activity.localClassName
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Failures while scanning the views are ignored.
                        }
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.suggestedevents.e::class.java, t
                        )
                    }
                }
            }

            11 -> {
                val cacheEx = target as z
                val trimCondition = cacheEx.f
                val lock = cacheEx.e
                // d is cleared while lock e is held; the scan and deletions below run without the
                // lock.
                lock.lock()
                try {
                    cacheEx.d = false
                } finally {
                    lock.unlock()
                }
                // Removes the oldest files until the cache holds at most 1 MiB and 1024 files.
                try {
                    m0.a.a(com.facebook.s.CACHE, "z", "trim started")
                    val queue = PriorityQueue<z.e>()
                    // listFiles can return null, in which case size and count stay 0 and the loop
                    // below returns at once.
                    val files = cacheEx.c.listFiles(z.a.a)
                    var size = 0L
                    var count: Long
                    if (files != null) {
                        count = 0L
                        for (file in files) {
                            // Each file is wrapped in z.e, and the queue's ordering of those
                            // wrappers decides which file the loop removes first.
                            val modifiedFile = z.e(file)
                            queue.add(modifiedFile)
                            m0.a.a(
                                com.facebook.s.CACHE, "z",
                                StringBuilder().append("  trim considering time=")
                                    .append(modifiedFile.b).append(" name=").append(file.name)
                                    .toString()
                            )
                            size += file.length()
                            count += 1L
                        }
                    } else {
                        count = 0L
                    }
                    while (true) {
                        // Both limits must hold to stop; for example 1200 files totalling 800 KB
                        // still exceed the count, so 176 removals run before count reaches 1024.
                        if (size <= 1048576 && count <= 1024) {
                            // This return leaves run() entirely, but the enclosing finally block
                            // still signals the waiters.
                            return
                        }
                        val file = queue.remove().a
                        m0.a.a(com.facebook.s.CACHE, "z", file.name + "  trim removing ")
                        // The length is read before delete, because java.io.File reports 0 for a
                        // file that no longer exists.
                        size -= file.length()
                        count += -1L
                        file.delete()
                    }
                } finally {
                    lock.lock()
                    try {
                        // signalAll runs under the lock inside a finally block, so threads waiting
                        // on condition f wake even if the trim throws.
                        trimCondition.signalAll()
                    } finally {
                        lock.unlock()
                    }
                }
            }

            12 -> {
                val mSearchView = target as SearchView
                val mEditText: EditText = mSearchView.j
                // The accessibility event is sent only when the field actually took focus.
                if (mEditText.requestFocus()) {
                    mEditText.sendAccessibilityEvent(8)
                }

                // When w is set and i0.j returns a value, its a.e() is called and run() returns
                // without requesting the soft keyboard.
                if (mSearchView.w) {
                    val animatorValue = i0.j(mEditText)
                    if (animatorValue != null) {
                        animatorValue.a.e()
                        return
                    }
                }
                val imm =
                    androidx.core.content.a.e(mEditText.context, InputMethodManager::class.java);
                // Otherwise the soft keyboard is requested directly from InputMethodManager for
                // the text field.
                imm.showSoftInput(mEditText, 1);
            }

            else -> {
                // Any type above 12 or below 0 lands here, so the target must be a Bank.
                Bank.J(target as Bank)
            }
        }
    }

    @JvmField
    val b: Any?;
    @JvmField
    val a_4: Int;

    /**
     * Takes the target first and the type second, the reverse of the order in
     * androidx.profileinstaller.j's primary constructor.
     */
    constructor(target: Any?, taskType: Int) {
        this.b = target;
        this.a_4 = taskType;
    }
}

/*
 * Bundles several unrelated callbacks in one class, with kind choosing what apply and c do, while
 * transformPage works the same for every kind. As a page transformer it shrinks pages as they move
 * off centre. As an RxJava function it maps request errors for kinds 1 and 2, and for any other
 * kind it reads transport contexts from a database. Its c method acts only when tracking is true.
 */
package com.valmerix.activity

import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.facebook.GraphRequest
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeoutException
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONException

class MultiModeDispatcher(val kind: Int) :
    ViewPager.PageTransformer,
    io.reactivex.rxjava3.functions.Function<Any, Any>,
    com.facebook.internal.r.a,
    com.google.android.datatransport.runtime.scheduling.persistence.r.a<Any, Any> {

    override fun transformPage(page: View, position: Float) {
        // Scale is 0.5 plus half of ||position| - 1|. The centred page (0) stays at 1.0, a page at
        // ±0.5 gets 0.75, and a page at ±1 gets 0.5.
        val MIN_SCALE = 0.5f
        val scaleValue: Float = MIN_SCALE + (
            (abs(abs(position) - 1) * (1f - MIN_SCALE)) / 1f
        )
        page.scaleX = scaleValue
        page.scaleY = scaleValue
    }

    /**
     * Kinds 1 and 2 behave alike and expect a Throwable. Every other kind expects a
     * SQLiteDatabase, so a wrong input type throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (kind) {
            1 -> run {
                val throwable = t as Throwable
                // Only a TimeoutException goes to a.f with a fixed message; any other error is
                // passed unchanged to n.error.
                if (throwable is TimeoutException) androidx.compose.foundation.gestures.a.f("API request timed out")
                else io.reactivex.rxjava3.core.n.error<Any>(throwable)
            }
            2 -> run {
                val throwable = t as Throwable
                if (throwable is TimeoutException) androidx.compose.foundation.gestures.a.f("API request timed out")
                else io.reactivex.rxjava3.core.n.error<Any>(throwable)
            }
            else -> run {
                val cursor = t as SQLiteDatabase
                // DISTINCT keeps each transport context once, however many events point at it, and
                // the join leaves out contexts with no events.
                com.google.android.datatransport.runtime.scheduling.persistence.r.n(
                    cursor.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    androidx.compose.ui.graphics.colorspace.r(6)
                )
            }
        }
    }

    override fun c(tracking: Boolean) {
        when (kind) {
            3 -> {
                if (tracking) {
                    // The setup runs only when a.b returns false for n's class, and any Throwable
                    // it raises goes to a.a instead of propagating.
                    if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.n::class.java)) {
                        try {
                            val listener = com.facebook.appevents.m()
                            com.facebook.internal.w.f.add(listener)
                            com.facebook.internal.w.c()
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.n::class.java, e)
                        }
                    }
                }
            }
            4 -> {
                if (tracking) {
                    val tag = com.facebook.appevents.cloudbridge.d.b
                    try {
                        val callback = com.facebook.appevents.cloudbridge.c()
                        // A GET request to the cloudbridge settings path plus the suffix from l.b.
                        // It is logged under APP_EVENTS before d is called on it.
                        val request = GraphRequest(
                            null,
                            "/cloudbridge_settings" + com.facebook.l.b(),
                            null,
                            com.facebook.HttpMethod.GET,
                            callback,
                            32
                        )
                        com.facebook.internal.m0.a.b(
                            com.facebook.LoggingBehavior.APP_EVENTS,
                            tag,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request
                        )
                        request.d()
                    } catch (e: JSONException) {
                        com.facebook.internal.m0.a.b(
                            com.facebook.LoggingBehavior.APP_EVENTS,
                            tag,
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            kotlin.jvm.internal.k.s(e)
                        )
                    }
                }
            }
            else -> {
                if (tracking) {
                    if (com.facebook.c0.b() && !com.facebook.internal.x0.x()) {
                        // Collects the stored error reports and sends at most 1000 of them
                        val reportDir: File? = androidx.appcompat.widget.j.R()
                        // A missing directory yields an empty array, so an empty JSON array is
                        // passed on.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(com.facebook.internal.instrument.errorreport.d())
                        }
                        val reports = ArrayList<com.facebook.internal.instrument.errorreport.a>()
                        for (file in files) {
                            val report = com.facebook.internal.instrument.errorreport.a(file)
                            // Files whose report lacks b or c are dropped before sorting.
                            if (report.b != null && report.c != null) {
                                reports.add(report)
                            }
                        }
                        reports.sortWith(com.facebook.internal.instrument.errorreport.b())
                        val array = JSONArray()
                        var i = 0
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        // The comparator decides which reports fill the 1000 slots, while c
                        // receives the whole list. With 1500 valid reports, the array holds the
                        // first 1000 and c gets all 1500.
                        androidx.appcompat.widget.j.p0(
                            "error_reports",
                            array,
                            com.facebook.internal.instrument.errorreport.c(reports)
                        )
                    }
                }
            }
        }
    }
}

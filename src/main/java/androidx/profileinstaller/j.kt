/*
 * Runs one of several unrelated deferred tasks, chosen by the integer a_4 when run() executes,
 * with b_4 and c_3 as its two untyped inputs. The primary constructor takes the task type and both
 * inputs in that order, while the secondary one fixes the type at 5 for an install publish. Each
 * branch casts the inputs to the types it expects, so a type paired with the wrong inputs throws
 * ClassCastException only when the task runs, not when it is built. Type 3 is posted by
 * androidx.room.a with a string ref that both classes share.
 */
package androidx.profileinstaller

import android.app.job.JobParameters
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.appcompat.widget.b2

import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.TestResultHolder
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.datamodels.CourseData
import com.valmerix.datamodels.PlanDetails
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import java.util.Random

import kotlin.jvm.internal.Ref
import kotlin.math.max

import org.json.JSONArray
import org.json.JSONException

class j : Runnable {
    @JvmField
    val a_4: Int;
    @JvmField
    val b_4: Any?;
    @JvmField
    val c_3: Any?;

    constructor(taskType: Int, firstArg: Any?, secondArg: Any?) {
        this.a_4 = taskType;
        this.b_4 = firstArg;
        this.c_3 = secondArg;
    }

    // Publishes the app install for the given application id.
    constructor(context: Context?, applicationId: String?) {
        // Stores the context in c_3 and the id in b_4, the reverse of the parameter order, because
        // branch 5 reads the id from b_4 and the context from c_3.
        this.a_4 = 5;
        this.c_3 = context;
        this.b_4 = applicationId;
    }

    override fun run() {
        val firstArg = b_4
        val secondArg = c_3

        when (a_4) {
            0 -> {
                val obj_profileInstaller = firstArg as ProfileInstallerInitializer;
                val context = secondArg as Context;
                // From API 28 the main-thread handler comes from ProfileInstallerInitializer.b.a;
                // older releases construct a plain Handler on the main looper.
                val mainHandler =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        androidx.profileinstaller.ProfileInstallerInitializer.b.a(Looper.getMainLooper())
                    else Handler(Looper.getMainLooper())
                // max(1000, 1) is 1000, so nextInt returns 0 to 999 and the b2 task runs between
                // 5000 and 5999 ms after posting.
                mainHandler.postDelayed(b2(context, 3), 5000 + Random().nextInt(max(1000, 1)).toLong())
            }

            1 -> {
                val activity = firstArg as SubCourseActivity
                // element is read as Any?, so a null amount reaches startPayment as the string
                // "null" rather than throwing.
                val paymentFinalAmount = secondArg as Ref.ObjectRef<*>
                activity.startPayment(
                    activity.paymentItem, paymentFinalAmount.element.toString(), false
                )
            }

            2 -> {
                ContentDisplayActivity.onCourseDataLoaded(firstArg as ContentDisplayActivity, secondArg as CourseData)
            }

            3 -> {
                val temp = firstArg as Ref.ObjectRef<String>
                val docViewerActivity = secondArg as DocViewerActivity

                // This writes to the ref object shared with androidx.room.a, so anyone else
                // holding that ref sees the new element too.
                temp.element = "#00000000"
                var jsonArray1: JSONArray? = null

                try {
                    // If unhighlightJson fails to parse, jsonArray1 stays null and string
                    // concatenation puts the text null into the script as its first argument.
                    jsonArray1 = JSONArray(docViewerActivity.unhighlightJson)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                docViewerActivity.binding.webView.loadUrl(
                    "javascript:unhightLightR(" + jsonArray1 + ", '" + temp.element + "')"
                )
            }

            4 -> {
                val testResultHolder: TestResultHolder = firstArg as TestResultHolder
                val plan: PlanDetails = secondArg as PlanDetails
                // Both flags are read from the plan when the task runs and passed with the
                // holder's activity to the static saveTestSolutions.
                val solutionAvailable: Boolean = plan.isSolutionAvailable
                val attempted: Boolean = plan.isAttempted
                UnAttemptedTestActivity.saveTestSolutions(testResultHolder.activity, solutionAvailable, attempted)
            }

            5 -> {
                val context = secondArg as Context
                val appId = firstArg as String

                val sdk = com.facebook.l.a_4
                // When this check on the sdk object returns true, the whole publish is skipped;
                // otherwise any Throwable that escapes the inner handler is passed with the sdk
                // object to crashshield.a.a.
                if (!com.facebook.internal.instrument.crashshield.a.b(sdk)) {
                    try {
                        try {
                            val attributionIdentifiers = com.facebook.internal.b.a.a(context)

                            val sharedPreferences = context.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                Context.MODE_PRIVATE
                            )
                            val pingKey = "ping$appId"
                            // getLong returns 0 when the key is absent; for app id 123 the key is
                            // ping123, and a first run reads 0.
                            val lastPing = sharedPreferences.getLong(pingKey, 0L)

                            val publishParams = try {
                                com.facebook.appevents.internal.g.a(
                                    com.facebook.appevents.internal.g.a.MOBILE_INSTALL_EVENT,
                                    attributionIdentifiers,
                                    com.facebook.appevents.j.a.a(context),
                                    com.facebook.l.g(context),
                                    context
                                )
                            } catch (e: JSONException) {
                                // FacebookException is caught by the Exception handler below, so a
                                // parameter failure ends the task before any request is built.
                                throw FacebookException(
                                    "An error occurred while publishing install.",
                                    e
                                )
                            }

                            // For app id 123 the request path becomes 123/activities.
                            val publishUrl = String.format("%s/activities", appId)
                            val publishRequest = GraphRequest.c.h(null, publishUrl, publishParams, null)

                            // The ping time is stored only for the first install that was published without error.
                            if (lastPing == 0L && publishRequest.c().c_3 == null) {
                                val editor = sharedPreferences.edit()
                                // apply() commits the edit asynchronously, so this task does not
                                // wait on the disk write.
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        } catch (e: Exception) {
                            // Failures while publishing are ignored.
                        }
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(sdk, t)
                    }
                }
            }

            6 -> {
                val mainService = firstArg as JobInfoSchedulerService
                val parameters = secondArg as JobParameters

                // Passing false tells JobScheduler not to reschedule this job.
                mainService.jobFinished(parameters, false)
            }

            else -> {
                // Any type outside 0 to 6 lands here, so b_4 must be a List and c_3 a
                // com.microsoft.clarity.e.l.
                val list = firstArg as List<Nothing>
                val metricsSession = secondArg as com.microsoft.clarity.e.l

                // Two values are built from the list and session through e.m and e.n and passed,
                // with null and 10, to socketverification.util.a.d.
                com.payu.socketverification.util.a.d(
                    com.microsoft.clarity.e.m(list, metricsSession),
                    com.microsoft.clarity.e.n(metricsSession),
                    null,
                    10
                );
            }
        }
    }
}

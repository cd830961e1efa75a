/*
 * Runs one of six deferred actions chosen by caseId. Target and payload are cast to the types each
 * case expects, so a mismatched pair throws ClassCastException when the runnable runs. Cases 0 and
 * 1 pass two PlanDetails flags to an activity, and case 2 stores a user's token and branches on
 * status. Cases 3 and 4 make guarded calls that catch Throwable, and every other caseId goes to
 * ImageDownload.b.
 */
package com.valmerix.activity

import android.app.Activity
import android.view.View
import com.valmerix.datamodels.PlanDetails
import com.valmerix.datamodels.UserData
import com.valmerix.util.CommonUtil
import com.facebook.login.widget.LoginButton
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.ImageDownload

// Runnable shared by several callers; caseId selects which target/payload pair is handled.
class DispatchRunnable(
    val caseId: Int,
    val target: Any,
    val payload: Any?,
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val self = target as RecommendedTestPlanCallback
                val pd = payload as PlanDetails
                // Case 0 calls a static method with the callback's activity, while case 1 calls
                // the same-named method on the activity instance.
                RecommendedTestActivity.onPlanStatusLoaded(self.activity, pd.isPrimaryEnabled(), pd.isSecondaryEnabled())
            }
            1 -> {
                val self = target as SubscriptionPlanCallback
                val pd = payload as PlanDetails
                self.activity.onPlanStatusLoaded(pd.isPrimaryEnabled(), pd.isSecondaryEnabled())
            }
            2 -> {
                val activity = target as Activity
                val userData = payload as UserData
                // The token is saved before the branch, so it is stored for unverified users too.
                // Only status 1 counts as verified; every other value takes the unverified path
                // with true.
                CommonUtil.saveToken(activity, userData.getToken())
                if (userData.getStatus() == 1) {
                    CommonUtil.onVerifiedUser(activity, userData)
                } else {
                    CommonUtil.onUnverifiedUser(activity, userData.getToken(), userData, true)
                }
            }
            3 -> {
                val key = target as com.facebook.appevents.a
                val state = payload as com.facebook.appevents.t
                // The call is skipped when a.b returns true for h's class, and a Throwable from
                // i.b is passed to a.a instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.h::class.java)) {
                    try {
                        com.facebook.appevents.i.b(key, state)
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.h::class.java, t)
                    }
                }
            }
            4 -> {
                val loginButton = target as LoginButton
                val customTab = payload as com.facebook.internal.v?
                if (!com.facebook.internal.instrument.crashshield.a.b(loginButton)) {
                    // A null payload does nothing. Otherwise g runs only when field c is true and
                    // the button is VISIBLE, and any Throwable goes to a.a.
                    if (customTab != null) {
                        try {
                            if (customTab.c && loginButton.visibility == View.VISIBLE) {
                                loginButton.g(customTab.b)
                            }
                        } catch (t: Throwable) {
                            com.facebook.internal.instrument.crashshield.a.a(loginButton, t)
                        }
                    }
                }
            }
            else -> {
                val self = target as ImageDownload
                val taskSource = payload as TaskCompletionSource<*>
                ImageDownload.b(self, taskSource)
            }
        }
    }
}

/*
 * Routes several single-method callback interfaces through one class. Each override casts target
 * to the object that handles it and forwards the call, so an instance works only for the callback
 * it was built for. The PDF page callback stores the page on a ContentPageActivity. The country
 * callback resizes the phone field's length limit, and the scroll callback logs one-time analytics
 * events for the learn or store screen. The tab callback titles tabs from a CoursePagerAdapter,
 * and the rest forward to the target with no logic of their own. The adapter holds no state of its
 * own; the once-only scroll flags live on the target fragment.
 */
package com.valmerix.Course

import android.database.Cursor
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.valmerix.activity.ContentPageActivity
import com.valmerix.activity.PhoneInputActivity
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.StoreFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.hbb20.CountryCodePicker

/**
 * One adapter serves many single-method callbacks. Each method casts target to the type its caller
 * passes, so the wrong target throws ClassCastException. kind is read only in onScrollChange().
 */
class CallbackAdapter(val target: kotlin.Any, val kind: Int) : TabLayoutMediator.TabConfigurationStrategy,
    com.github.barteksc.pdfviewer.listener.e, CountryCodePicker.OnCountryChangeListener, NestedScrollView.OnScrollChangeListener,
    com.google.android.play.core.tasks.OnSuccessListener<Any?>,
    com.google.android.datatransport.runtime.synchronization.a.a_2<Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.r.a<Any?, Any?>, AnalyticsEventLogger {
    /**
     * Receives a page index from the PDF viewer listener and keeps it in the activity's pdfPage,
     * with no range check here.
     */
    override fun a(i: Int) {
        (target as ContentPageActivity).pdfPage = i;
    }

    /**
     * Walks the cursor from its current position to the end, reading an int from column 0 and a
     * string from column 1. It passes each row to the store's f with MAX_RETRIES_REACHED. An empty
     * cursor makes no calls, and the result is always null.
     */
    override fun apply(arg0: Any?): Any? {
        val store = target as com.google.android.datatransport.runtime.scheduling.persistence.r
        val cursor = arg0 as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val name = cursor.getString(1)
            store.f(id, com.google.android.datatransport.runtime.firebase.transport.c.a.MAX_RETRIES_REACHED, name)
        }
        return null
    }

    /**
     * Any code not beginning with 91 gets a 20-character limit and triggers the activity's
     * international handling. Assigning filters replaces the whole array, so any other filter on
     * the field is dropped. A null binding throws at the !! access.
     */
    override fun onCountrySelected() {
        val activity = target as PhoneInputActivity
        (activity.binding!!.countryCodePicker as CountryCodePicker).selectedCountryCode
        val selectedCountryCode = (activity.binding!!.countryCodePicker as CountryCodePicker).selectedCountryCode
        // Only Indian numbers are limited to 10 digits
        if (!selectedCountryCode.startsWith("91")) {
            (activity.binding!!.phoneNumberInput as EditText).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            activity.onInternationalCountrySelected()
        } else {
            (activity.binding!!.phoneNumberInput as EditText).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        }
    }

    /**
     * kind 3 means a LearnFragment target, and every other kind is treated as a StoreFragment. i
     * is the new vertical scroll offset.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, i: Int, oldScrollX: Int, i2: Int) {
        when (kind) {
            3 -> {
                val fragment = target as LearnFragment
                // Percent is the scroll offset over the scroll range (content height minus viewport
                // height): offset 500 on a 2000 px range gives 25.0.
                val percent = i.toDouble() / (nestedScrollView.getChildAt(0).height - nestedScrollView.height) * 100.0
                // The buckets form one else-if chain, so at most one scroll event logs per call. A
                // fling from 10 to 60 percent skips the 25 event until a later call lands between
                // 25 and 50. The 100 bucket needs exact equality, which happens only at the very
                // bottom. If content and viewport are the same height, the divisor is zero, giving
                // NaN or Infinity, and no bucket matches.
                if (percent >= 25.0 && percent < 50.0 && !fragment.scrolled25Logged) {
                    fragment.firebaseAnalytics.logEvent("Learn_Screen_25_Scroll", null)
                    fragment.scrolled25Logged = true
                } else if (percent >= 50.0 && percent < 100.0 && !fragment.scrolled50Logged) {
                    fragment.firebaseAnalytics.logEvent("Learn_Screen_50_Scroll", null)
                    fragment.scrolled50Logged = true
                } else if (percent == 100.0 && !fragment.scrolled100Logged) {
                    fragment.firebaseAnalytics.logEvent("Learn_Screen_100_Scroll", null)
                    fragment.scrolled100Logged = true
                }
                // getLocalVisibleRect writes each checked view's visible part into rect and
                // returns true when any of it is on screen, so every check below reuses the same
                // rect as output. Each view's event fires once, guarded by its own flag on the
                // fragment.
                val rect = Rect()
                fragment.binding.nestedScrollView.getHitRect(rect)
                if (fragment.binding.connectBlock.root.getLocalVisibleRect(rect) && !fragment.connectBlockViewed) {
                    fragment.connectBlockViewed = true
                    fragment.firebaseAnalytics.logEvent("Learn_Cnct_block_view", null)
                }
                if (fragment.binding.recentViewedLayout.getLocalVisibleRect(rect) && !fragment.recentViewedLogged) {
                    fragment.recentViewedLogged = true
                    fragment.firebaseAnalytics.logEvent("Learn_Screen_RecentViewed_Visibl", null)
                }
                if (fragment.binding.scheduleCallBlock.root.getLocalVisibleRect(rect) && !fragment.scheduleCallViewed) {
                    fragment.scheduleCallViewed = true
                    fragment.firebaseAnalytics.logEvent("Sub_scheduleCall_popup_view", null)
                }
                if (fragment.binding.watermarkFooter.footerLayout.getLocalVisibleRect(rect) && !fragment.watermarkFooterLogged) {
                    fragment.firebaseAnalytics.logEvent("LearnScr_Watermark_Footer", null)
                    fragment.watermarkFooterLogged = true
                }
                if (fragment.binding.websitePromoBlock.root.getLocalVisibleRect(rect) && !fragment.websitePromoLogged) {
                    fragment.firebaseAnalytics.logEvent("LearnScr_website_pr_view", null)
                    fragment.websitePromoLogged = true
                }
                // This section only records that it was seen; no event is logged for it.
                if (fragment.binding.trackedSection.getLocalVisibleRect(rect) && !fragment.trackedSectionViewed) {
                    fragment.trackedSectionViewed = true
                }
                if (fragment.inviteFriendView.getLocalVisibleRect(rect) && !fragment.inviteFriendLogged) {
                    fragment.inviteFriendLogged = true
                    fragment.firebaseAnalytics.logEvent("LearnScr_invite_friend_view", null)
                }
                if (fragment.binding.streaksLayout.getLocalVisibleRect(rect) && !fragment.streaksLogged) {
                    fragment.streaksLogged = true
                    fragment.firebaseAnalytics.logEvent("LearnScr_streaks_view", null)
                }
                if (fragment.binding.streakProgress.progressView.getLocalVisibleRect(rect) && !fragment.streakProgressLogged) {
                    fragment.streakProgressLogged = true
                    fragment.firebaseAnalytics.logEvent("LearnScr_streak_progress_view", null)
                }
                if (fragment.binding.otherOptionsLayout.getLocalVisibleRect(rect) && !fragment.otherOptionsLogged) {
                    fragment.otherOptionsLogged = true
                    fragment.firebaseAnalytics.logEvent("LearnScr_other_options_view", null)
                }
                if ((fragment.binding.emoneyBlock.emoneyCard as CardView).getLocalVisibleRect(rect) && !fragment.emoneyLogged) {
                    fragment.firebaseAnalytics.logEvent("LearnScr_Emoney_view", null)
                    fragment.emoneyLogged = true
                }
                if ((fragment.binding.improveWeakness.weaknessLayout as LinearLayout).getLocalVisibleRect(rect) && !fragment.improveWeaknessLogged) {
                    fragment.firebaseAnalytics.logEvent("LearnScr_improve_weakness_view", null)
                    fragment.improveWeaknessLogged = true
                }
            }
            else -> {
                // The store screen tracks only its footer, using its own event name and the store
                // fragment's own flag.
                val fragment = target as StoreFragment
                val rect = Rect()
                fragment.binding.scrollView.getHitRect(rect)
                if (fragment.binding.watermarkFooter.footerLayout.getLocalVisibleRect(rect) && !fragment.watermarkFooterLogged) {
                    fragment.firebaseAnalytics.logEvent("PartnerScr_Watermark_Footer", null)
                    fragment.watermarkFooterLogged = true
                }
            }
        }
    }

    /**
     * Tab i takes titles[i], so an index beyond the titles list throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        tab.text = (target as CoursePagerAdapter).titles[i]
    }

    /**
     * Only forwards to the target's i.b() and returns null.
     */
    override fun execute(): Any? {
        (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.m).i.b()
        return null
    }

    /**
     * Passes the event name and bundle unchanged to the static b, together with the proxy target.
     */
    override fun logEvent(s: String, bundle: Bundle?) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, s, bundle);
    }

    /**
     * The cast to a one-argument function is unchecked for its type arguments, so only a target
     * that is not a Function1 fails. The function's return value is dropped.
     */
    override fun onSuccess(arg0: Any?) {
        (target as kotlin.Function1<Any?, Any?>).invoke(arg0)
    }
}

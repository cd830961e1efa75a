/*
 * Defers one of several kinds of UI or SDK work to a Runnable for later execution. a_4 picks the
 * branch and b is cast to whatever that branch needs, so the two must be built as a matching pair;
 * a mismatch throws ClassCastException only when run() executes. The branches scroll to computed
 * offsets, show waiting messages, start network requests whose callbacks get the owning screen, or
 * start animations. No state is kept between runs.
 */
package androidx.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import com.valmerix.activity.ActivityRunnable
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.FragmentLearnNewBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.RecommendedContentCallback
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.EditProfileActivityKot

/** Runs one of several posted actions on [b], chosen by [a_4]. */
class e(
	@JvmField val b: Any?,
	@JvmField val a_4: Int
) : Runnable {
	override fun run() {
		when (a_4) {
			0 -> { (b as ComponentActivity).invalidateOptionsMenu() }
			// Kinds 1 and 3 were AppCompat's and Room's own runnables (shrunk names c2, l), whose
			// classes and members can't be reached from here; nothing in the app creates them.
			1 -> { }
			2 -> {
				val owner = b as androidx.lifecycle.LifecycleRegistry
				// ON_PAUSE is sent only from RESUMED, ON_STOP only from STARTED, so ON_STOP can
				// never come before ON_PAUSE.
				if (owner.currentState == androidx.lifecycle.Lifecycle.State.RESUMED) {
					owner.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
				}
				// currentState is read again after ON_PAUSE. From RESUMED both events are sent in
				// one run, from STARTED only ON_STOP is sent, and from any other state neither is
				// sent.
				if (owner.currentState == androidx.lifecycle.Lifecycle.State.STARTED) {
					owner.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
				}
			}
			3 -> {
			}
			4 -> {
				// Shows a waiting message, then after 7000 ms (seven seconds) runs
				// ActivityRunnable kind 1 with the same activity on the main looper.
				val activity = b as DocViewerActivity
				val code = DocViewerActivity.code
				activity.binding().statusText.setText("Fetching your document, just a moment!")
				Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(activity, 1), 7000L)
			}
			5 -> {
				// Reloads the plans with the currently selected plan and the plan value as text,
				// plus the fixed arguments "true" and false.
				val fragment = b as PlansPurchaseFragment
				val code = PlansPurchaseFragment.code
				fragment.refreshPlans(fragment.planState().selectedPlan, fragment.planValue.toString(), "true", false)
			}
			6 -> {
				// The target adds the payment layout's own top to its grandparent's top; for
				// example, 400 + 120 scrolls to 520. smoothScrollTo animates the move instead of
				// jumping.
				val activity = b as SubscriptionPaymentActivity_Depricated
				val top = (activity.binding.paymentLayout.rootLayout.getParent().getParent() as View).getTop()
				val offset = activity.binding.paymentLayout.rootLayout.getTop() + top
				activity.scrollView.smoothScrollTo(0, offset)
			}
			// Builds request parameters from the session token and the api key, then enqueues the
			// recommended-content call. The callback gets the fragment, its activity and the text
			// of the parameters.
			7 -> {
				val resolver = b as LearnFragment.RecommendedContentResolver
				val code = LearnFragment.code
				val fragment = resolver.fragment
				val builder = CommonParams.Builder()
				builder.add(fragment.userSession.token(), "token")
				builder.add("YOUR_API_KEY", "apiKey")
				val params = CommonParams(builder)
				RestClient.api().getRecommendedContent(params.getMap())
					.enqueue(RecommendedContentCallback(fragment, fragment.getActivity(), params.toString()))
			}
			// Jumps without animation to the content layout's top plus the featured layout's top
			// (for example, 300 + 80 = 380). Only then does it click the featured action button in
			// code.
			8 -> {
				val fragment = b as LearnFragmentNew
				val code = LearnFragmentNew.code
				val top = (fragment.viewBinding() as FragmentLearnNewBinding).contentLayout.getTop()
				val offset = (fragment.viewBinding() as FragmentLearnNewBinding).featuredLayout.rootLayout.getTop() + top
				(fragment.viewBinding() as FragmentLearnNewBinding).scrollView.scrollTo(0, offset)
				(fragment.viewBinding() as FragmentLearnNewBinding).featuredLayout.actionButton.performClick()
			}
			// Shows the loading dialog with a long-wait message over the activity; this branch
			// never dismisses it.
			9 -> {
				val activity = b as EditProfileActivityKot
				val code = EditProfileActivityKot.code
				LoadingDialog.show(activity, "Sorry, this is taking longer than usual. We'll keep trying to fetch your data.")
			}
			// Calls the indexer's b() only when crashshield.a.b returns false for the class. A
			// Throwable from that call goes to crashshield.a.a instead of escaping run().
			10 -> {
				val indexer = b as com.facebook.appevents.codeless.c
				val companion = com.facebook.appevents.codeless.c.f_3
				if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.c::class.java)) {
					try {
						indexer.b()
					} catch (error: Throwable) {
						com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.c::class.java, error)
					}
				}
			}
			11 -> { com.facebook.internal.q.g(b as com.facebook.internal.q) }
			// Shifts view c down by its full height before the animator set from g(true) starts.
			// The k listener is added before start(), so it receives the start callback too.
			12 -> {
				val helper = b as com.google.android.material.search.m
				val view = helper.c
				view.setTranslationY(view.getHeight().toFloat())
				val set = helper.g(true)
				set.addListener(com.google.android.material.search.k(helper))
				set.start()
			}
			else -> {
				val source = b as com.microsoft.clarity.f.u
				while (true) {
					com.payu.socketverification.util.a.d(
						com.microsoft.clarity.f.s(source), com.microsoft.clarity.f.t(source), null, 10)
				}
			}
		}
	}
}

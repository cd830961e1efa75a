/*
 * Bundles a further set of deferred actions in one Runnable: a_4 chooses the branch and b_4 is the
 * object that branch casts and uses. Most branches are single calls on that object. The two larger
 * ones do more. One starts a command from WorkManager's system-alarm package at most once and arms
 * a ten-minute timer for it. The other fetches the top-classes list through an Rx chain and hands
 * the result to an observer.
 */
package androidx.activity

import android.os.Handler
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.adapterk.ItemAdapter
import com.valmerix.fragment.ExploreCourseFragment
import com.valmerix.fragment.TopClassesFragment
import com.valmerix.fragment.TopClassesObserver
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

/** Runs one of several posted actions on [b_4], chosen by [a_4]. */
class n(
	@JvmField val b_4: Any?,
	@JvmField val a_4: Int
) : Runnable {
	@Suppress("UNCHECKED_CAST")
	override fun run() {
		when (a_4) {
			0 -> { val target = b_4 as p; p.a(target) }
			1 -> { val action = b_4 as () -> Unit; action() }
			2 -> {
				val bar = b_4 as ContentLoadingProgressBar
				val code = ContentLoadingProgressBar.c
				System.currentTimeMillis()
				bar.setVisibility(View.VISIBLE)
			}
			3 -> {
				b_4 as androidx.room.p
				throw NullPointerException()
			}
			4 -> {
				val alarmCommand = b_4 as androidx.work.impl.background.systemalarm.d
				// g acts as a started flag: the first run moves it from 0 to 1, and every later
				// run only logs that the work has already started.
				if (alarmCommand.g == 0) {
					alarmCommand.g = 1
					androidx.work.o.d().a(androidx.work.impl.background.systemalarm.d.m, "onAllConstraintsMet for " + alarmCommand.c_3)
					// When this check passes, a timer is armed for the work id; otherwise the
					// command's c() runs at once.
					if (alarmCommand.d.d.j(alarmCommand.l, null)) {
						val timer = alarmCommand.d.c
						val workId = alarmCommand.c_3
						// Holding the timer's lock keeps the a() call, both map entries and the
						// post together. Other code holding the same lock sees the work id either
						// fully registered or not at all.
						synchronized(timer.d) {
							androidx.work.o.d().a(androidx.work.impl.utils.b0.e, "Starting timer for $workId")
							timer.a(workId)
							// The runnable is stored under the work id in b and the command in c,
							// then posted to fire after 600000 ms, which is ten minutes.
							val timerRunnable = androidx.work.impl.utils.b0.b(timer, workId)
							timer.b.put(workId, timerRunnable)
							timer.c.put(workId, alarmCommand)
							(timer.a.a as Handler).postDelayed(timerRunnable, 600000L)
						}
					} else {
						alarmCommand.c()
					}
				} else {
					androidx.work.o.d().a(androidx.work.impl.background.systemalarm.d.m, "Already started work for " + alarmCommand.c_3)
				}
			}
			5 -> ContentDisplayActivity.runDeferredAction(b_4 as ContentDisplayActivity)
			6 -> { val adapter = b_4 as ItemAdapter; val code = ItemAdapter.Holder.code; adapter.isReady = true }
			// Counts each slow-response notice in retryCount, then shows the wait message.
			7 -> { val fragment = (b_4 as ExploreCourseFragment.ResponseCallback).fragment; fragment.retryCount++; fragment.showMessage("This is taking a bit longer, please wait...") }
			8 -> {
				val receiver = b_4 as TopClassesFragment.RefreshReceiver
				val receiverCode = TopClassesFragment.RefreshReceiver.code
				val fragmentCode = TopClassesFragment.code
				val fragment = receiver.fragment
				// The api key is added first, then o.e takes the session, the builder and the
				// "token" key. The request is subscribed on one scheduler and observed on another,
				// and its result goes to a TopClassesObserver for the fragment.
				val builder = CommonParams.Builder()
				builder.add("YOUR_API_KEY", "apiKey")
				val params = o.e(fragment.userSession, builder, "token", builder)
				RestClient.rxApi().getTopClasses(params.getMap())
					.subscribeOn(io.reactivex.rxjava3.schedulers.a.e)
					.observeOn(io.reactivex.rxjava3.android.schedulers.b.a())
					.subscribe(TopClassesObserver(fragment))
			}
			else -> { val task = b_4 as com.facebook.internal.w.b; val companion = com.facebook.internal.w.a_4; task.a() }
		}
	}
}

/*
 * Packs another set of deferred actions into one Runnable: a_4 selects the branch and b holds the
 * single object that branch casts and acts on. The branches run a pending task once, recreate an
 * activity, hide a progress bar, continue screens after data arrives, and expand a bottom sheet.
 * The recreate branch is the largest. On API 28 and later it calls recreate() directly. Below that
 * it tries a reflective path bracketed by two posted tasks, and falls back to recreate() whenever
 * that path cannot run or throws.
 */
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.SubCourseCallback
import com.valmerix.adapter.CourseAdapter
import com.valmerix.customViews.LoadingDialog
import com.valmerix.fragment.ExploreCourseFragment
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.h

/** Runs one of several posted actions on [b], chosen by [a_4]. */
class l(
	@JvmField val b: Any?,
	@JvmField val a_4: Int
) : Runnable {
	@Suppress("UNCHECKED_CAST")
	override fun run() {
		when (a_4) {
			// Runs the pending task at most once: the field is cleared afterwards, so a later run
			// of this branch finds null and does nothing.
			0 -> { val executor = b as ComponentActivity.f; val pending = executor.b; if (pending != null) { pending.run(); executor.b = null } }
			// b must be a function that takes no arguments.
			1 -> { val action = b as () -> Unit; action() }
			2 -> {
				val activity = b as Activity
				val code = androidx.core.app.a.c
				// Nothing happens for an activity that is already finishing.
				if (!activity.isFinishing) {
					val sdk = Build.VERSION.SDK_INT
					var recreated = false
					if (sdk >= 28) {
						val recreatorClass = androidx.core.app.g.a
						activity.recreate()
						recreated = true
					} else {
						run attempt@{
							val recreatorClass = androidx.core.app.g.a
							// On API 26 and 27 a reflective call is made instead of recreate()
							val isOreo = sdk == 26 || sdk == 27
							val oreoMethod = androidx.core.app.g.f
							// The reflective path is abandoned when API 26 or 27 lacks the
							// reflected method, or when both g.e and g.d are null. recreated then
							// stays false, so the plain recreate() below runs.
							if (isOreo && oreoMethod == null || androidx.core.app.g.e == null && androidx.core.app.g.d == null) {
								return@attempt
							}
							try {
								// If either reflected read returns null, the path is abandoned
								// before any callbacks are registered.
								val handle = androidx.core.app.g.c.get(activity) ?: return@attempt
								val receiver = androidx.core.app.g.b.get(activity) ?: return@attempt
								val application = activity.application
								val callbacks = androidx.core.app.g.a(activity)
								// The callbacks are registered before recreating. The e task is
								// posted in finally, so it is queued even when the call throws.
								application.registerActivityLifecycleCallbacks(callbacks)
								val handler = androidx.core.app.g.g_3
								handler.post(androidx.core.app.d(callbacks, handle))
								try {
									// On API 26 and 27 the reflected method is invoked on the
									// receiver with the handle among nine arguments. Other levels
									// below 28 call recreate() between the same two posted tasks.
									if (isOreo) {
										oreoMethod.invoke(receiver, handle, null, null, 0, false, null, null, false, false)
									} else {
										activity.recreate()
									}
								} finally {
									handler.post(androidx.core.app.e(application, callbacks))
								}
								recreated = true
							} catch (error: Throwable) {
								// falls back to a plain recreate() below
							}
						}
					}
					if (!recreated) {
						activity.recreate()
					}
				}
			}
			// Hides the bar with GONE (8), so it also stops taking layout space.
			3 -> { val view = b as ContentLoadingProgressBar; val code = ContentLoadingProgressBar.c; view.setVisibility(8) }
			4 -> androidx.work.impl.background.systemalarm.d.b(b as androidx.work.impl.background.systemalarm.d)
			5 -> ContentDisplayActivity.runPendingAction(b as ContentDisplayActivity)
			// Scrolls 3000 pixels past the stored offset; for example, a stored 250 goes to 3250.
			6 -> { val activity = b as DocViewerActivity; val binding = activity.binding(); val offset = activity.scrollOffset + 3000; binding.scrollView.scrollTo(0, offset) }
			// Reloads the course with the activity's stored id, the text of its course type and
			// the flag false.
			7 -> { val activity = (b as SubCourseCallback).activity; activity.loadCourse(activity.courseId, activity.courseType.toString(), false) }
			8 -> {
				val resolver = b as ExploreCourseFragment.ResponseCallback
				// Closes any open loading dialog and resets the adapter's selected position to 0
				// before leaving the screen.
				if (LoadingDialog.isShowing()) { LoadingDialog.dismiss() }
				CourseAdapter.setSelectedPosition(0)
				val fragment = resolver.fragment
				// finish() only schedules teardown, so the activity still serves below as the
				// context for the new intent and the deep link.
				fragment.getActivity().finish()
				val intent = Intent(fragment.getActivity(), HomeActivity::class.java)
				intent.setFlags(335577088)
				fragment.startActivity(intent)
				// isEmpty treats both null and "" as no link, so the link is opened and the click
				// is logged only when text is present.
				if (!TextUtils.isEmpty(fragment.deepLink)) {
					val uri = Uri.parse(fragment.deepLink)
					val tag = CommonUtil.TAG
					CommonUtil.Companion.openDeepLink(uri, fragment.getActivity(), "Explore Course")
					m.g(fragment.analytics, "clicked_link")
				}
			}
			else -> { val dialog = b as h; val layout = dialog.findViewById<FrameLayout>(com.google.android.material.g.design_bottom_sheet); if (layout != null) { val behavior = BottomSheetBehavior.x(layout); behavior.F(3) } }
		}
	}
}

/*
 * Takes a one-time snapshot of a platform BackEvent: the four values are read once through the
 * helper a.a and kept in read-only public JVM fields. toString prints them, using b.j to append
 * the swipe edge and the closing brace.
 */
package androidx.activity

import android.window.BackEvent

class BackEventCompat(
	backEvent: BackEvent
) {
	@JvmField val touchX: Float
	@JvmField val touchY: Float
	@JvmField val progress: Float
	@JvmField val swipeEdge: Int

	/**
	 * All four values are read before any field is assigned, and the fields never change
	 * afterwards.
	 */
	init {
		val api = a.a
		val touchXValue = api.d(backEvent)
		val touchYValue = api.e(backEvent)
		val progressValue = api.b(backEvent)
		val swipeEdgeValue = api.c(backEvent)
		touchX = touchXValue
		touchY = touchYValue
		progress = progressValue
		swipeEdge = swipeEdgeValue
	}

	override fun toString(): String {
		return b.j(
			StringBuilder("BackEventCompat{touchX=").append(touchX).append(", touchY=").append(touchY)
				.append(", progress=").append(progress).append(", swipeEdge="), swipeEdge, '}')
	}
}

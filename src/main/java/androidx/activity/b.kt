/*
 * Gathers unrelated callbacks in one class with no instance fields, so one instance can serve
 * every interface it implements. The companion holds static helpers that append to a builder the
 * caller supplies and return its text, plus small builders for a protobuf field descriptor, a
 * RecyclerView layout manager and a time difference. BackEventCompat.toString relies on j for its
 * last two pieces.
 */
package androidx.activity

import android.animation.ValueAnimator
import android.content.Context
import android.database.Cursor
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valmerix.datamodels.DataModel
import com.valmerix.leaderboardgroupchat.TestDetailTableActivity
import com.google.android.gms.measurement.internal.zzgd
import com.google.android.material.internal.h
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.payu.custombrowser.bean.CustomBrowserConfig
import java.util.concurrent.TimeUnit

/** Shared callbacks and small string-building helpers. */
class b : ViewPager.PageTransformer, com.google.android.play.core.tasks.a<Any?>, com.facebook.internal.r.a,
	com.google.android.datatransport.runtime.scheduling.persistence.r.a<Any?, Any?>, h.a,
	LibraryVersionComponent.VersionExtractor<Any?> {

	companion object {
		/**
		 * Attaches a protobuf annotation carrying tag to the builder and finishes it, so the
		 * descriptor carries that tag number.
		 */
		@JvmStatic
		fun f(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
			return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
		}

		/**
		 * Converts duration to whole hours, dropping any remainder. It reads that hour count as a
		 * value in minutesUnit, converts it to minutes and subtracts the result from total.
		 * Example: unit MINUTES and duration 150 give 2 hours; with minutesUnit HOURS that is 120
		 * minutes, so a total of 200 returns 80. The result is boxed but never null.
		 */
		@JvmStatic
		fun g(unit: TimeUnit, duration: Long, minutesUnit: TimeUnit, total: Long): Long? {
			return total - minutesUnit.toMinutes(unit.toHours(duration))
		}

		/**
		 * Appends the model's label and then suffix, keeping any text already in the builder, and
		 * returns the whole buffer. A null suffix is written as the text "null".
		 */
		@JvmStatic
		fun h(model: DataModel, builder: StringBuilder, suffix: String?): String {
			builder.append(model.label())
			builder.append(suffix)
			return builder.toString()
		}

		/**
		 * Reads the post data from config and returns what the static
		 * com.payu.custombrowser.util.a.g gives for it together with key.
		 */
		@JvmStatic
		fun i(config: CustomBrowserConfig, util: com.payu.custombrowser.util.a, key: String?): String? {
			val payuPostData = config.payuPostData
			return com.payu.custombrowser.util.a.g(payuPostData, key)
		}

		/**
		 * Appends value and suffix and returns the full text. BackEventCompat.toString passes a
		 * builder ending in "swipeEdge=", the edge and '}' to close its output.
		 */
		@JvmStatic
		fun j(builder: StringBuilder, value: Int, suffix: Char): String {
			builder.append(value)
			builder.append(suffix)
			return builder.toString()
		}

		/**
		 * Works like j, but takes any object and a string suffix. append writes a null value as
		 * "null".
		 */
		@JvmStatic
		fun k(builder: StringBuilder, value: Any?, suffix: String?): String {
			builder.append(value)
			builder.append(suffix)
			return builder.toString()
		}

		/**
		 * Appends the three strings in order after any existing contents and returns the whole
		 * buffer.
		 */
		@JvmStatic
		fun l(builder: StringBuilder, first: String?, second: String?, third: String?): String {
			builder.append(first)
			builder.append(second)
			builder.append(third)
			return builder.toString()
		}

		/**
		 * Returns the builder instead of a string so callers can keep appending. A null first
		 * argument makes the StringBuilder constructor throw NullPointerException.
		 */
		@JvmStatic
		fun m(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
			return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
		}

		/**
		 * Replaces any layout manager already on the view with a non-reversed LinearLayoutManager
		 * built from the view's own context.
		 */
		@JvmStatic
		fun n(value: Int, view: RecyclerView) {
			// value is the orientation: 0 horizontal, 1 vertical
			view.layoutManager = LinearLayoutManager(view.context, value, false)
		}

		/**
		 * Hands message to the end of the accessor chain on the measurement service and returns
		 * nothing.
		 */
		@JvmStatic
		fun o(measurementService: zzgd, message: String?) {
			measurementService.zzaA().zzd().zza(message)
		}

		/**
		 * Hashes the list by content, then adds and multiplies in Int arithmetic, which wraps on
		 * overflow. Example: hash 7, addend 3 and multiplier 31 give 310.
		 */
		@JvmStatic
		fun e(list: List<*>, addend: Int, multiplier: Int): Int {
			return (list.hashCode() + addend) * multiplier
		}
	}

	// Scales the page down the further it is from the centre position.
	override fun transformPage(view: View, f: Float) {
		val code = TestDetailTableActivity.code
		// The scale is 0.5 plus half the distance between |f| and 1. Example: f = 0 gives 1.0, f =
		// ±0.5 gives 0.75 and f = ±1 gives 0.5.
		var f1 = 0.5f
		f1 += Math.abs(Math.abs(f) - 1f) / 2f
		// Both axes get the same factor, so the page keeps its aspect ratio.
		view.scaleX = f1
		view.scaleY = f1
	}

	/**
	 * Each call advances the cursor one row and returns that row's first column as a Long. It
	 * returns null once no row is left, so an empty cursor gives null on the first call.
	 */
	override fun apply(input: Any?): Any? {
		val cursor = input as Cursor
		val storeConstant = com.google.android.datatransport.runtime.scheduling.persistence.r.f
		return if (!cursor.moveToNext()) null else cursor.getLong(0)
	}

	/**
	 * Only logs the finished task's text at debug level under the tag "Play Store Rating".
	 */
	override fun b(task1: com.google.android.play.core.tasks.p<Any?>) {
		Log.d("Play Store Rating", task1.toString())
	}

	/**
	 * Does nothing when enabled is false or when crashshield.a.b returns true for the filter
	 * class. Otherwise it sets the filter's static flag before calling a_4.b(). Any Throwable goes
	 * to crashshield.a.a with the class instead of propagating.
	 */
	override fun c(enabled: Boolean) {
		if (enabled && !com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.restrictivedatafilter.a::class.java)) {
			try {
				com.facebook.appevents.restrictivedatafilter.a.b = true
				com.facebook.appevents.restrictivedatafilter.a.a_4.b()
			} catch (e: Throwable) {
				com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.restrictivedatafilter.a::class.java, e)
			}
		}
	}

	/**
	 * The animator must produce Float values, or the cast fails. Each call moves the view
	 * vertically to the current value.
	 */
	override fun d(animator: ValueAnimator, view: View) {
		view.translationY = animator.animatedValue as Float
	}

	/**
	 * The argument must be a Context; it is cast and passed to FirebaseCommonRegistrar.a.
	 */
	override fun extract(context: Any?): String? {
		return FirebaseCommonRegistrar.a(context as Context)
	}
}

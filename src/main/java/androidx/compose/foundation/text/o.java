package androidx.compose.foundation.text;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * App helpers that the build placed under this library package name.
 */
public final class o {

    /**
     * Debug log: the builder's text joined with value, under tag.
     */
    public static void h(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    /**
     * Animates an int property of target (e.g. "maxLines" of a TextView) to values over
     * durationMillis.
     */
    public static void f(View target, String propertyName, int[] values, long durationMillis) {
        ObjectAnimator.ofInt(target, propertyName, values).setDuration(durationMillis).start();
    }

    /**
     * The seconds left over after the whole minutes of duration: total - whole minutes in seconds.
     * For example 125000 ms with a total of 125 s gives 5.
     */
    public static long b(TimeUnit unit, long duration, TimeUnit minutesUnit, long total) {
        return total - minutesUnit.toSeconds(unit.toMinutes(duration));
    }
}

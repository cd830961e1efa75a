package androidx.databinding;

/**
 * Rounds a double to the nearest int, halves up; NaN can't be rounded.
 */
public final class a {
    public static int h(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return (int) Math.round(value);
    }
}

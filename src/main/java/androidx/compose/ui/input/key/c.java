package androidx.compose.ui.input.key;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * App input filters that the build placed under this library package name.
 */
public final class c {

    /**
     * Keeps only characters that may stand in an email address: letters, digits and . _ % + - @.
     */
    public static final InputFilter e = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char ch = source.charAt(i);
                if (Character.isLetterOrDigit(ch) || ".-_%+@".indexOf(ch) >= 0) {
                    kept.append(ch);
                } else {
                    changed = true;
                }
            }
            return changed ? kept.toString() : null;
        }
    };

    /**
     * Drops whitespace.
     */
    public static final InputFilter f_3 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char ch = source.charAt(i);
                if (Character.isWhitespace(ch)) {
                    changed = true;
                } else {
                    kept.append(ch);
                }
            }
            return changed ? kept.toString() : null;
        }
    };

    /**
     * Whether this build offers the full feature set (invite codes, messages, the change-exam
     * prompt) rather than sending the user to the main app. This build does.
     */
    public static boolean u() {
        return true;
    }

    /**
     * dp in pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int n(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }
}

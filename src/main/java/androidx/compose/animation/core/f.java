package androidx.compose.animation.core;

import android.widget.EditText;

/**
 * App helpers that the build placed under this library package name.
 */
public final class f {

    /**
     * The text typed in an edit field, as a String.
     */
    public static String e(EditText editText) {
        return editText.getText().toString();
    }
}

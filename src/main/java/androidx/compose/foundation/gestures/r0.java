package androidx.compose.foundation.gestures;

import android.content.SharedPreferences;

/**
 * App helpers that the build placed under this library package name.
 */
public final class r0 {

    /**
     * Appends the four parts in order.
     */
    public static void g(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Stores a string preference.
     */
    public static void e(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Puts a string into an open preference edit and hands the edit back for more puts. owner is
     * the screen making the edit.
     */
    public static SharedPreferences.Editor d(SharedPreferences.Editor editor, String key, String value, Object owner) {
        return editor.putString(key, value);
    }

    /**
     * Puts the text shown in textView into the bundle under key.
     */
    public static void f(android.widget.TextView textView, android.os.Bundle bundle, String key) {
        bundle.putString(key, textView.getText().toString());
    }
}

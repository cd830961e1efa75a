package androidx.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * App helpers that the build placed under this library package name.
 */
public final class s {

    /**
     * Paints the window's background in one colour; 0 makes it fully transparent, so only the
     * dialog layout's own background shows.
     */
    public static void m(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}

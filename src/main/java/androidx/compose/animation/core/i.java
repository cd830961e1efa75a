package androidx.compose.animation.core;

import android.view.View;

/**
 * App helpers that the build placed under this library package name.
 */
public final class i {

    /**
     * Hides view (GONE).
     */
    public static void G(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Shows view (VISIBLE).
     */
    public static void P(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows view (VISIBLE).
     */
    public static void Q(View view) {
        view.setVisibility(View.VISIBLE);
    }
}

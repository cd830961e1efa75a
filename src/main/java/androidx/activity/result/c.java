package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * App helpers that the build placed under this library package name.
 */
public final class c {

    /**
     * The offline notice (androidx.appcompat.app.j0.e0) on the fragment's screen, when it still has
     * one. expression names the screen lookup and is not shown.
     */
    public static void g(Fragment fragment, String expression) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            androidx.appcompat.app.j0.e0(activity);
        }
    }
}

// Stand-in for Dagger Hilt (com.google.dagger:hilt-android): its generated code does not run here, as no annotation processor runs.
// FragmentGetContextFix under its shrunk name.
package dagger.hilt.android.flags;

import android.content.Context;

public final class a {
    // The getContext fix is on unless an app disables it; this app does not.
    public static boolean a(Context context) {
        return false;
    }
}

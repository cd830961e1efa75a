// Stand-in for an internal helper of the Truecaller SDK (R8 name f): Truecaller is never usable
// here, so its consent screen is never opened.
package com.truecaller.android.sdk;

import android.app.Activity;

public final class f {
    // Would open Truecaller's consent screen over the activity; nothing to open here.
    public static void a(Activity activity) {
    }
}

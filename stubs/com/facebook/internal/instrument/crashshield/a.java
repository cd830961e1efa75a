// Stand-in for the Facebook SDK's crash shield under its shortened name: no object is ever flagged,
// and a caught error is only logged.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

public final class a {
    public static boolean b(Object o) {
        return false;
    }

    public static void a(Object o, Throwable t) {
        Log.w("CrashShield", "caught", t);
    }
}

// Stand-in for the Facebook SDK's setup class under its shortened name (i: initialised, u and
// m/n: setup switches as the app calls them). Nothing connects to Facebook.
package com.facebook;

public final class l {
    public static boolean u;
    private static boolean initialized;

    public static boolean i() {
        return initialized;
    }

    public static void m() {
    }

    public static void n() {
        initialized = true;
    }
}

package com.valmerix.constant;

/**
 * App flags that the build placed under this short name.
 */
public final class a {
    /**
     * Set once the ValmeRix Money popup has been shown in this run of the app.
     */
    public static boolean j;

    private a() {
    }
}

// Stand-in for a Facebook SDK internal task (R8 name q), posted by the app's dispatcher: nothing
// runs here.
package com.facebook.internal;

public final class q {
    // Runs the task (R8 name g): nothing to do.
    public static void g(q task) {
    }
}

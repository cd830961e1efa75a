// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
// The library's Utils under its shrunk name.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class h {
    // dp to pixels with the system display density.
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

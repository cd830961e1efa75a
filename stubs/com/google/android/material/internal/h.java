// Stand-in for Material's MultiViewUpdateListener (R8 name h), which the served Material 1.4.0
// doesn't have: only its listener type, used by the search view stand-in.
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class h {
    public interface a {
        void d(ValueAnimator animator, View view);
    }
}

// Stand-in for the listener of Material's search view show animation (internal name k): when the
// content has slid in, the view counts as shown.
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class k extends AnimatorListenerAdapter {
    private final m helper;

    public k(m helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.a_4.setTransitionState(SearchView.TransitionState.SHOWN);
    }
}

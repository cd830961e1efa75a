// Stand-in for Material's SearchView (Material 1.8+), which the Material version that links here
// (1.4.0) does not have: a full-screen search layer that hide() takes off the screen.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum TransitionState {
        HIDING, HIDDEN, SHOWING, SHOWN
    }

    // Where the show/hide transition is (internal name y).
    public TransitionState y = TransitionState.HIDDEN;
    // The show/hide animation helper (internal name o).
    public final m o = new m(this);
    // Whether the search bar's menu is copied onto the search view's toolbar (internal name u_2).
    public boolean u_2;

    public void setTransitionState(TransitionState state) {
        y = state;
    }

    // Whether the keyboard should go before the transition (internal name c): never here.
    public boolean c() {
        return false;
    }

    // Clears the focus and hides the keyboard (internal name d).
    public void d() {
        clearFocus();
    }

    public void setModalForAccessibility(boolean modal) {
    }

    // Already hidden: nothing to do.
    public void hide() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }
}

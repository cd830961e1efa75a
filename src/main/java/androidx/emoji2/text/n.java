package androidx.emoji2.text;

import android.view.View;

import com.google.android.material.search.SearchView;
import com.google.android.material.search.m;

/**
 * A posted action, chosen by kind. Kind 9 ends showing a search view: its content comes into
 * view and the view counts as shown.
 */
public final class n implements Runnable {
    private final Object target;
    private final int kind;

    public n(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            m helper = (m) target;
            helper.c.setVisibility(View.VISIBLE);
            helper.a_4.setTransitionState(SearchView.TransitionState.SHOWN);
        }
    }
}

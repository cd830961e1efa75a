// Stand-in for Material's SearchViewAnimationHelper (Material 1.8+, internal name m), with its
// members under the internal names the app's copies of its code use: the search bar (m_3), the
// content container (c), the search view (a_4), its toolbar (g), its text field (i), and g(show),
// the show or hide animation.
package com.google.android.material.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

public class m {
    public SearchBar m_3;
    public View c;
    public final SearchView a_4;
    public Toolbar g;
    public EditText i;

    public m(SearchView searchView) {
        this.a_4 = searchView;
        this.c = searchView;
        this.g = new Toolbar(searchView.getContext());
        this.i = new EditText(searchView.getContext());
    }

    // The content sliding in (show) or out over 300 ms.
    public AnimatorSet g(boolean show) {
        AnimatorSet set = new AnimatorSet();
        float height = c.getHeight();
        set.play(ObjectAnimator.ofFloat(c, View.TRANSLATION_Y, show ? height : 0f, show ? 0f : height));
        set.setDuration(300);
        return set;
    }
}

// Stand-in for Material's SearchBar (Material 1.8+): the bar's text and the menu it shows (-1 for
// none).
package com.google.android.material.search;

import android.content.Context;
import android.widget.FrameLayout;

public class SearchBar extends FrameLayout {
    public int menuResId = -1;
    private CharSequence text = "";

    public SearchBar(Context context) {
        super(context);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }
}

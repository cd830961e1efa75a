package androidx.compose.ui.platform;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;

/**
 * A posted action, chosen by kind. Kind 11 puts the focus in a search view being shown and
 * brings up the keyboard.
 */
public final class v implements Runnable {
    private final Object target;
    private final int kind;

    public v(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            SearchView searchView = (SearchView) target;
            searchView.o.i.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null)
                keyboard.showSoftInput(searchView.o.i, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

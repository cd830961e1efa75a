// Stand-in for Material's ToolbarUtils (internal name u), which Material 1.4.0 doesn't have: the
// toolbar's menu view, or null.
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public final class u {
    public static ViewGroup a(Toolbar toolbar) {
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View child = toolbar.getChildAt(index);
            if (child instanceof ActionMenuView)
                return (ViewGroup) child;
        }
        return null;
    }
}

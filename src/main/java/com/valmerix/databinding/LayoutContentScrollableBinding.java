/*
 * Holds only the root LinearLayout of the scrollable content layout; there are no child fields.
 * Both inflate overloads inflate the layout detached, then attach it only on request, and bind
 * only casts the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Scrollable content part of the document viewer's stub layout (layout_content_scrollable).
 */
public final class LayoutContentScrollableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutContentScrollableBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContentScrollableBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form is the three-argument one with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContentScrollableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView attaches the view, yet keeps the layout's
        // own root for bind rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_content_scrollable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutContentScrollableBinding bind(@NonNull View rootView) {
        return new LayoutContentScrollableBinding((LinearLayout) rootView);
    }
}

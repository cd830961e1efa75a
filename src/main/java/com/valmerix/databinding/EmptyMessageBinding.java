/*
 * Wraps a root view together with the TextView found under it by ViewIds.emptyMessage, so a screen
 * can reach the empty-list message through one object. The constructor is private, so bind is the
 * only way in, and getRoot returns the view passed to it.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * An empty-list block holding one message.
 */
public final class EmptyMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView emptyMessage;

    private EmptyMessageBinding(@NonNull View rootView, @NonNull TextView emptyMessage) {
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyMessageBinding bind(@NonNull View rootView) {
        return new EmptyMessageBinding(rootView, rootView.findViewById(ViewIds.emptyMessage));
    }
}

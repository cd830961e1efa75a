/*
 * Inflates practice_deleted_toast with no parent and exposes its icon, message and root. inflate
 * is the only way to get one; it checks the icon, then the message, and throws a
 * NullPointerException naming the first one absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for practice_deleted_toast: the top toast shown when a study reminder is removed.
 */
public final class PracticeDeletedToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView, set in the constructor, so changes through either field reach
     * one view.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message;

    private PracticeDeletedToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.container = rootView;
        this.icon = icon;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PracticeDeletedToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no layout params from a parent, and nothing here
        // attaches it anywhere.
        View rootView = inflater.inflate(R.layout.practice_deleted_toast, null, false);
        int id = R.id.icon;
        missingId: {
            ImageView icon = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (icon == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (message == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout, since both rootView and
            // container are typed that way.
            return new PracticeDeletedToastBinding((LinearLayout) rootView, icon, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The dialog shown when closing the join-course screen after every course was removed (layout
 * dismiss_dialog).
 */
public final class DismissDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView dismissButton;

    private DismissDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dismissButton) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DismissDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.dismiss_dialog, null, false);
        int id = ViewIds.dismissButton;
        TextView dismissButton = (TextView) com.facebook.internal.security.b.r(id, root);
        if (dismissButton == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DismissDialogBinding((LinearLayout) root, dismissButton);
    }
}

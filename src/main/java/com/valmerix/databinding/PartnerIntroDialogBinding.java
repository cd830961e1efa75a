/*
 * Binds the store tab's introduction dialog: inflate builds partner_intro_dialog with no parent,
 * and bind checks its one required view, the OK button, before calling the private constructor.
 */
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
 * Store tab introduction dialog (partner_intro_dialog).
 */
public final class PartnerIntroDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView okButton;

    private PartnerIntroDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView okButton) {
        this.rootView = rootView;
        this.root = root;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartnerIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent layout params and stays unattached until the
        // caller adds it.
        return bind(inflater.inflate(LayoutIds.partner_intro_dialog, null, false));
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static PartnerIntroDialogBinding bind(@NonNull View rootView) {
        int id = ViewIds.okButton;
        missingId: {
            // If this is null the labelled block is left, and the throw below names okButton.
            TextView okButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (okButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new PartnerIntroDialogBinding((LinearLayout) rootView, (LinearLayout) rootView, okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

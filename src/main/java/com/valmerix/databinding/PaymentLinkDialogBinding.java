/*
 * Binds the payment link dialog: both inflate methods build R.layout.dialog_payment_link and pass
 * its root to bind, which checks four child views in order (close icon, link, apply, share) before
 * the private constructor stores them. The ids here come straight from R.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Payment link dialog: the link, with copy and share.
 */
public final class PaymentLinkDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvShare;

    private PaymentLinkDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvLink, @NonNull TextView tvApply, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvLink = tvLink;
        this.tvApply = tvApply;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with no parent: the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentLinkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the dialog's own root, not the parent; a
        // given parent only shapes the layout params.
        View root = inflater.inflate(R.layout.dialog_payment_link, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static PaymentLinkDialogBinding bind(@NonNull View rootView) {
        // Declared without a value; each step assigns it before its lookup, so it is always set
        // when the throw reads it.
        int id;
        missingId: {
            // The checks run close, link, apply, share; with ivClose and tvLink found but tvApply
            // missing, the message names tvApply and tvShare is never looked up.
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvLink;
            TextView tvLink = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tvApply;
            TextView tvApply = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvShare == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PaymentLinkDialogBinding((LinearLayout) rootView, ivClose, tvLink, tvApply, tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or binds the share dialog and exposes its close button, message text, share label and
 * share icon. inflate creates the tree with no parent and hands it to bind. bind takes the four
 * ids in order and builds the binding through the private constructor only when all four results
 * are non-null. Otherwise it throws naming the first failed id. Its ids come from R rather than
 * ViewIds.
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
 * Binding for share_dialog: the document viewer's invitation to share, with share and WhatsApp buttons.
 */
public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView tvShareMessage;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final ImageView ivShare;

    private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvShareMessage, @NonNull TextView tvShare, @NonNull ImageView ivShare) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvShareMessage = tvShareMessage;
        this.tvShare = tvShare;
        this.ivShare = ivShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.share_dialog, null, false));
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // id tracks the step in progress, so the error after the block names exactly the failed
        // step. For example, if btnClose is present but tvShareMessage is absent, id is left at
        // R.id.tvShareMessage.
        int id = R.id.btnClose;
        missingId: {
            ImageView btnClose = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.tvShareMessage;
            TextView tvShareMessage = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvShareMessage == null) {
                break missingId;
            }
            id = R.id.tvShare;
            TextView tvShare = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvShare == null) {
                break missingId;
            }
            id = R.id.ivShare;
            ImageView ivShare = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivShare == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so binding a root of any other type fails with
            // ClassCastException rather than the missing-view message.
            return new ShareDialogBinding((LinearLayout) rootView, btnClose, tvShareMessage, tvShare, ivShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

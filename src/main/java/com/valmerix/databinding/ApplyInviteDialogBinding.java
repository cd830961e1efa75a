/*
 * Holds the invite dialog's root, input field, title and action labels in final fields, all set
 * once by the constructor and never looked up again; nothing here checks that the views really sit
 * under the root the caller hands in.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Invite code dialog of the side menu (dialog_apply_invite). Built by hand in
 * ApplyInviteClickListener.
 */
public final class ApplyInviteDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDialogTitle;
    @NonNull
    public final TextView tvSubmit;
    // Which layout built the binding; the invite dialog passes 1.
    public final int layoutId;

    public ApplyInviteDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText input, @NonNull TextView tvCancel, @NonNull TextView tvDialogTitle, @NonNull TextView tvSubmit, int layoutId) {
        this.rootView = rootView;
        this.input = input;
        this.tvCancel = tvCancel;
        this.tvDialogTitle = tvDialogTitle;
        this.tvSubmit = tvSubmit;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Plain holder for four views of a confirmation card, filled by whoever calls the public
 * constructor. It does no lookup or null check of its own, so the @NonNull marks are a promise the
 * caller must keep.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's remove-category confirmation: its text and yes/no. Built by LearnFragmentBinding2 from its views.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    /**
     * Public here, unlike the private roots of the inflating bindings. getRoot returns it typed as
     * a plain View.
     */
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvYes;

    public ConfirmDialogBinding(@NonNull CardView rootView, @NonNull TextView tvNo, @NonNull TextView tvText, @NonNull TextView tvYes) {
        this.rootView = rootView;
        this.tvNo = tvNo;
        this.tvText = tvText;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds the gift user-details form: name, email and phone fields, each inside its own input
 * layout, plus a proceed button. One call to inflate builds the layout and returns a ready
 * binding, because the private constructor finds every child by id on the root itself.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Binding for gift_user_details.
 */
public final class GiftUserDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final Button btnProceed;

    /**
     * Each field is filled by findViewById on the root, and no result is checked, so a view
     * missing from the layout leaves its field null.
     */
    private GiftUserDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.nameInput = rootView.findViewById(ViewIds.nameInput);
        this.nameLayout = rootView.findViewById(ViewIds.nameLayout);
        this.emailInput = rootView.findViewById(ViewIds.emailInput);
        this.emailLayout = rootView.findViewById(ViewIds.emailLayout);
        this.phoneInput = rootView.findViewById(ViewIds.phoneInput);
        this.phoneLayout = rootView.findViewById(ViewIds.phoneLayout);
        this.btnProceed = rootView.findViewById(ViewIds.btnProceed);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // while the parent still supplies its layout parameters.
        View root = inflater.inflate(LayoutIds.gift_user_details, parent, false);
        // The parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout or this cast throws ClassCastException.
        return new GiftUserDetailsBinding((LinearLayout) root);
    }
}

/*
 * Gives typed access to the etUserInput text field of the dialog_how_to_improve layout. Both
 * inflate overloads end in bind, which fails fast if the field is absent, so a built binding
 * always holds it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * How-can-we-improve dialog (layout dialog_how_to_improve): the user's text.
 */
public final class DialogHowToImproveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etUserInput;

    /**
     * Private; bind is the only caller, and it calls this after the null check.
     */
    private DialogHowToImproveBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserInput) {
        this.rootView = rootView;
        this.etUserInput = etUserInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHowToImproveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHowToImproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here and handled below, so the root is added to parent
        // only when asked; a true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_how_to_improve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DialogHowToImproveBinding bind(@NonNull View rootView) {
        EditText etUserInput = rootView.findViewById(R.id.etUserInput);
        if (etUserInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.etUserInput));
        }
        // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new DialogHowToImproveBinding((LinearLayout) rootView, etUserInput);
    }
}

/*
 * Inflates or binds the success panel and exposes its single button. Both inflate overloads end in
 * bind. bind looks up the button and either builds the binding through the private constructor or
 * throws naming the missing id.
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
import com.valmerix.R;

/**
 * Success panel (layout success_layout) with its one button.
 */
public final class SuccessLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button button;

    private SuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so a given parent can supply layout
        // parameters for the root. Attaching happens separately below. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.success_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static SuccessLayoutBinding bind(@NonNull View rootView) {
        Button button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        // The cast requires the inflated or passed root to be a LinearLayout.
        return new SuccessLayoutBinding((LinearLayout) rootView, button);
    }
}

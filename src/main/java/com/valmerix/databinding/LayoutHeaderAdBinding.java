/*
 * Binds the header ad layout to its single text view. Both inflate overloads end in bind, which
 * requires tvAdText and casts the root to LinearLayout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Subscription ad at the head of a tab (layout layout_header_ad): its text.
 */
public final class LayoutHeaderAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAdText;

    private LayoutHeaderAdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdText) {
        this.rootView = rootView;
        this.tvAdText = tvAdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, and any attaching happens afterwards through
        // addView. parent must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_header_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutHeaderAdBinding bind(@NonNull View rootView) {
        // Looked up directly and named in full on failure, so a layout without tvAdText fails at
        // binding time rather than later, when the text is set.
        TextView tvAdText = rootView.findViewById(R.id.tvAdText);
        if (tvAdText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvAdText));
        }
        return new LayoutHeaderAdBinding((LinearLayout) rootView, tvAdText);
    }
}

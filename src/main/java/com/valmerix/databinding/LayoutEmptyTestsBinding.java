/*
 * Binds the empty-test-list layout to its container and its message view. inflate inflates
 * detached and attaches only on request. bind checks llEmpty before tvEmpty and throws at the
 * first one that is absent.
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
 * Empty state of a test list (layout layout_empty_tests).
 */
public final class LayoutEmptyTestsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final TextView tvEmpty;
    // The whole empty state, shown or hidden as one.
    @NonNull
    public final LinearLayout emptyView;

    /**
     * emptyView is set to the same object as rootView, so changing the visibility of either
     * affects the whole layout. llEmpty is a separate child.
     */
    private LayoutEmptyTestsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.emptyView = rootView;
        this.llEmpty = llEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyTestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached first so that bind receives the layout's own root. With
        // attachToParent true, the root is then added to parent, which must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.layout_empty_tests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutEmptyTestsBinding bind(@NonNull View rootView) {
        // Each check throws on its own with its id written out, so a missing llEmpty is reported
        // before tvEmpty is ever looked up.
        LinearLayout llEmpty = rootView.findViewById(R.id.llEmpty);
        if (llEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llEmpty));
        }
        TextView tvEmpty = rootView.findViewById(R.id.tvEmpty);
        if (tvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvEmpty));
        }
        return new LayoutEmptyTestsBinding((LinearLayout) rootView, llEmpty, tvEmpty);
    }
}

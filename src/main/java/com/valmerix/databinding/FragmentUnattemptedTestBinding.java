/*
 * Binds the unattempted tests screen: a root LinearLayout, a header-ad sub-binding and the tests
 * RecyclerView. inflate inflates unattached, adds the root to the parent itself when
 * attachToParent is true, then delegates to bind. bind checks the two ids in order and builds the
 * header-ad binding from the view it finds.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Tests not attempted yet (layout fragment_unattempted_test): the header ad and the test list.
 */
public final class FragmentUnattemptedTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LayoutHeaderAdBinding layoutHeaderAd;
    @NonNull
    public final RecyclerView rvTests;

    private FragmentUnattemptedTestBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeaderAdBinding layoutHeaderAd,
                                           @NonNull RecyclerView rvTests) {
        this.rootView = rootView;
        this.layoutHeaderAd = layoutHeaderAd;
        this.rvTests = rvTests;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnattemptedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_unattempted_test, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static FragmentUnattemptedTestBinding bind(@NonNull View rootView) {
        // The header ad is checked first, so if both views are missing the message names
        // layoutHeaderAd.
        View headerAd = rootView.findViewById(R.id.layoutHeaderAd);
        if (headerAd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutHeaderAd));
        }
        RecyclerView rvTests = rootView.findViewById(R.id.rvTests);
        if (rvTests == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvTests));
        }
        // LayoutHeaderAdBinding.bind runs only after both views have been found.
        return new FragmentUnattemptedTestBinding((LinearLayout) rootView, LayoutHeaderAdBinding.bind(headerAd), rvTests);
    }
}

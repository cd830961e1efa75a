/*
 * Binds the test screen's root LinearLayout, its two filter labels, the test list and an included
 * empty-state sub-binding. inflate inflates unattached, adds the root to the parent when asked,
 * then calls bind. bind first checks that all four ids resolve and only then looks each one up
 * again to build the binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Tests of a sub-course (layout fragment_test): the attempted / not-attempted filters, the list
 * and its empty state.
 */
public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAttempted;
    @NonNull
    public final TextView tvNotAttempted;
    @NonNull
    public final RecyclerView rvTests;
    @NonNull
    public final LayoutEmptyTestsBinding layoutEmpty;
    // The same views under the names the test filter handlers use.
    @NonNull
    public final TextView tvUnattempted;
    @NonNull
    public final LayoutEmptyTestsBinding emptyLayout;

    private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAttempted, @NonNull TextView tvNotAttempted,
                                @NonNull RecyclerView rvTests, @NonNull LayoutEmptyTestsBinding layoutEmpty) {
        this.rootView = rootView;
        this.tvAttempted = tvAttempted;
        this.tvNotAttempted = tvNotAttempted;
        this.rvTests = rvTests;
        this.layoutEmpty = layoutEmpty;
        // Setting text or visibility through tvUnattempted also shows through tvNotAttempted,
        // because both fields point to one TextView; the same holds for emptyLayout and
        // layoutEmpty.
        this.tvUnattempted = tvNotAttempted;
        this.emptyLayout = layoutEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static FragmentTestBinding bind(@NonNull View rootView) {
        // The ids are checked in this order, so when several are missing the message names the
        // earliest, for example tvAttempted before rvTests.
        int[] ids = {R.id.tvAttempted, R.id.tvNotAttempted, R.id.rvTests, R.id.layoutEmpty};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // Each id is looked up a second time here; the loop above has already confirmed every one
        // resolves. The view found under layoutEmpty goes to LayoutEmptyTestsBinding.bind to build
        // the sub-binding.
        return new FragmentTestBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvAttempted),
                rootView.findViewById(R.id.tvNotAttempted), rootView.findViewById(R.id.rvTests),
                LayoutEmptyTestsBinding.bind(rootView.findViewById(R.id.layoutEmpty)));
    }
}

/*
 * Inflates the test result layout, then checks three child views in turn and builds the binding
 * only when all of them are non-null. inflate stops at the first null result and throws. The
 * private constructor just stores the views, and getRoot returns the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The test result screen (layout activity_test_result): the test's name, its score, and the pager
 * of result pages.
 */
public final class ActivityTestResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvResultSummary;
    @NonNull
    public final ViewPager viewPager;

    private ActivityTestResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvResultSummary, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvResultSummary = tvResultSummary;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached, so the caller
        // must attach it, for example with setContentView(binding.getRoot()).
        View root = inflater.inflate(LayoutIds.activity_test_result, null, false);
        // id is overwritten before each check. If tvTitle and tvResultSummary are found but
        // viewPager is null, id still holds ViewIds.viewPager at the throw, so the message names
        // that view.
        int id = ViewIds.tvTitle;
        TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, root);
        if (tvTitle != null) {
            id = ViewIds.tvResultSummary;
            TextView tvResultSummary = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvResultSummary != null) {
                id = ViewIds.viewPager;
                ViewPager viewPager = (ViewPager) com.facebook.internal.security.b.r(id, root);
                if (viewPager != null) {
                    // The root is cast without a check, so a layout whose top view is not a
                    // LinearLayout fails here with a ClassCastException.
                    return new ActivityTestResultBinding((LinearLayout) root, tvTitle, tvResultSummary, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

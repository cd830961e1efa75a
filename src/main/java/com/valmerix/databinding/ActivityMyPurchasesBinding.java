/*
 * Wraps the my-purchases layout for typed access. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind checks for the purchases list and the view-more button
 * before calling the private constructor. The constructor also binds an embedded row for the
 * superclass and looks up tvEmpty itself from the root.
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
 * My purchases screen (layout activity_my_purchases): the purchases list and its view-more button.
 */
public final class ActivityMyPurchasesBinding extends MyPurchasesBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvPurchases;
    @NonNull
    public final TextView viewMoreButton;
    // Shown when the user has no purchases.
    @NonNull
    public final TextView tvEmpty;

    private ActivityMyPurchasesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPurchases, @NonNull TextView viewMoreButton) {
        // super must run first in a Java constructor, so the row under ViewIds.emoneyRow is bound
        // before any of this object's own fields are assigned.
        super(EmoneyRowBinding.bind(rootView.findViewById(com.valmerix.ViewIds.emoneyRow)));
        this.rootView = rootView;
        this.rvPurchases = rvPurchases;
        this.viewMoreButton = viewMoreButton;
        this.tvEmpty = rootView.findViewById(R.id.tvEmpty);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
        // Attaching through the inflater would return parent instead.
        View root = inflater.inflate(R.layout.activity_my_purchases, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ActivityMyPurchasesBinding bind(@NonNull View rootView) {
        // The views are checked one at a time, so when both are missing the exception names
        // rvPurchases, the first one tried.
        RecyclerView rvPurchases = rootView.findViewById(R.id.rvPurchases);
        if (rvPurchases == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvPurchases));
        }
        TextView viewMoreButton = rootView.findViewById(R.id.viewMoreButton);
        if (viewMoreButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewMoreButton));
        }
        // The cast assumes the layout's root is a LinearLayout.
        return new ActivityMyPurchasesBinding((LinearLayout) rootView, rvPurchases, viewMoreButton);
    }
}

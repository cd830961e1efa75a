/*
 * Binds the search-results layout by inflating it without a parent and resolving five child ids
 * one after another in nested checks. The id variable is updated before each lookup. If any step
 * yields null, control falls out of the nesting to a single throw that names that id. The binding
 * is built through the private constructor only when all five views are found.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.util.CustomTabLayout;

/**
 * The search results screen (layout activity_search_result): back button and query on top, the
 * tab strip, the All tab's fragment container and the list shown for the other tabs.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBackButton;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final FrameLayout flSearchContainer;
    @NonNull
    public final RecyclerView rvViewAll;

    /**
     * Private, reached only from the innermost branch of inflate.
     */
    private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton,
            @NonNull TextView tvTitle, @NonNull CustomTabLayout tabLayout,
            @NonNull FrameLayout flSearchContainer, @NonNull RecyclerView rvViewAll) {
        this.rootView = rootView;
        this.ivBackButton = ivBackButton;
        this.tvTitle = tvTitle;
        this.tabLayout = tabLayout;
        this.flSearchContainer = flSearchContainer;
        this.rvViewAll = rvViewAll;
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
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_search_result, null, false);
        // id starts at the first lookup's id and advances with each step, and the throw at the
        // bottom reads it.
        int id = R.id.ivBackButton;
        ImageView ivBackButton = (ImageView) com.facebook.internal.security.b.r(id, root);
        if (ivBackButton != null) {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvTitle != null) {
                id = R.id.tabLayout;
                CustomTabLayout tabLayout = (CustomTabLayout) com.facebook.internal.security.b.r(id, root);
                if (tabLayout != null) {
                    id = R.id.flSearchContainer;
                    FrameLayout flSearchContainer = (FrameLayout) com.facebook.internal.security.b.r(id, root);
                    if (flSearchContainer != null) {
                        id = R.id.rvViewAll;
                        RecyclerView rvViewAll = (RecyclerView) com.facebook.internal.security.b.r(id, root);
                        if (rvViewAll != null) {
                            // Returning here is the only exit besides the throw below, and it
                            // needs root to be a LinearLayout.
                            return new ActivitySearchResultBinding((LinearLayout) root, ivBackButton, tvTitle,
                                    tabLayout, flSearchContainer, rvViewAll);
                        }
                    }
                }
            }
        }
        // Example: if tabLayout is missing, id was last set to R.id.tabLayout. The message names
        // it, and flSearchContainer and rvViewAll are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

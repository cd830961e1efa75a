/*
 * Binds the course list tab: a filter icon, an expandable category list, a section layout, two
 * RecyclerViews, two progress bars and two included sub-bindings. bind looks up each view in a
 * fixed order inside a labeled block and updates id before every lookup. A null lookup breaks out
 * of the block, and the code after it reports the id assigned last. The method returns only when
 * all nine lookups succeed, so reaching the code after the block always means a view was missing.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The course list tab (layout fragment_top_doubt): sub-categories, courses and the feed.
 */
public final class FragmentTopDoubtBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ExpandableListView categoryGroupListView;
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final RecyclerView categoryRecyclerView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LayoutProgressBinding layoutProgress;
    @NonNull
    public final PlaceholderBinding placeholder;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Public, so code outside bind may also assemble the binding from views it found itself; the
     * constructor checks none of its arguments.
     */
    public FragmentTopDoubtBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter, @NonNull ExpandableListView categoryGroupListView, @NonNull LinearLayout sectionLayout, @NonNull RecyclerView categoryRecyclerView, @NonNull ProgressBar loadingView, @NonNull ProgressBar progressBar, @NonNull LayoutProgressBinding layoutProgress, @NonNull PlaceholderBinding placeholder, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivFilter = ivFilter;
        this.categoryGroupListView = categoryGroupListView;
        this.sectionLayout = sectionLayout;
        this.categoryRecyclerView = categoryRecyclerView;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.layoutProgress = layoutProgress;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static FragmentTopDoubtBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. For example, if sectionLayout is null,
        // id is still ViewIds.sectionLayout when the block is left, and that is the name the
        // exception reports.
        int id = ViewIds.ivFilter;
        // Used only as a break target; leaving it by break skips the return at its end.
        missingId: {
            ImageView ivFilter = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivFilter == null) {
                break missingId;
            }
            id = ViewIds.categoryGroupListView;
            ExpandableListView categoryGroupListView = (ExpandableListView) com.facebook.internal.security.b.r(id, rootView);
            if (categoryGroupListView == null) {
                break missingId;
            }
            id = ViewIds.sectionLayout;
            LinearLayout sectionLayout = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (sectionLayout == null) {
                break missingId;
            }
            id = ViewIds.categoryRecyclerView;
            RecyclerView categoryRecyclerView = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (categoryRecyclerView == null) {
                break missingId;
            }
            id = ViewIds.loadingView;
            ProgressBar loadingView = (ProgressBar) com.facebook.internal.security.b.r(id, rootView);
            if (loadingView == null) {
                break missingId;
            }
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) com.facebook.internal.security.b.r(id, rootView);
            if (progressBar == null) {
                break missingId;
            }
            id = ViewIds.layoutProgress;
            View layoutProgressView = com.facebook.internal.security.b.r(id, rootView);
            if (layoutProgressView == null) {
                break missingId;
            }
            // The sub-binding is built as soon as its view is found, so LayoutProgressBinding.bind
            // runs even if placeholder or recyclerView later turns out to be missing.
            LayoutProgressBinding layoutProgress = LayoutProgressBinding.bind(layoutProgressView);
            id = ViewIds.placeholder;
            View placeholderView = com.facebook.internal.security.b.r(id, rootView);
            if (placeholderView == null) {
                break missingId;
            }
            // Built before recyclerView is checked, the same way as layoutProgress.
            PlaceholderBinding placeholder = PlaceholderBinding.bind(placeholderView);
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }
            // Casting rootView to LinearLayout throws ClassCastException if the root is of another
            // class.
            return new FragmentTopDoubtBinding((LinearLayout) rootView, ivFilter, categoryGroupListView, sectionLayout, categoryRecyclerView, loadingView, progressBar, layoutProgress, placeholder, recyclerView);
        }
        // Reached only through a break, with id still naming the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

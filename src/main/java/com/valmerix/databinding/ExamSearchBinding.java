/*
 * Binds an inflated exam_search panel to its search field, back and search icons, search
 * container, two result lists, overlay and two message texts. bind walks the nine ids in field
 * order, stops at the first id with no view and throws a NullPointerException built from that id's
 * resource name. Only when every view is present does it call the private constructor. The binding
 * keeps the root as given, whatever its type, and getRoot hands it back.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The search panel included in the join-course screen (layout exam_search).
 */
public final class ExamSearchBinding implements ViewBinding {
    /**
     * Kept as a plain View, with no cast in bind, so this panel's root may be any view type.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBackButton;
    @NonNull
    public final ImageView ivSearch2;
    @NonNull
    public final RelativeLayout rlSearchLayout;
    @NonNull
    public final RecyclerView rvSearchCategories;
    @NonNull
    public final RecyclerView rvSearchCourses;
    /**
     * The overlay is also a plain View with no cast, so any widget type under its id passes.
     */
    @NonNull
    public final View transOverlay;
    @NonNull
    public final TextView tvNoResults;
    @NonNull
    public final TextView tvSearchPrompt;

    private ExamSearchBinding(@NonNull View rootView, @NonNull EditText etSearch, @NonNull ImageView ivBackButton,
            @NonNull ImageView ivSearch2, @NonNull RelativeLayout rlSearchLayout, @NonNull RecyclerView rvSearchCategories,
            @NonNull RecyclerView rvSearchCourses, @NonNull View transOverlay, @NonNull TextView tvNoResults,
            @NonNull TextView tvSearchPrompt) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBackButton = ivBackButton;
        this.ivSearch2 = ivSearch2;
        this.rlSearchLayout = rlSearchLayout;
        this.rvSearchCategories = rvSearchCategories;
        this.rvSearchCourses = rvSearchCourses;
        this.transOverlay = transOverlay;
        this.tvNoResults = tvNoResults;
        this.tvSearchPrompt = tvSearchPrompt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated exam_search; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ExamSearchBinding bind(@NonNull View rootView) {
        // id is reassigned before each check and read after the labelled block, so the exception
        // names the id checked last; e.g. with the first six views present and no overlay, id
        // holds ViewIds.trans_overlay when the block breaks.
        int id = ViewIds.etSearch;
        missingId: {
            // Each result is cast to the field's type before the null check, so a view of the
            // wrong type under a known id fails here with ClassCastException, not with the
            // missing-view message.
            EditText etSearch = (EditText) com.facebook.internal.security.b.r(id, rootView);
            if (etSearch == null) {
                break missingId;
            }

            id = ViewIds.ivBackButton;
            ImageView ivBackButton = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivBackButton == null) {
                break missingId;
            }

            id = ViewIds.ivSearch2;
            ImageView ivSearch2 = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivSearch2 == null) {
                break missingId;
            }

            id = ViewIds.rlSearchLayout;
            RelativeLayout rlSearchLayout = (RelativeLayout) com.facebook.internal.security.b.r(id, rootView);
            if (rlSearchLayout == null) {
                break missingId;
            }

            id = ViewIds.rvSearchCategories;
            RecyclerView rvSearchCategories = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (rvSearchCategories == null) {
                break missingId;
            }

            id = ViewIds.rvSearchCourses;
            RecyclerView rvSearchCourses = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (rvSearchCourses == null) {
                break missingId;
            }

            id = ViewIds.trans_overlay;
            View transOverlay = com.facebook.internal.security.b.r(id, rootView);
            if (transOverlay == null) {
                break missingId;
            }

            id = ViewIds.tvNoResults;
            TextView tvNoResults = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvNoResults == null) {
                break missingId;
            }

            id = ViewIds.tvSearchPrompt;
            TextView tvSearchPrompt = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvSearchPrompt == null) {
                break missingId;
            }

            return new ExamSearchBinding(rootView, etSearch, ivBackButton, ivSearch2, rlSearchLayout,
                    rvSearchCategories, rvSearchCourses, transOverlay, tvNoResults, tvSearchPrompt);
        }
        // Reached only through a break, so id is always the one whose view was missing;
        // getResourceName turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds one chapter row's views: a CardView root and a CardView field, a next arrow, and name,
 * number and test-count texts. It has no inflate or bind method; the constructor stores what it is
 * given, and every field, the root included, is public.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * One numbered chapter row (layout item_subchapter3); the adapter looks the views up itself.
 */
public final class ItemSubchapterBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final TextView tvChapterName;
    @NonNull
    public final TextView tvChapterNumber;
    @NonNull
    public final TextView tvTestCount;

    /**
     * Two CardView arguments and then three TextView arguments are adjacent, so the argument order
     * must match the declarations.
     */
    public ItemSubchapterBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull ImageView ivNext,
            @NonNull TextView tvChapterName, @NonNull TextView tvChapterNumber, @NonNull TextView tvTestCount) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivNext = ivNext;
        this.tvChapterName = tvChapterName;
        this.tvChapterNumber = tvChapterNumber;
        this.tvTestCount = tvTestCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

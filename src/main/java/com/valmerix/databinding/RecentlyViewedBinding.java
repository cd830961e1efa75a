/*
 * Has the same shape as RecentlyViewedAllBinding without the view-all texts and vTop, plus an int.
 * It is built only through the public constructor from views the caller supplies; nothing here
 * looks views up or checks them.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's "continue where you left" list. Built by LearnFragmentBinding2 from its views.
 */
public final class RecentlyViewedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvRecentlyViewed;
    @NonNull
    public final TextView ttContinuew;
    @NonNull
    public final TextView ttDocsVids;
    @NonNull
    public final View vContinueWhereULeft;
    /**
     * Stored as passed; no method in this class reads it, and it is the only field that is not a
     * view.
     */
    public final int layoutId;

    public RecentlyViewedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRecentlyViewed, @NonNull TextView ttContinuew, @NonNull TextView ttDocsVids, @NonNull View vContinueWhereULeft, int layoutId) {
        this.rootView = rootView;
        this.rvRecentlyViewed = rvRecentlyViewed;
        this.ttContinuew = ttContinuew;
        this.ttDocsVids = ttDocsVids;
        this.vContinueWhereULeft = vContinueWhereULeft;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

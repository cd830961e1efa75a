/*
 * Groups the views of the recently viewed section: its list, two heading texts, two "view all"
 * texts and two plain views. Only the public constructor builds it, from views the caller already
 * has; this class looks nothing up and checks nothing, and getRoot hands back the ConstraintLayout
 * passed first.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's recently viewed list with its "view all" links. Built by LearnFragmentBinding2 from its views.
 */
public final class RecentlyViewedAllBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvRecentlyViewed;
    @NonNull
    public final TextView ttContinuew;
    @NonNull
    public final TextView ttDocsVids;
    @NonNull
    public final TextView tvViewAllRecent;
    /**
     * A second view-all text kept apart from tvViewAllRecent; each is passed in separately and
     * stored as given.
     */
    @NonNull
    public final TextView tvViewAllRecent1;
    @NonNull
    public final View vContinueWhereULeft;
    @NonNull
    public final View vTop;

    /**
     * Argument order matches field order; swapping two TextView arguments would compile but wire
     * the wrong views.
     */
    public RecentlyViewedAllBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRecentlyViewed, @NonNull TextView ttContinuew, @NonNull TextView ttDocsVids, @NonNull TextView tvViewAllRecent, @NonNull TextView tvViewAllRecent1, @NonNull View vContinueWhereULeft, @NonNull View vTop) {
        this.rootView = rootView;
        this.rvRecentlyViewed = rvRecentlyViewed;
        this.ttContinuew = ttContinuew;
        this.ttDocsVids = ttDocsVids;
        this.tvViewAllRecent = tvViewAllRecent;
        this.tvViewAllRecent1 = tvViewAllRecent1;
        this.vContinueWhereULeft = vContinueWhereULeft;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

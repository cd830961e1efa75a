/*
 * Holds typed references to the views of the older category banner, so callers reach them without
 * further lookups. The only way to build one is bind. It walks a fixed id array and passes each id
 * with the root to b.r. It stops with a NullPointerException at the first null result, and
 * otherwise casts the results by position into the private constructor. getRoot hands back the
 * root given to bind.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The older style of the category subscription banner (layout category_banner_old): three detail lines, the category image, a change-category link and a buy button.
 */
public final class CategoryBannerOldBinding implements ViewBinding {
    /**
     * The root as given to bind. It is cast to LinearLayout only after every view is found, so a
     * root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView cvInfinityOld;
    @NonNull
    public final LinearLayout llInfinityOld;
    @NonNull
    public final TextView tvCategoryDetail1;
    @NonNull
    public final TextView tvCategoryDetail2;
    @NonNull
    public final TextView tvCategoryDetail3;
    @NonNull
    public final ImageView ivCategory;
    @NonNull
    public final TextView tvUpdateFilter;
    @NonNull
    public final TextView btnBuy;

    private CategoryBannerOldBinding(@NonNull LinearLayout rootView, @NonNull CardView cvInfinityOld, @NonNull LinearLayout llInfinityOld, @NonNull TextView tvCategoryDetail1, @NonNull TextView tvCategoryDetail2, @NonNull TextView tvCategoryDetail3, @NonNull ImageView ivCategory, @NonNull TextView tvUpdateFilter, @NonNull TextView btnBuy) {
        this.rootView = rootView;
        this.cvInfinityOld = cvInfinityOld;
        this.llInfinityOld = llInfinityOld;
        this.tvCategoryDetail1 = tvCategoryDetail1;
        this.tvCategoryDetail2 = tvCategoryDetail2;
        this.tvCategoryDetail3 = tvCategoryDetail3;
        this.ivCategory = ivCategory;
        this.tvUpdateFilter = tvUpdateFilter;
        this.btnBuy = btnBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated banner; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static CategoryBannerOldBinding bind(@NonNull View rootView) {
        // The order here is the contract with the constructor call below: index 0 is the CardView,
        // index 5 the ImageView, and so on. Adding or moving an id means moving its cast to match.
        int[] ids = {ViewIds.cvInfinityOld, ViewIds.llInfinityOld, ViewIds.tvCategoryDetail1, ViewIds.tvCategoryDetail2, ViewIds.tvCategoryDetail3, ViewIds.ivCategory, ViewIds.tvUpdateFilter, ViewIds.btnBuy};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = com.facebook.internal.security.b.r(ids[i], rootView);
            if (views[i] == null) {
                // getResourceName turns the int id into its package:type/entry name, so the
                // message names the view rather than a bare number.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new CategoryBannerOldBinding((LinearLayout) rootView, (CardView) views[0], (LinearLayout) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (ImageView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}

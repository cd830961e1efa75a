/*
 * Holds one featured content card's views: the rounded icon image, the parent RelativeLayout and
 * the title text, with the CardView as root. It has no bind or inflate, so its public constructor,
 * taking views already found, is the only way in, and getRoot returns that CardView.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One featured item card (layout item_view_featured_content); the adapter looks the views up
 * itself.
 */
public final class FeaturedContentItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final RoundedImageView ivIconImage;
    @NonNull
    public final RelativeLayout rlParent;
    @NonNull
    public final TextView tvTitle;

    public FeaturedContentItemBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivIconImage,
            @NonNull RelativeLayout rlParent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIconImage = ivIconImage;
        this.rlParent = rlParent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds the four views of the home screen's top upgrade ad, two images and two texts, under a
 * RelativeLayout root. The constructor does no lookup and only stores references the caller has
 * already found, and HomeContentBinding exposes the result through one of its fields.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Top upgrade ad of the home screen (infinity_ad, included as infinity2).
 */
public final class InfinityAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivHideDialog2;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvAdMainText2;
    @NonNull
    public final TextView tvTimer2;

    /**
     * Arguments are stored as given, in declaration order.
     */
    public InfinityAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHideDialog2, @NonNull ImageView ivImage, @NonNull TextView tvAdMainText2, @NonNull TextView tvTimer2) {
        this.rootView = rootView;
        this.ivHideDialog2 = ivHideDialog2;
        this.ivImage = ivImage;
        this.tvAdMainText2 = tvAdMainText2;
        this.tvTimer2 = tvTimer2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of a wallet money offer block: a ConstraintLayout root, an image, four text
 * views and a top view. Its only constructor takes all seven views and stores them in final
 * fields, and getRoot hands back the ConstraintLayout so the caller can attach the block.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's wallet money offer. Built by LearnFragmentBinding2 from its views.
 */
public final class ValmerixMoneyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vTop;

    public ValmerixMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tv1, @NonNull TextView tv4, @NonNull TextView tvDays, @NonNull TextView tvTime, @NonNull View vTop) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tv1 = tv1;
        this.tv4 = tv4;
        this.tvDays = tvDays;
        this.tvTime = tvTime;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Groups the views of the failed-payment retry card: its bundle image, title and second text line.
 * The public constructor takes views a caller has already found, and getRoot returns the outer
 * RelativeLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Failed-payment retry card of the home screen (retry_failure, included as retryFailure).
 */
public final class RetryFailureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBundleImage;
    /**
     * A field separate from rootView; the constructor does not compare the two, so a caller may
     * pass distinct views or the same view for both.
     */
    @NonNull
    public final RelativeLayout retryFailure;
    @NonNull
    public final TextView tvBundleTitle;
    @NonNull
    public final TextView tvText2;

    public RetryFailureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBundleImage, @NonNull RelativeLayout retryFailure, @NonNull TextView tvBundleTitle, @NonNull TextView tvText2) {
        this.rootView = rootView;
        this.ivBundleImage = ivBundleImage;
        this.retryFailure = retryFailure;
        this.tvBundleTitle = tvBundleTitle;
        this.tvText2 = tvText2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

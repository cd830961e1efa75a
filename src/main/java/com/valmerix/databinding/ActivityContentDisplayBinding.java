/*
 * Binds activity_content_display to typed fields. inflate adds no parent and hands the root to
 * bind, which checks the back button, title, thumbnail, play text and retry block one after
 * another and wraps the retry block in its own LayoutRetryBinding. The first view that b.r gives
 * as null ends the sequence with a NullPointerException naming its id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for activity_content_display: the video screen with its toolbar, thumbnail and retry views.
 */
public final class ActivityContentDisplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivThumbnail;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final LayoutRetryBinding noInternetLayout;

    /**
     * Private, so bind is the only way in, and it passes each view only after its null check.
     */
    private ActivityContentDisplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivThumbnail, @NonNull TextView tvPlay, @NonNull LayoutRetryBinding noInternetLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivThumbnail = ivThumbnail;
        this.tvPlay = tvPlay;
        this.noInternetLayout = noInternetLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_content_display, null, false));
    }

    @NonNull
    public static ActivityContentDisplayBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that a break out of the labeled block leaves it naming
        // the view that failed; with tvPlay missing, id is R.id.tvPlay when control reaches the
        // throw.
        int id = R.id.ivBack;
        missingId: {
            ImageView ivBack = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ivThumbnail;
            ImageView ivThumbnail = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivThumbnail == null) {
                break missingId;
            }
            id = R.id.tvPlay;
            TextView tvPlay = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvPlay == null) {
                break missingId;
            }
            id = R.id.noInternetLayout;
            // Kept as a plain View because only its nested binding is stored; the null check comes
            // first, so LayoutRetryBinding.bind is called only with a non-null view.
            View noInternetLayoutView = com.facebook.internal.security.b.r(id, rootView);
            if (noInternetLayoutView == null) {
                break missingId;
            }
            LayoutRetryBinding noInternetLayout = LayoutRetryBinding.bind(noInternetLayoutView);
            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is another type.
            return new ActivityContentDisplayBinding((LinearLayout) rootView, ivBack, tvTitle, ivThumbnail, tvPlay, noInternetLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

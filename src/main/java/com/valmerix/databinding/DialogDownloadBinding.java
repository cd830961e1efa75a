/*
 * Wraps the dialog_download layout so callers reach its close image and its upgrade text without
 * doing their own lookups. inflate creates the layout with no parent and hands the root to bind.
 * bind checks closeButton and then upgradeButton, and either builds the holder or throws.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for dialog_download: the download notice with its upgrade and close buttons.
 */
public final class DialogDownloadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView upgradeButton;

    /**
     * Private, so instances come only from bind, after both views have passed their null checks.
     */
    private DialogDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton, @NonNull TextView upgradeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.upgradeButton = upgradeButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_download, null, false));
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        // id is updated before each check, so after a break it still holds the view that failed;
        // if closeButton is present but upgradeButton is not, the message names upgradeButton.
        int id = R.id.closeButton;
        missingId: {
            ImageView closeButton = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.upgradeButton;
            TextView upgradeButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (upgradeButton == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogDownloadBinding((RelativeLayout) rootView, closeButton, upgradeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

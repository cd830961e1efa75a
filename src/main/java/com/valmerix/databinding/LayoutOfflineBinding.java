/*
 * Wraps the offline block: a retry text and a progress bar. bind checks tvRetry and then
 * progressBar, and returns a binding only when both exist. Otherwise it throws with the id of the
 * view that was missing.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.ViewIds;

/**
 * The Learn tab's offline block (in layout fragment_learn): a retry action and its spinner.
 */
public final class LayoutOfflineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRetry;
    /**
     * Typed as ProgressBar, so bind's cast throws if the layout puts another kind of view under
     * this id.
     */
    @NonNull
    public final ProgressBar progressBar;

    private LayoutOfflineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRetry, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.tvRetry = tvRetry;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the block's root; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutOfflineBinding bind(@NonNull View rootView) {
        // If tvRetry is missing, the progressBar lookup is skipped and the message names tvRetry.
        // If only progressBar is missing, id has already moved on, so progressBar is named.
        int id = ViewIds.tvRetry;
        TextView tvRetry = (TextView) com.facebook.internal.security.b.r(id, rootView);
        if (tvRetry != null) {
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) com.facebook.internal.security.b.r(id, rootView);
            if (progressBar != null) {
                return new LayoutOfflineBinding((LinearLayout) rootView, tvRetry, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

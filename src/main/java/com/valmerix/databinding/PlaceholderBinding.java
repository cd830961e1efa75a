/*
 * Wraps an already inflated placeholder view and exposes five of its children as typed fields. The
 * constructor is private, so bind is the only way to build one; it checks the children in a fixed
 * order and either returns a full binding or throws. RecommendedCourseBinding calls bind on a
 * child it has found, so a child missing here also makes that inflate throw.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

/**
 * The loading / offline placeholder included in several screens (layout placeholder).
 */
public final class PlaceholderBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, unlike the public child fields.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout llNoInternet;
    @NonNull
    public final ProgressWheel progressWheel;
    @NonNull
    public final RelativeLayout rlPlaceholder;
    @NonNull
    public final TextView tvPlaceholder;
    @NonNull
    public final TextView tvTryAgain;

    private PlaceholderBinding(@NonNull View rootView, @NonNull LinearLayout llNoInternet, @NonNull ProgressWheel progressWheel,
            @NonNull RelativeLayout rlPlaceholder, @NonNull TextView tvPlaceholder, @NonNull TextView tvTryAgain) {
        this.rootView = rootView;
        this.llNoInternet = llNoInternet;
        this.progressWheel = progressWheel;
        this.rlPlaceholder = rlPlaceholder;
        this.tvPlaceholder = tvPlaceholder;
        this.tvTryAgain = tvTryAgain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated placeholder; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so when a step breaks out, the message at the end
        // names exactly that view; for example, if the progress wheel is absent, id was last set
        // to ViewIds.progress_wheel.
        int id = ViewIds.llNoInternet;
        // The labelled block gives every null check one shared exit; reaching its end means some
        // check failed, because the success path returns from inside.
        missingId: {
            LinearLayout llNoInternet = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llNoInternet == null) {
                break missingId;
            }

            id = ViewIds.progress_wheel;
            ProgressWheel progressWheel = (ProgressWheel) com.facebook.internal.security.b.r(id, rootView);
            if (progressWheel == null) {
                break missingId;
            }

            id = ViewIds.rlPlaceholder;
            RelativeLayout rlPlaceholder = (RelativeLayout) com.facebook.internal.security.b.r(id, rootView);
            if (rlPlaceholder == null) {
                break missingId;
            }

            id = ViewIds.tvPlaceholder;
            TextView tvPlaceholder = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvPlaceholder == null) {
                break missingId;
            }

            id = ViewIds.tvTryAgain;
            TextView tvTryAgain = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTryAgain == null) {
                break missingId;
            }

            return new PlaceholderBinding(rootView, llNoInternet, progressWheel, rlPlaceholder, tvPlaceholder, tvTryAgain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

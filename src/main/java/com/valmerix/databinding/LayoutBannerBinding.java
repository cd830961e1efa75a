/*
 * Wraps the one-line offer banner's root and its text view. inflate creates a detached tree with
 * no parent and passes it to bind. LayoutInfoBannerBinding calls bind directly for a banner that
 * is already inside its larger layout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for layout_banner: a one-line offer banner.
 */
public final class LayoutBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvBannerText;

    private LayoutBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBannerText) {
        this.rootView = rootView;
        this.tvBannerText = tvBannerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes have no container to resolve against.
        // Whoever adds the view then has to supply its layout parameters.
        return bind(inflater.inflate(R.layout.layout_banner, null, false));
    }

    @NonNull
    public static LayoutBannerBinding bind(@NonNull View rootView) {
        int id = R.id.tvBannerText;
        missingId: {
            TextView tvBannerText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvBannerText == null) {
                break missingId;
            }
            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new LayoutBannerBinding((LinearLayout) rootView, tvBannerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

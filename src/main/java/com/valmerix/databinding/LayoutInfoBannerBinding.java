/*
 * Wraps the info strip and nests a LayoutBannerBinding for the banner inside it. inflate creates
 * the strip with no parent. bind gets the banner's root by its id and hands it to
 * LayoutBannerBinding.bind, so a missing view can be reported at either level.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for layout_info_banner: the info strip that holds the offer banner.
 */
public final class LayoutInfoBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding rather than a view; its text is reached as banner.tvBannerText.
     */
    @NonNull
    public final LayoutBannerBinding banner;

    private LayoutInfoBannerBinding(@NonNull LinearLayout rootView, @NonNull LayoutBannerBinding banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_info_banner, null, false));
    }

    @NonNull
    public static LayoutInfoBannerBinding bind(@NonNull View rootView) {
        int id = R.id.banner;
        missingId: {
            View bannerView = com.facebook.internal.security.b.r(id, rootView);
            if (bannerView == null) {
                break missingId;
            }
            // If the banner's own tvBannerText is missing, LayoutBannerBinding.bind throws with
            // that id rather than with banner's, so the message shows which level failed.
            LayoutBannerBinding banner = LayoutBannerBinding.bind(bannerView);
            return new LayoutInfoBannerBinding((LinearLayout) rootView, banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

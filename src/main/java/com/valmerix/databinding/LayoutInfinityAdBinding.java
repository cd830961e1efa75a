/*
 * Gives typed access to the upgrade ad's title and subtitle. bind checks tvAdTitle and then
 * tvAdSubtitle, and builds the binding only when both exist. There is no inflate, so the root must
 * come from a layout that is already inflated.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Learn tab upgrade ad (layout layout_infinity_ad): its title and subtitle.
 */
public final class LayoutInfinityAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAdTitle;
    @NonNull
    public final TextView tvAdSubtitle;

    private LayoutInfinityAdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdTitle, @NonNull TextView tvAdSubtitle) {
        this.rootView = rootView;
        this.tvAdTitle = tvAdTitle;
        this.tvAdSubtitle = tvAdSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutInfinityAdBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so if the title is found and the subtitle is not,
        // the message names tvAdSubtitle.
        int id = R.id.tvAdTitle;
        TextView tvAdTitle = rootView.findViewById(id);
        if (tvAdTitle != null) {
            id = R.id.tvAdSubtitle;
            TextView tvAdSubtitle = rootView.findViewById(id);
            if (tvAdSubtitle != null) {
                // The root has to be a LinearLayout, or this cast throws ClassCastException.
                return new LayoutInfinityAdBinding((LinearLayout) rootView, tvAdTitle, tvAdSubtitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

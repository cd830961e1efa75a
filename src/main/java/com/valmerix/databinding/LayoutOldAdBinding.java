/*
 * Holds typed references to an ad block's LinearLayout root and its two TextViews, so callers do
 * not repeat lookups. The constructor is private, so bind is the only way to build an instance.
 * bind checks the text view first and the action label second.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Older Learn tab ad (layout layout_old_ad): its text and its action label.
 */
public final class LayoutOldAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAdText;
    @NonNull
    public final TextView tvAdAction;

    private LayoutOldAdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdText, @NonNull TextView tvAdAction) {
        this.rootView = rootView;
        this.tvAdText = tvAdText;
        this.tvAdAction = tvAdAction;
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
    public static LayoutOldAdBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so that on failure the throw below names the view that
        // was not found.
        int id = R.id.tvAdText;
        TextView tvAdText = rootView.findViewById(id);
        if (tvAdText != null) {
            id = R.id.tvAdAction;
            TextView tvAdAction = rootView.findViewById(id);
            if (tvAdAction != null) {
                // The root must itself be a LinearLayout; a root of any other type fails here with
                // a ClassCastException.
                return new LayoutOldAdBinding((LinearLayout) rootView, tvAdText, tvAdAction);
            }
        }
        // The label is also left unchecked when tvAdText is absent, because the nested ifs skip
        // it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * The Learn tab's featured-content block (llFeaturedContent in layout fragment_learn): the block
 * and its action button.
 */
public final class LayoutFeaturedContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView actionButton;

    private LayoutFeaturedContentBinding(@NonNull LinearLayout rootLayout, @NonNull TextView actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds the block's root; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutFeaturedContentBinding bind(@NonNull View rootView) {
        int id = R.id.btnFeaturedAction;
        TextView actionButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
        if (actionButton != null) {
            return new LayoutFeaturedContentBinding((LinearLayout) rootView, actionButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds an empty_state root, which must be a LinearLayout, to its image, title and two action
 * texts. bind checks the four ids in a fixed order inside a labelled block and builds the binding
 * only when all four are present. The constructor fills the primary fields and also three alias
 * fields that point at the same objects, so code using either set of names touches the same views.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The empty-state block (layout empty_state): a picture, a title and two action texts.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final TextView tvNoDataTitle;
    @NonNull
    public final TextView tvButton;
    @NonNull
    public final TextView actionButton;

    // Other names the analysis screen's code uses for the root, the title and the action.
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView tvEmptyTitle;
    @NonNull
    public final TextView tvEmptyAction;

    public EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData, @NonNull TextView tvNoDataTitle, @NonNull TextView tvButton, @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.tvNoDataTitle = tvNoDataTitle;
        this.tvButton = tvButton;
        this.actionButton = actionButton;
        // The aliases share the objects above: container is the root, tvEmptyTitle is the title
        // and tvEmptyAction is actionButton, not tvButton, so text set through one name shows
        // through the other.
        this.container = rootView;
        this.tvEmptyTitle = tvNoDataTitle;
        this.tvEmptyAction = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so when the block is left early it names the first
        // missing view; e.g. if ivNoData is present but tvNoDataTitle is not, id equals
        // ViewIds.tvNoDataTitle at the break.
        int id = ViewIds.ivNoData;
        missingId: {
            ImageView ivNoData = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivNoData == null) {
                break missingId;
            }
            id = ViewIds.tvNoDataTitle;
            TextView tvNoDataTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvNoDataTitle == null) {
                break missingId;
            }
            id = ViewIds.tvButton;
            TextView tvButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvButton == null) {
                break missingId;
            }
            id = ViewIds.actionButton;
            TextView actionButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (actionButton == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout; any other root type fails this cast with
            // ClassCastException instead of the missing-view exception.
            return new EmptyStateBinding((LinearLayout) rootView, ivNoData, tvNoDataTitle, tvButton, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

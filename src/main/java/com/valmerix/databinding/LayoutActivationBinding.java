/*
 * Gives typed access to the activation block. bind checks for the block container and then its two
 * text views, in that order, and wraps them together with the root. Only bind creates instances,
 * so every field refers to a view that was present.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Learn tab activation block (layout layout_activation): llActivated holds the congratulation
 * and its message.
 */
public final class LayoutActivationBinding implements ViewBinding {
    /**
     * Private, unlike the child fields; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llActivated;
    @NonNull
    public final TextView tvCongrats;
    @NonNull
    public final TextView tvMessage;

    private LayoutActivationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llActivated,
            @NonNull TextView tvCongrats, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.llActivated = llActivated;
        this.tvCongrats = tvCongrats;
        this.tvMessage = tvMessage;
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
    public static LayoutActivationBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the nested checks fall through, the throw
        // names the view that was missing. With llActivated present and tvCongrats absent, the
        // message names tvCongrats.
        int id = R.id.llActivated;
        LinearLayout llActivated = rootView.findViewById(id);
        if (llActivated != null) {
            id = R.id.tvCongrats;
            TextView tvCongrats = rootView.findViewById(id);
            if (tvCongrats != null) {
                id = R.id.tvMessage;
                TextView tvMessage = rootView.findViewById(id);
                if (tvMessage != null) {
                    // The root itself must be a LinearLayout, or the cast throws.
                    return new LayoutActivationBinding((LinearLayout) rootView, llActivated, tvCongrats, tvMessage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

/*
 * Binds the offline placeholder: bind finds the action text and the content card under a
 * LinearLayout root and only then calls the private constructor, so every binding it returns holds
 * both views.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The offline placeholder (layout offline_placeholder): a retry action and a card that opens the
 * offline content.
 */
public final class OfflinePlaceholderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final CardView offlineContentCard;

    /**
     * Private, so bind is the only way to build the binding and its checks always run first.
     */
    private OfflinePlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton,
            @NonNull CardView offlineContentCard) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.offlineContentCard = offlineContentCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated placeholder; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static OfflinePlaceholderBinding bind(@NonNull View rootView) {
        // The action button is checked first; if it is missing, id still names it when the throw
        // is reached and the card is never looked up.
        int id = ViewIds.actionButton;
        TextView actionButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
        if (actionButton != null) {
            id = ViewIds.offlineContentCard;
            CardView offlineContentCard = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (offlineContentCard != null) {
                // The root must be a LinearLayout for this cast to succeed, or ClassCastException
                // is thrown.
                return new OfflinePlaceholderBinding((LinearLayout) rootView, actionButton, offlineContentCard);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

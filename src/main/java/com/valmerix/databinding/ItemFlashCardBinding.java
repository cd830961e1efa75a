/*
 * Binds one flash-card page: question and answer texts plus next, view-again and back-to-course
 * controls, all TextViews in a LinearLayout root. The inflate overloads attach the page to the
 * parent only on request and pass the root to bind, which resolves the five views in a fixed order
 * and stops at the first one missing. The root and every child are public final fields that
 * callers use directly.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * One flash-card page (layout item_flash_card).
 */
public final class ItemFlashCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvViewAgain;
    @NonNull
    public final TextView tvBackToCourse;

    /**
     * This constructor is public, so a caller that already holds the views can build the binding
     * directly without bind's checks.
     */
    public ItemFlashCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuestion, @NonNull TextView tvAnswer, @NonNull TextView tvNext, @NonNull TextView tvViewAgain, @NonNull TextView tvBackToCourse) {
        this.rootView = rootView;
        this.tvQuestion = tvQuestion;
        this.tvAnswer = tvAnswer;
        this.tvNext = tvNext;
        this.tvViewAgain = tvViewAgain;
        this.tvBackToCourse = tvBackToCourse;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlashCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The page is inflated unattached so bind receives its root rather than the parent; the
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_flash_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static ItemFlashCardBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. Breaking out of the labeled block
        // leaves it on the view that was not found, and the code after the block turns it into
        // that view's resource name.
        int id = ViewIds.tvQuestion;
        missingId: {
            TextView tvQuestion = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvQuestion == null) {
                break missingId;
            }
            id = ViewIds.tvAnswer;
            TextView tvAnswer = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvAnswer == null) {
                break missingId;
            }
            // For example, if tvNext and tvBackToCourse are both absent, the break at tvNext comes
            // first, so only tvNext's name appears in the message.
            id = ViewIds.tvNext;
            TextView tvNext = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvNext == null) {
                break missingId;
            }
            id = ViewIds.tvViewAgain;
            TextView tvViewAgain = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvViewAgain == null) {
                break missingId;
            }
            id = ViewIds.tvBackToCourse;
            TextView tvBackToCourse = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvBackToCourse == null) {
                break missingId;
            }
            // Reached only when all five lookups returned views; the root must be a LinearLayout
            // for this cast.
            return new ItemFlashCardBinding((LinearLayout) rootView, tvQuestion, tvAnswer, tvNext, tvViewAgain, tvBackToCourse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

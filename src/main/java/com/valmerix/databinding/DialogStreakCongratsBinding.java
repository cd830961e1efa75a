/*
 * Binds the dialog_streak_congrats layout: tvTitle, tvCountLabel, tvCount, tvMessage and tvOkay
 * under a LinearLayout root. Both inflate overloads end in bind, which checks the five texts in
 * that order and builds the binding only when all are present. Unlike most bindings here, the
 * constructor and rootView are public. So a binding can also be built directly from views the
 * caller supplies, without any of bind's checks.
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
 * The badge congratulations sheet of the streak screen (layout dialog_streak_congrats).
 */
public final class DialogStreakCongratsBinding implements ViewBinding {
    /**
     * Public, so callers can reach the root as a LinearLayout directly, while getRoot returns it
     * typed only as View.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvCountLabel;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvOkay;

    /**
     * Public; callers who use it skip bind's null checks and pass in views as they are.
     */
    public DialogStreakCongratsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvCountLabel, @NonNull TextView tvCount, @NonNull TextView tvMessage, @NonNull TextView tvOkay) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvCountLabel = tvCountLabel;
        this.tvCount = tvCount;
        this.tvMessage = tvMessage;
        this.tvOkay = tvOkay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStreakCongratsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStreakCongratsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added to parent below only when asked; a true
        // flag with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.dialog_streak_congrats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static DialogStreakCongratsBinding bind(@NonNull View rootView) {
        // id is reassigned before each check, so a break leaves it on the missing view; with
        // tvCount absent, tvTitle and tvCountLabel are found and the exception names tvCount.
        int id = ViewIds.tvTitle;
        missingId: {
            TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = ViewIds.tvCountLabel;
            TextView tvCountLabel = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvCountLabel == null) {
                break missingId;
            }
            id = ViewIds.tvCount;
            TextView tvCount = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvCount == null) {
                break missingId;
            }
            id = ViewIds.tvMessage;
            TextView tvMessage = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMessage == null) {
                break missingId;
            }
            id = ViewIds.tvOkay;
            TextView tvOkay = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOkay == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new DialogStreakCongratsBinding((LinearLayout) rootView, tvTitle, tvCountLabel, tvCount, tvMessage, tvOkay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_notification_permission layout, taking its ids from LayoutIds and ViewIds
 * rather than R. inflate creates the layout with no parent and passes it to bind. bind checks
 * tvMessage, tvNotNow, tvTitle and tvTurnOn in that order, and builds the binding only when all
 * four are present.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Notification permission sheet (dialog_notification_permission).
 */
public final class DialogNotificationPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvNotNow;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTurnOn;

    /**
     * Private; bind is its only caller, so every field holds a view that passed its null check.
     */
    private DialogNotificationPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull TextView tvNotNow, @NonNull TextView tvTitle, @NonNull TextView tvTurnOn) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvNotNow = tvNotNow;
        this.tvTitle = tvTitle;
        this.tvTurnOn = tvTurnOn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout parameters for the root from a
        // container.
        return bind(inflater.inflate(LayoutIds.dialog_notification_permission, null, false));
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
        // id moves forward before each check, so on a break it names the failing view; with
        // tvTitle absent, the message names tvTitle and tvTurnOn is never checked.
        int id = ViewIds.tvMessage;
        missingId: {
            TextView tvMessage = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMessage == null) {
                break missingId;
            }
            id = ViewIds.tvNotNow;
            TextView tvNotNow = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvNotNow == null) {
                break missingId;
            }
            id = ViewIds.tvTitle;
            TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = ViewIds.tvTurnOn;
            TextView tvTurnOn = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTurnOn == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here.
            return new DialogNotificationPermissionBinding((LinearLayout) rootView, tvMessage, tvNotNow, tvTitle, tvTurnOn);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates activity_error and checks its message, code and retry views in that order, building the
 * binding only when all three are found; the retry control is typed as a TextView, not a Button.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * The error screen (layout activity_error).
 */
public final class ActivityErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvErrorCode;
    @NonNull
    public final TextView btnRetry;

    /**
     * Private; inflate is its only entry, and it passes the views only after each one's null
     * check.
     */
    private ActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvErrorMessage,
                                 @NonNull TextView tvErrorCode, @NonNull TextView btnRetry) {
        this.rootView = rootView;
        this.tvErrorMessage = tvErrorMessage;
        this.tvErrorCode = tvErrorCode;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_error, null, false);
        // id is updated before each lookup, so with tvErrorCode absent the break leaves id as
        // R.id.tvErrorCode and the message names it, not tvErrorMessage.
        int id = R.id.tvErrorMessage;
        missingId: {
            TextView tvErrorMessage = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvErrorMessage == null) break missingId;
            id = R.id.tvErrorCode;
            TextView tvErrorCode = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvErrorCode == null) break missingId;
            id = R.id.btnRetry;
            TextView btnRetry = (TextView) com.facebook.internal.security.b.r(id, root);
            if (btnRetry == null) break missingId;
            // The root is cast to LinearLayout; a layout whose top view is another type throws
            // ClassCastException here.
            return new ActivityErrorBinding((LinearLayout) root, tvErrorMessage, tvErrorCode, btnRetry);
        }
        // getResourceName gives the last id tried in package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

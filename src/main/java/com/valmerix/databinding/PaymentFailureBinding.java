/*
 * Binds the payment failure view's RelativeLayout root and its message text; bind checks the text
 * before calling the private constructor, so every binding it returns holds it.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.ViewIds;

/**
 * Payment failure view of the home screen (payment_failure, included as paymentFailure).
 */
public final class PaymentFailureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvFailureMessage;

    /**
     * Private, so only bind can build the binding.
     */
    private PaymentFailureBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFailureMessage) {
        this.rootView = rootView;
        this.tvFailureMessage = tvFailureMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static PaymentFailureBinding bind(@NonNull View rootView) {
        int id = ViewIds.tvFailureMessage;
        missingId: {
            // A null result breaks out of the block, and the exception then names
            // tvFailureMessage.
            TextView tvFailureMessage = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvFailureMessage == null) {
                break missingId;
            }
            // The root must be a RelativeLayout; any other type throws ClassCastException here.
            return new PaymentFailureBinding((RelativeLayout) rootView, tvFailureMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

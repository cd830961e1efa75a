/*
 * Binds the payment success view's RelativeLayout root and its message text; the private
 * constructor runs only after bind has found the text.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.ViewIds;

/**
 * Payment success view of the home screen (payment_success, included as paymentSuccess).
 */
public final class PaymentSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvSuccessMessage;

    /**
     * Private, so the null check in bind always comes before construction.
     */
    private PaymentSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSuccessMessage) {
        this.rootView = rootView;
        this.tvSuccessMessage = tvSuccessMessage;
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
    public static PaymentSuccessBinding bind(@NonNull View rootView) {
        int id = ViewIds.tvSuccessMessage;
        missingId: {
            // On a null result control leaves the block, and the exception names tvSuccessMessage.
            TextView tvSuccessMessage = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvSuccessMessage == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout throws ClassCastException here instead.
            return new PaymentSuccessBinding((RelativeLayout) rootView, tvSuccessMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

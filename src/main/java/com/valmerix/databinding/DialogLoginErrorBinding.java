/*
 * Binds the dialog_login_error layout and exposes its root as a public field alongside tvMessage,
 * tvTryEmail and tvTryPhone. inflate does the whole job with no separate bind. It inflates with no
 * parent, checks the three views in order, and builds the binding or throws.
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
 * The sign-in failure dialog (layout dialog_login_error).
 */
public final class DialogLoginErrorBinding implements ViewBinding {
    /**
     * Public here, so callers may read root directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTryEmail;
    @NonNull
    public final TextView tvTryPhone;

    private DialogLoginErrorBinding(@NonNull LinearLayout root, @NonNull TextView tvMessage,
                                    @NonNull TextView tvTryEmail, @NonNull TextView tvTryPhone) {
        this.root = root;
        this.tvMessage = tvMessage;
        this.tvTryEmail = tvTryEmail;
        this.tvTryPhone = tvTryPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DialogLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_login_error, null, false);
        // id tracks the view being checked, and a break leaves it on the failed one; so a missing
        // tvTryEmail is reported even though tvMessage was found.
        int id = R.id.tvMessage;
        missingId: {
            TextView tvMessage = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvMessage == null) break missingId;
            id = R.id.tvTryEmail;
            TextView tvTryEmail = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvTryEmail == null) break missingId;
            id = R.id.tvTryPhone;
            TextView tvTryPhone = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvTryPhone == null) break missingId;
            // The inflated root must be a LinearLayout, or ClassCastException is thrown.
            return new DialogLoginErrorBinding((LinearLayout) root, tvMessage, tvTryEmail, tvTryPhone);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_invalid_code layout: a LinearLayout root with messageText and okButton. The
 * inflate overloads feed bind, which checks messageText before okButton. It either returns a
 * complete binding or throws NullPointerException naming the first absent id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * A code that could not be applied.
 */
public final class DialogInvalidCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button okButton;

    /**
     * Only bind constructs it, so both fields are set only after their checks.
     */
    private DialogInvalidCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull Button okButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInvalidCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInvalidCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and attached by hand only when asked; when the flag
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_invalid_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogInvalidCodeBinding bind(@NonNull View rootView) {
        // id is set before each check, so on a break it holds the id that failed; for example, if
        // messageText is present but okButton is missing, the exception names okButton.
        int id;
        missingId: {
            id = R.id.messageText;
            // The result of b.r is cast to TextView, and a null result breaks out to the throw
            // below.
            TextView messageText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.okButton;
            Button okButton = (Button) com.facebook.internal.security.b.r(id, rootView);
            if (okButton == null) {
                break missingId;
            }

            return new DialogInvalidCodeBinding((LinearLayout) rootView, messageText, okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the limit notice with typed references to its container, title, message and two buttons.
 * inflate creates it with no parent and calls bind. bind checks the five views in declaration
 * order and throws at the first one absent, so a binding exists only once all five are found. Text
 * and click handlers are left to the caller.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for layout_limit_popup: the daily content limit notice with its two buttons.
 */
public final class LayoutLimitPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * An inner container, distinct from rootView, which is private and reached through getRoot.
     */
    @NonNull
    public final LinearLayout limitContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    /**
     * Both buttons are typed as Button, so bind's casts throw if the layout puts another kind of
     * view under these ids.
     */
    @NonNull
    public final Button btnAction;
    @NonNull
    public final Button btnSecondary;

    private LayoutLimitPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout limitContainer, @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull Button btnAction, @NonNull Button btnSecondary) {
        this.rootView = rootView;
        this.limitContainer = limitContainer;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnAction = btnAction;
        this.btnSecondary = btnSecondary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLimitPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not applied, so whoever shows this
        // view supplies its layout parameters.
        return bind(inflater.inflate(R.layout.layout_limit_popup, null, false));
    }

    @NonNull
    public static LayoutLimitPopupBinding bind(@NonNull View rootView) {
        int id = R.id.limitContainer;
        // Each step sets id before trying its view, so a break reports that view. With the
        // container, title and message found and btnAction missing, the message names btnAction
        // and btnSecondary is never checked.
        missingId: {
            LinearLayout limitContainer = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (limitContainer == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.btnAction;
            Button btnAction = (Button) com.facebook.internal.security.b.r(id, rootView);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.btnSecondary;
            Button btnSecondary = (Button) com.facebook.internal.security.b.r(id, rootView);
            if (btnSecondary == null) {
                break missingId;
            }
            return new LayoutLimitPopupBinding((LinearLayout) rootView, limitContainer, tvTitle, tvMessage, btnAction, btnSecondary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_share layout: tvShareText and the llShare and llWhatsApp containers under a
 * RelativeLayout root. inflate creates the layout with no parent and passes it to bind. bind
 * checks llShare, llWhatsApp and tvShareText in turn, and builds the binding or throws.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for dialog_share: the share text and the two share choices.
 */
public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llWhatsApp;
    @NonNull
    public final TextView tvShareText;

    /**
     * Private, so instances come only from bind.
     */
    private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llShare,
            @NonNull LinearLayout llWhatsApp, @NonNull TextView tvShareText) {
        this.rootView = rootView;
        this.llShare = llShare;
        this.llWhatsApp = llWhatsApp;
        this.tvShareText = tvShareText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_share, null, false));
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // id is moved before each check, so after a break it names the failing view; for example,
        // llWhatsApp when llShare exists but llWhatsApp does not.
        int id = R.id.llShare;
        missingId: {
            LinearLayout llShare = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llShare == null) {
                break missingId;
            }
            id = R.id.llWhatsApp;
            // Cast to LinearLayout; a different view type under this id throws ClassCastException.
            LinearLayout llWhatsApp = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llWhatsApp == null) {
                break missingId;
            }
            id = R.id.tvShareText;
            TextView tvShareText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvShareText == null) {
                break missingId;
            }
            // The root must be a RelativeLayout here, unlike the LinearLayout roots of most other
            // dialogs in this package.
            return new DialogShareBinding((RelativeLayout) rootView, llShare, llWhatsApp, tvShareText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a retry block: a Button, a ProgressWheel and a status TextView under a LinearLayout root.
 * inflate creates the layout and passes it to bind. bind checks the three ids in order and throws
 * at the first one that yields null.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.util.ProgressWheel;
import com.valmerix.R;

/**
 * Binding for layout_retry: the retry button shown when content could not load, with its spinner.
 */
public final class LayoutRetryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final ProgressWheel progressWheel;
    // Status line shown while a load is tried again.
    @NonNull
    public final TextView statusText;

    private LayoutRetryBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry, @NonNull ProgressWheel progressWheel, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.progressWheel = progressWheel;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated detached, and its layout params are not built
        // for any parent. The caller must add getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.layout_retry, null, false));
    }

    @NonNull
    public static LayoutRetryBinding bind(@NonNull View rootView) {
        // The lookup order is btnRetry, progressWheel, statusText, and id tracks the current one
        // for the error message.
        int id = R.id.btnRetry;
        missingId: {
            Button btnRetry = (Button) com.facebook.internal.security.b.r(id, rootView);
            if (btnRetry == null) {
                // A missing button aborts before the spinner or the status line are checked.
                break missingId;
            }
            id = R.id.progressWheel;
            ProgressWheel progressWheel = (ProgressWheel) com.facebook.internal.security.b.r(id, rootView);
            if (progressWheel == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (statusText == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws a ClassCastException.
            return new LayoutRetryBinding((LinearLayout) rootView, btnRetry, progressWheel, statusText);
        }
        // Resolves the failed id into its resource name so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

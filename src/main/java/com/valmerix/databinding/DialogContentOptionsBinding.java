/*
 * Binds the share and report entries of the video options sheet. Both inflate overloads inflate
 * with attachToRoot false, attach to parent only on request, and delegate to bind. bind looks each
 * id up with findViewById in order and throws NullPointerException naming the first one missing,
 * so tvReport is never checked when tvShare is absent.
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
import com.valmerix.R;

/**
 * Options sheet of the video screen (layout dialog_content_options): share, report a problem.
 */
public final class DialogContentOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvReport;

    private DialogContentOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShare, @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.tvShare = tvShare;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the inflated root as the value
        // passed to bind; inflate with attachToRoot true would return parent.
        View root = inflater.inflate(R.layout.dialog_content_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DialogContentOptionsBinding bind(@NonNull View rootView) {
        TextView tvShare = rootView.findViewById(R.id.tvShare);
        if (tvShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvShare));
        }
        TextView tvReport = rootView.findViewById(R.id.tvReport);
        if (tvReport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvReport));
        }
        // The root is cast to LinearLayout only after both lookups, so a root of another type
        // fails with ClassCastException.
        return new DialogContentOptionsBinding((LinearLayout) rootView, tvShare, tvReport);
    }
}

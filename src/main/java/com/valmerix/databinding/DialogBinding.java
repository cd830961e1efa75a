/*
 * Binds the text size sheet. Both inflate overloads inflate with attachToRoot false and delegate
 * to bind, which requires textSizeSeekBar and throws NullPointerException naming its id if absent.
 * The private constructor then looks up the two text buttons with findViewById without any check,
 * so either may be null when the layout lacks it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Text size sheet of the document screen (layout dialog): the size seek bar.
 */
public final class DialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SeekBar textSizeSeekBar;
    // The smaller and larger text buttons.
    public final TextView tvTextSmaller;
    public final TextView tvTextLarger;

    /**
     * Only the seek bar is passed in. The two buttons are found here from rootView, after bind has
     * already confirmed the seek bar.
     */
    private DialogBinding(@NonNull LinearLayout rootView, @NonNull SeekBar textSizeSeekBar) {
        this.rootView = rootView;
        this.textSizeSeekBar = textSizeSeekBar;
        this.tvTextSmaller = rootView.findViewById(R.id.tvTextSmaller);
        this.tvTextLarger = rootView.findViewById(R.id.tvTextLarger);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root, not parent; attaching
        // happens afterwards through addView.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        SeekBar textSizeSeekBar = rootView.findViewById(R.id.textSizeSeekBar);
        if (textSizeSeekBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textSizeSeekBar));
        }
        return new DialogBinding((LinearLayout) rootView, textSizeSeekBar);
    }
}

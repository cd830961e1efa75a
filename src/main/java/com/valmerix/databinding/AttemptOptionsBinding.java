/*
 * Inflates the attempt_options layout with no parent and pairs its root with its radio choices and
 * the attempt-now label. The private constructor makes the static inflate the only way to build
 * one. It checks each required id in a fixed order and either returns a complete binding or
 * throws, naming the first id whose view came back null.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for attempt_options: the ways to attempt a chapter's tests again.
 */
public final class AttemptOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton rbDynamicTest;
    @NonNull
    public final RadioButton rbFirstOption;
    @NonNull
    public final RadioButton rbSecondOption;
    @NonNull
    public final RadioButton rbThirdOption;
    @NonNull
    public final TextView tvAttemptNow;

    private AttemptOptionsBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbDynamicTest,
            @NonNull RadioButton rbFirstOption, @NonNull RadioButton rbSecondOption,
            @NonNull RadioButton rbThirdOption, @NonNull TextView tvAttemptNow) {
        this.rootView = rootView;
        this.rbDynamicTest = rbDynamicTest;
        this.rbFirstOption = rbFirstOption;
        this.rbSecondOption = rbSecondOption;
        this.rbThirdOption = rbThirdOption;
        this.tvAttemptNow = tvAttemptNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttemptOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached; the caller must attach it itself.
        View rootView = inflater.inflate(R.layout.attempt_options, null, false);
        // id always holds the id being checked, so a failed check leaves it naming that view; for
        // example, a null rbSecondOption exits with id equal to R.id.rbSecondOption.
        int id = R.id.rbDynamicTest;
        // Breaking out of this labelled block skips the return and falls through to the throw;
        // only a run where all five views are non-null reaches the constructor.
        missingId: {
            RadioButton rbDynamicTest = (RadioButton) com.facebook.internal.security.b.r(id, rootView);
            if (rbDynamicTest == null) {
                break missingId;
            }
            id = R.id.rbFirstOption;
            RadioButton rbFirstOption = (RadioButton) com.facebook.internal.security.b.r(id, rootView);
            if (rbFirstOption == null) {
                break missingId;
            }
            id = R.id.rbSecondOption;
            RadioButton rbSecondOption = (RadioButton) com.facebook.internal.security.b.r(id, rootView);
            if (rbSecondOption == null) {
                break missingId;
            }
            id = R.id.rbThirdOption;
            RadioButton rbThirdOption = (RadioButton) com.facebook.internal.security.b.r(id, rootView);
            if (rbThirdOption == null) {
                break missingId;
            }
            id = R.id.tvAttemptNow;
            TextView tvAttemptNow = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvAttemptNow == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a LinearLayout; otherwise a
            // ClassCastException is raised here.
            return new AttemptOptionsBinding((LinearLayout) rootView, rbDynamicTest, rbFirstOption, rbSecondOption,
                    rbThirdOption, tvAttemptNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

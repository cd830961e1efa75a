/*
 * Holds the views of the study-time block: a progress bar and a text inside a LinearLayout root,
 * which is also exposed as llStudyTime. bind checks the two child views in turn and only then
 * calls the private constructor, so every binding it returns has both.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.ViewIds;

/**
 * Today's study time in the Learn tab (in layout fragment_learn), shown until a streak runs.
 */
public final class LayoutStudyTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llStudyTime;
    @NonNull
    public final ProgressBar progressStudyTime;
    @NonNull
    public final TextView tvStudyTime;

    private LayoutStudyTimeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressStudyTime, @NonNull TextView tvStudyTime) {
        this.rootView = rootView;
        // llStudyTime and rootView are the same object, so anything done through one shows in the
        // other, and getRoot returns it too.
        this.llStudyTime = rootView;
        this.progressStudyTime = progressStudyTime;
        this.tvStudyTime = tvStudyTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the block's root; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutStudyTimeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it still holds the id of the
        // view that came back null; with the bar found but the text missing, the message names
        // tvStudyTime.
        int id = ViewIds.progressStudyTime;
        ProgressBar progressStudyTime = (ProgressBar) com.facebook.internal.security.b.r(id, rootView);
        if (progressStudyTime != null) {
            id = ViewIds.tvStudyTime;
            TextView tvStudyTime = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvStudyTime != null) {
                // The root itself must be a LinearLayout, or this cast throws ClassCastException
                // instead of the NullPointerException below.
                return new LayoutStudyTimeBinding((LinearLayout) rootView, progressStudyTime, tvStudyTime);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

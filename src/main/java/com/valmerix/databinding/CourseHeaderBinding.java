package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The header above the recommended course list (layout course_header): the ad text line.
 */
public final class CourseHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView adText;

    private CourseHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView adText) {
        this.rootView = rootView;
        this.adText = adText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated header; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static CourseHeaderBinding bind(@NonNull View rootView) {
        int id = ViewIds.adText;
        TextView adText = (TextView) com.facebook.internal.security.b.r(id, rootView);
        if (adText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CourseHeaderBinding((LinearLayout) rootView, adText);
    }
}

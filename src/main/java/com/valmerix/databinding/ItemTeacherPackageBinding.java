/*
 * Wraps an inflated teacher-package row so callers reach its rounded image and title through final
 * fields instead of repeated lookups. inflate builds the view tree from the layout and passes it
 * to bind. bind checks both child views in turn and either builds the binding or throws, so a
 * binding never holds a null view.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmerix.R;

/**
 * Binding for item_teacher_package.xml: a teacher's package row.
 */
public final class ItemTeacherPackageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final TextView titleView;

    /**
     * Private, so every instance comes from bind, which has already confirmed that both views
     * exist.
     */
    private ItemTeacherPackageBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView imageView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated for parent without attaching to it, as a list row.
     */
    @NonNull
    public static ItemTeacherPackageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent is passed so the root's layout attributes are resolved against it, while false
        // leaves adding the row to the caller.
        return bind(inflater.inflate(R.layout.item_teacher_package, parent, false));
    }

    @NonNull
    public static ItemTeacherPackageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any missing view break to one shared throw. id always holds the
        // last id tried, so the message names the first view that was absent: with imageView found
        // and titleView missing, it names titleView.
        missingId: {
            id = R.id.imageView;
            RoundedImageView imageView = (RoundedImageView) com.facebook.internal.security.b.r(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            // The root's top view must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemTeacherPackageBinding((ConstraintLayout) rootView, imageView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the three radio buttons of the course filter sheet. inflate builds the layout with no
 * parent and asks b.r for each id in a fixed order. It constructs the binding only when all three
 * results are non-null. Any null result drops out of the nested ifs to a single throw that names
 * whichever id was tried last.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The course filter sheet of the recommended courses (layout course_filter_sheet): all, featured
 * or partner courses.
 */
public final class CourseFilterSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton filterAll;
    @NonNull
    public final RadioButton filterFeatured;
    @NonNull
    public final RadioButton filterPartner;

    private CourseFilterSheetBinding(@NonNull LinearLayout rootView, @NonNull RadioButton filterAll,
            @NonNull RadioButton filterFeatured, @NonNull RadioButton filterPartner) {
        this.rootView = rootView;
        this.filterAll = filterAll;
        this.filterFeatured = filterFeatured;
        this.filterPartner = filterPartner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static CourseFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.course_filter_sheet, null, false);
        // id is advanced just before each lookup, so when control falls through to the throw it
        // holds the id that failed. For example, if filterAll and filterFeatured are found but
        // filterPartner is not, the message names filterPartner.
        int id = ViewIds.filterAll;
        RadioButton filterAll = (RadioButton) com.facebook.internal.security.b.r(id, root);
        if (filterAll != null) {
            id = ViewIds.filterFeatured;
            RadioButton filterFeatured = (RadioButton) com.facebook.internal.security.b.r(id, root);
            if (filterFeatured != null) {
                id = ViewIds.filterPartner;
                RadioButton filterPartner = (RadioButton) com.facebook.internal.security.b.r(id, root);
                if (filterPartner != null) {
                    // The root is cast to LinearLayout only here, after all three views are found.
                    return new CourseFilterSheetBinding((LinearLayout) root, filterAll, filterFeatured, filterPartner);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Holds the five star images of the dialog_feedback_new layout under a LinearLayout root. Both
 * inflate overloads end in bind, which checks star1 through star5 in that order and throws on the
 * first one that is absent, so a returned binding has all five. The one-argument inflate gives no
 * parent and does no attaching.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Feedback dialog (layout dialog_feedback_new): five rating stars.
 */
public final class DialogFeedbackNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView star1;
    @NonNull
    public final ImageView star2;
    @NonNull
    public final ImageView star3;
    @NonNull
    public final ImageView star4;
    @NonNull
    public final ImageView star5;

    /**
     * Private; only bind calls it, after each star has been found.
     */
    private DialogFeedbackNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5) {
        this.rootView = rootView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false, so the inflater can take layout
        // parameters from it without adding the view. The view is added by hand below only when
        // asked, and then parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_feedback_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DialogFeedbackNewBinding bind(@NonNull View rootView) {
        // Each star is checked in turn and the first gap stops the method; with star3 missing,
        // star1 and star2 are found, the exception names star3, and star4 and star5 are never
        // looked up.
        ImageView star1 = rootView.findViewById(R.id.star1);
        if (star1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.star1));
        }
        ImageView star2 = rootView.findViewById(R.id.star2);
        if (star2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.star2));
        }
        ImageView star3 = rootView.findViewById(R.id.star3);
        if (star3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.star3));
        }
        ImageView star4 = rootView.findViewById(R.id.star4);
        if (star4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.star4));
        }
        ImageView star5 = rootView.findViewById(R.id.star5);
        if (star5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.star5));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new DialogFeedbackNewBinding((LinearLayout) rootView, star1, star2, star3, star4, star5);
    }
}

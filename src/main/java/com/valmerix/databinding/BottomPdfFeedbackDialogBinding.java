/*
 * Turns the document rating sheet's layout into an object with typed fields. Both inflate
 * overloads end in bind, which checks the four required views one at a time and either returns a
 * full binding or throws. The one-argument inflate simply passes no parent and no attaching.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Rating sheet of the document screen (layout bottom_pdf_feedback_dialog): the rating row, the comment box and the feedback block.
 */
public final class BottomPdfFeedbackDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutFeedback;
    @NonNull
    public final LinearLayout layoutRating;
    @NonNull
    public final LinearLayout layoutComment;
    @NonNull
    public final EditText etComment;

    private BottomPdfFeedbackDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutComment, @NonNull EditText etComment) {
        this.rootView = rootView;
        this.layoutFeedback = layoutFeedback;
        this.layoutRating = layoutRating;
        this.layoutComment = layoutComment;
        this.etComment = etComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPdfFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomPdfFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is wanted, so inflate returns the layout's own root
        // rather than the parent; the parent still supplies layout params, and the root is added
        // by hand below.
        View root = inflater.inflate(R.layout.bottom_pdf_feedback_dialog, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so a missing view throws with the root already placed
        // in the parent.
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static BottomPdfFeedbackDialogBinding bind(@NonNull View rootView) {
        // Views are checked in field order, and the first missing one stops the method, so the
        // message names only that id.
        LinearLayout layoutFeedback = rootView.findViewById(R.id.layoutFeedback);
        if (layoutFeedback == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutFeedback));
        }
        LinearLayout layoutRating = rootView.findViewById(R.id.layoutRating);
        if (layoutRating == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutRating));
        }
        LinearLayout layoutComment = rootView.findViewById(R.id.layoutComment);
        if (layoutComment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layoutComment));
        }
        EditText etComment = rootView.findViewById(R.id.etComment);
        if (etComment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.etComment));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new BottomPdfFeedbackDialogBinding((LinearLayout) rootView, layoutFeedback, layoutRating, layoutComment, etComment);
    }
}

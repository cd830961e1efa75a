/*
 * Inflates the related-question dialog layout and exposes its root and the container inside it.
 * inflate is the only way to get an instance, since the constructor is private, and the
 * constructor finds the container under the root by its id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Binding for related_question_dialog.
 */
public final class RelatedQuestionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout relatedQuestionContainer;

    private RelatedQuestionDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.relatedQuestionContainer = rootView.findViewById(ViewIds.relatedQuestionContainer);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view comes back unattached. The cast expects the layout's root
        // element to be a LinearLayout, else it throws ClassCastException.
        return new RelatedQuestionDialogBinding((LinearLayout) inflater.inflate(LayoutIds.related_question_dialog, null, false));
    }
}

/*
 * Binds the dialog_report_question layout, with ids from LayoutIds and ViewIds. inflate does
 * everything: it inflates with no parent and checks explanationInput, submitReportButton and
 * cancelButton through nested ifs. It returns the binding only when all three are present.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The report-a-question dialog of the test screen (layout dialog_report_question): a text field
 * for what is wrong, and send and cancel buttons.
 */
public final class DialogReportQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText explanationInput;
    @NonNull
    public final TextView submitReportButton;
    @NonNull
    public final TextView cancelButton;

    /**
     * Private; only inflate calls it.
     */
    private DialogReportQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText explanationInput,
            @NonNull TextView submitReportButton, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.explanationInput = explanationInput;
        this.submitReportButton = submitReportButton;
        this.cancelButton = cancelButton;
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
    public static DialogReportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.dialog_report_question, null, false);
        // id always holds the last id tried, so when a nested check fails the code falls through
        // to the throw with that id; with submitReportButton absent, cancelButton is never tried
        // and the message names submitReportButton.
        int id = ViewIds.explanationInput;
        EditText explanationInput = (EditText) com.facebook.internal.security.b.r(id, root);
        if (explanationInput != null) {
            id = ViewIds.submitReportButton;
            TextView submitReportButton = (TextView) com.facebook.internal.security.b.r(id, root);
            if (submitReportButton != null) {
                id = ViewIds.cancelButton;
                TextView cancelButton = (TextView) com.facebook.internal.security.b.r(id, root);
                if (cancelButton != null) {
                    // Reached only when all three views are non-null; the root must be a
                    // LinearLayout for the cast.
                    return new DialogReportQuestionBinding((LinearLayout) root, explanationInput, submitReportButton, cancelButton);
                }
            }
        }
        // One throw serves every failing branch, because id was updated before each check.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

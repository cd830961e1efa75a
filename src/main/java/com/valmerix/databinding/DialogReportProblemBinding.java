/*
 * Binds the dialog_report_problem layout, exposing etReportProblem and tvSubmit. Both inflate
 * overloads end in bind, which checks the text field first and the submit text second, and throws
 * on the first that is absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Report-a-problem sheet (layout dialog_report_problem): the text the user types and the submit button.
 */
public final class DialogReportProblemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etReportProblem;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Private; bind is the only caller.
     */
    private DialogReportProblemBinding(@NonNull LinearLayout rootView, @NonNull EditText etReportProblem, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etReportProblem = etReportProblem;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false is passed to the inflater, and attaching is done below only when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_report_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DialogReportProblemBinding bind(@NonNull View rootView) {
        EditText etReportProblem = rootView.findViewById(R.id.etReportProblem);
        if (etReportProblem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.etReportProblem));
        }
        // The field tvSubmit is filled from the view id tvSubmitReport, so the layout must use
        // that id, and the error names tvSubmitReport when it is absent.
        TextView tvSubmit = rootView.findViewById(R.id.tvSubmitReport);
        if (tvSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSubmitReport));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new DialogReportProblemBinding((LinearLayout) rootView, etReportProblem, tvSubmit);
    }
}

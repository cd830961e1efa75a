package com.valmerix.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Questions of a finished test, on the result screen (arguments quizGuid, courseId, subCourseId,
 * name). Its question-list dialog leads to the solutions page (ClickDispatcher kind 7), and
 * "attempt again" starts the test anew (SwitchClickListener kind 10).
 */
public class QuizFragment extends Fragment {
    // The question-list or attempt-again dialog, while it is shown.
    public Dialog dialog;
    public String quizId = "";
    public String courseId = "";
    public String subCourseId = "";

    // The same dialog under the name the question list's buttons use.
    public Dialog getResultDialog() {
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            quizId = args.getString("quizGuid", "");
            courseId = args.getString("courseId", "");
            subCourseId = args.getString("subCourseId", "");
        }
        TextView view = new TextView(requireContext());
        view.setPadding(32, 32, 32, 32);
        view.setText(args == null ? "" : args.getString("name", ""));
        return view;
    }

    /** Holder of a click in the question-list dialog; this$0 is the fragment. */
    public static class QuestionListClickListener {
        public final QuizFragment this$0;
        // The same fragment under the name the result dialog's button uses.
        public final QuizFragment outer;

        public QuestionListClickListener(QuizFragment fragment) {
            this.this$0 = fragment;
            this.outer = fragment;
        }
    }

    /** Listener of the answer options; outer is the fragment. */
    public static class OptionCheckedListener {
        public final QuizFragment outer;
        // The same fragment under the name the result dialog's handler uses.
        public final QuizFragment fragment;

        public OptionCheckedListener(QuizFragment fragment) {
            this.outer = fragment;
            this.fragment = fragment;
        }

        /** Holder of the attempt-again choice; outer is the options listener. */
        public static class SelectPlanClickHolder {
            public final OptionCheckedListener outer;

            public SelectPlanClickHolder(OptionCheckedListener listener) {
                this.outer = listener;
            }
        }
    }
}

package com.valmerix.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.valmerix.Course.CourseClickListener;
import com.valmerix.activity.ClickDispatcher;
import com.valmerix.activity.SwitchClickListener;
import com.valmerix.datamodels.Question;

import java.util.List;

/**
 * Questions of a finished test, on the result screen (arguments quizGuid, courseId, subCourseId,
 * name). Once the answers are graded its question-list dialog leads to the solutions page, this
 * page (ClickDispatcher kind 7), or to practising the incorrect answers (CourseClickListener
 * kind 9); "attempt again" starts the test anew (SwitchClickListener kind 10).
 */
public class QuizFragment extends Fragment {
    // The question-list or attempt-again dialog, while it is shown.
    public Dialog dialog;
    public String quizId = "";
    public String courseId = "";
    public String subCourseId = "";
    public TextView tvQuestions, tvAttemptAgain, tvPractise;
    private List<Question> questions;
    // Whether the question-list dialog was shown for the graded answers.
    private boolean questionListShown;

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
        LinearLayout view = new LinearLayout(requireContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(32, 32, 32, 32);
        tvQuestions = new TextView(requireContext());
        view.addView(tvQuestions);
        tvAttemptAgain = new TextView(requireContext());
        tvAttemptAgain.setPadding(0, 24, 0, 24);
        tvAttemptAgain.setText("Attempt again");
        tvAttemptAgain.setVisibility(quizId.isEmpty() ? View.GONE : View.VISIBLE);
        tvAttemptAgain.setOnClickListener(v -> showAttemptAgainDialog());
        view.addView(tvAttemptAgain);
        render();
        return view;
    }

    /** Lists the questions with the answer given and, once known, the right one. */
    public void showQuestions(List<Question> questions) {
        this.questions = questions;
        render();
    }

    private void render() {
        if (tvQuestions == null || questions == null) return;
        StringBuilder text = new StringBuilder();
        boolean graded = false;
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            String given = TextUtils.isEmpty(question.getUserAnswer()) || question.getUserAnswer().equalsIgnoreCase("N")
                    ? "not answered" : question.getUserAnswer();
            text.append(i + 1).append(". ").append(question.getQues()).append("\nYour answer: ").append(given);
            if (question.getState() == 5) text.append(" (right)");
            else if (question.getState() == 55) text.append(" (wrong)");
            graded |= question.getState() == 5 || question.getState() == 55;
            text.append("\n\n");
        }
        tvQuestions.setText(text.toString().trim());
        if (!questionListShown && !quizId.isEmpty() && graded) {
            questionListShown = true;
            showQuestionListDialog();
        }
    }

    // The graded test's choices: its solutions, or a practise run of the incorrect answers.
    private void showQuestionListDialog() {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView tvSolutions = new TextView(requireContext());
        tvSolutions.setPadding(0, 24, 0, 24);
        tvSolutions.setText("VIEW SOLUTIONS");
        tvSolutions.setOnClickListener(new ClickDispatcher(new QuestionListClickListener(this), 7));
        content.addView(tvSolutions);
        TextView tvPractiseIncorrect = new TextView(requireContext());
        tvPractiseIncorrect.setPadding(0, 24, 0, 24);
        tvPractiseIncorrect.setText("PRACTISE INCORRECT");
        tvPractiseIncorrect.setOnClickListener(new CourseClickListener(new QuestionListClickListener(this), 9));
        content.addView(tvPractiseIncorrect);
        dialog = new AlertDialog.Builder(requireContext()).setView(content).create();
        dialog.show();
    }

    // The attempt-again dialog; its button starts the practise run (SwitchClickListener kind 10).
    private void showAttemptAgainDialog() {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView tvMessage = new TextView(requireContext());
        tvMessage.setText("Practise this test again?");
        content.addView(tvMessage);
        tvPractise = new TextView(requireContext());
        tvPractise.setPadding(0, 24, 0, 24);
        tvPractise.setText("PRACTISE");
        tvPractise.setOnClickListener(new SwitchClickListener(
                new OptionCheckedListener.SelectPlanClickHolder(new OptionCheckedListener(this)), 10));
        content.addView(tvPractise);
        dialog = new AlertDialog.Builder(requireContext()).setView(content).create();
        dialog.show();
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

package com.valmerix.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.activity.ClickDispatcher2;
import com.valmerix.activity.MultiClickListener;
import com.valmerix.datamodels.contentPage.ContentPageList;

import java.util.ArrayList;

/**
 * Score page of a finished test. Its arguments name the test (quizGuid, courseId, subCourseId),
 * the category (catId, catName, bundleId, isInfinity) and the course's content list
 * (docsVideosList, JSON), whose entries the user can open next. "Practise your incorrect
 * answers" (ClickDispatcher2 kind 5) and "Attempt again" (MultiClickListener kind 6) start the
 * test anew as a practise run from their dialogs.
 */
public class QuizScoreFragment extends Fragment {
    public FirebaseAnalytics firebaseAnalytics;
    public String quizId = "";
    public String courseId = "";
    public String subCourseId = "";
    public String catId = "0";
    public String catName = "";
    public int bundleId;
    public boolean isInfinity;
    public ArrayList<ContentPageList> docsVideosList = new ArrayList<>();
    // The "practise your incorrect answers" dialog, while it is shown.
    public Dialog practiceDialog;
    // The result dialog offering another attempt, while it is shown.
    public Dialog resultDialog;
    public TextView tvScore, tvPractiseIncorrect, tvAttemptAgain;
    private String score = "";
    private int wrongCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle args = getArguments();
        if (args != null) {
            quizId = args.getString("quizGuid", "");
            courseId = args.getString("courseId", "");
            subCourseId = args.getString("subCourseId", "");
            catId = args.getString("catId", "0");
            catName = args.getString("catName", "");
            bundleId = args.getInt("bundleId", 0);
            isInfinity = args.getBoolean("isInfinity", false);
            String list = args.getString("docsVideosList");
            if (list != null) {
                ArrayList<ContentPageList> parsed = new Gson().fromJson(list,
                        new TypeToken<ArrayList<ContentPageList>>() {
                        }.getType());
                if (parsed != null)
                    docsVideosList = parsed;
            }
        }
        LinearLayout view = new LinearLayout(requireContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(32, 32, 32, 32);
        tvScore = new TextView(requireContext());
        view.addView(tvScore);
        // Both lead to a practise attempt of the same test, through their dialogs.
        tvPractiseIncorrect = button(view, "Practise your incorrect answers", v -> {
            practiceDialog = offer("Practise this test again and get your incorrect answers right.", "PRACTISE",
                    new ClickDispatcher2(this, 5));
        });
        tvAttemptAgain = button(view, "Attempt again", v -> {
            resultDialog = offer("Attempt this test again as a practise run?", "ATTEMPT AGAIN",
                    new MultiClickListener(new TestResultDialogHolder(this), 6));
        });
        render();
        return view;
    }

    /** Shows the score; the practise offer stands when some answers were wrong. */
    public void showScore(String score, int wrongCount) {
        this.score = score;
        this.wrongCount = wrongCount;
        render();
    }

    private void render() {
        if (tvScore == null) return;
        tvScore.setText(score);
        tvPractiseIncorrect.setVisibility(wrongCount > 0 && !quizId.isEmpty() ? View.VISIBLE : View.GONE);
        tvAttemptAgain.setVisibility(quizId.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private TextView button(LinearLayout parent, String text, View.OnClickListener listener) {
        TextView button = new TextView(requireContext());
        button.setPadding(0, 24, 0, 24);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
        return button;
    }

    // A dialog with a message and one button, whose click the given listener handles.
    private Dialog offer(String message, String action, View.OnClickListener listener) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView tvMessage = new TextView(requireContext());
        tvMessage.setText(message);
        content.addView(tvMessage);
        button(content, action, listener);
        Dialog dialog = new AlertDialog.Builder(requireContext()).setView(content).create();
        dialog.show();
        return dialog;
    }
}

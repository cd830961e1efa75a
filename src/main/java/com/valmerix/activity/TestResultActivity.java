package com.valmerix.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.databinding.ActivityTestResultBinding;
import com.valmerix.datamodels.Question;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The result of a finished test. TestActivity hands over the scored questions ("questionsList",
 * states 5 right and 55 wrong, each with its score) and the test's name ("quizName").
 */
public class TestResultActivity extends AppCompatActivity {
    public ActivityTestResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras == null) return;
        binding.tvTitle.setText(extras.getString("quizName", ""));
        ArrayList<Question> questions = new Gson().fromJson(extras.getString("questionsList", "[]"),
                new TypeToken<ArrayList<Question>>() {
                }.getType());
        int right = 0, wrong = 0;
        double score = 0;
        for (Question question : questions) {
            if (question.getState() == 5) right++;
            else if (question.getState() == 55) wrong++;
            score += question.getScore();
        }
        binding.tvResultSummary.setText(String.format(Locale.US, "Score %s\nCorrect %d, wrong %d, unanswered %d of %d",
                formatScore(score), right, wrong, questions.size() - right - wrong, questions.size()));
    }

    // 4.0 as "4", 3.5 as "3.5"
    private static String formatScore(double score) {
        return score == Math.rint(score) ? String.valueOf((long) score) : String.valueOf(score);
    }
}

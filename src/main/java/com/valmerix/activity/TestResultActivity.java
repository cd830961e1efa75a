/*
 * Builds the result screen from the question list TestActivity hands over, then totals that list
 * into one summary that goes to the title area, the score page and the questions page. onCreate
 * decodes the JSON questions and gives both fragments the same arguments, each in its own bundle.
 * It then draws a first summary from the grades the questions already carry. When some answer is
 * still ungraded and the run is not a practise one, loadAnswerKey fetches the test again, grades
 * those answers in place on the same list and calls showSummary a second time. Both fragments must
 * exist before showSummary runs, since it calls into each.
 */
package com.valmerix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.adapter.HomePagerAdapter;
import com.valmerix.databinding.ActivityTestResultBinding;
import com.valmerix.datamodels.AttemptQuiz;
import com.valmerix.datamodels.Question;
import com.valmerix.fragment.QuizFragment;
import com.valmerix.fragment.QuizScoreFragment;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The result of a finished test. TestActivity hands over the questions ("questionsList") and the
 * test's name ("quizName"). A practise run's questions come graded (states 5 right and 55 wrong,
 * each with its score); a one-time test's answers (state 99) are graded here with the right
 * answers, which the server sends once the test has ended. Page 0 is the score
 * (QuizScoreFragment), page 1 the questions (QuizFragment); both offer another, practise attempt.
 */
public class TestResultActivity extends AppCompatActivity {
    public ActivityTestResultBinding binding;
    /**
     * Replaced by the decoded list in onCreate; loadAnswerKey changes these same Question objects
     * in place, so the second showSummary sees the new grades.
     */
    public ArrayList<Question> questions = new ArrayList<>();
    public QuizScoreFragment scoreFragment;
    public QuizFragment quizFragment;
    /**
     * The server's own score text from the intent, shown only when the answer key cannot be
     * fetched.
     */
    private String scoreMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is built: no pager, no fragments and no summary.
        if (extras == null) return;
        binding.tvTitle.setText(extras.getString("quizName", ""));
        // A missing "questionsList" decodes from "[]" as an empty list, so the summary reads "0 of
        // 0".
        questions = new Gson().fromJson(extras.getString("questionsList", "[]"),
                new TypeToken<ArrayList<Question>>() {
                }.getType());
        scoreMessage = extras.getString("scoreMessage", "");
        String quizGuid = extras.getString("quizGuid", "");

        // One set of arguments for both pages; quizFragment gets a copy, so each fragment holds
        // its own bundle.
        Bundle args = new Bundle();
        args.putString("quizGuid", quizGuid);
        args.putString("courseId", extras.getString("courseId", ""));
        args.putString("subCourseId", extras.getString("subCourseId", ""));
        args.putString("name", extras.getString("quizName", ""));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The category comes from the default shared preferences, not from the intent, with "0"
        // when none is saved.
        args.putString("catId", preferences.getString("catId", "0"));
        args.putString("catName", preferences.getString("catName", ""));
        args.putString("docsVideosList", extras.getString("docsVideosList"));
        scoreFragment = new QuizScoreFragment();
        scoreFragment.setArguments(args);
        quizFragment = new QuizFragment();
        quizFragment.setArguments(new Bundle(args));
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(scoreFragment, "Score");
        pagerAdapter.addFragment(quizFragment, "Questions");
        binding.viewPager.setAdapter(pagerAdapter);
        // The first summary counts ungraded state-99 questions as unanswered and still adds
        // whatever score each of them carries.
        showSummary();

        // The key is requested only when at least one answer is ungraded, the run is not marked
        // practise and a test guid is known; otherwise the first summary is final.
        boolean ungraded = false;
        for (Question question : questions) {
            if (question.getState() == 99) ungraded = true;
        }
        if (ungraded && !extras.getBoolean("isPractise", false) && !TextUtils.isEmpty(quizGuid)) {
            loadAnswerKey(extras.getString("courseId", ""), quizGuid);
        }
    }

    /** Fetches the ended test again, now with its right answers, and grades the given answers. */
    private void loadAnswerKey(String courseId, String quizGuid) {
        // The same request the attempt call takes, keyed by course and test guid, with the user's
        // token.
        CommonParams commonParams = new CommonParams.Builder()
                .add(courseId, "CourseID")
                .add(quizGuid, "quizguid")
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        RestClient.getNewApiInterface().attemptTest(commonParams.getMap())
                .enqueue(new ResponseResolver<AttemptQuiz>(this, "TestResult_AnswerKey", commonParams.toString()) {
                    @Override
                    public void success(AttemptQuiz attemptQuiz) {
                        // A closing screen or an empty reply leaves the first summary in place.
                        if (isFinishing() || attemptQuiz == null || attemptQuiz.getQuestions() == null) return;
                        // Key questions are indexed by id, so answers are matched by id rather
                        // than by order; a duplicate id keeps the last one.
                        HashMap<String, Question> keyed = new HashMap<>();
                        for (Question question : attemptQuiz.getQuestions()) {
                            keyed.put(question.getId(), question);
                        }
                        for (Question question : questions) {
                            Question key = keyed.get(question.getId());
                            // Only state-99 answers whose key has a non-empty answer are graded;
                            // the rest keep their state and score. Example: marks "2" and negative
                            // "0.5" give state 5 and score 2.0 for an answer matching the key
                            // (case ignored), else state 55 and score -0.5.
                            if (question.getState() != 99 || key == null || TextUtils.isEmpty(key.getAnswer())) continue;
                            // Graded as TestActivity.saveAnswer grades a practise answer
                            if (key.getAnswer().equalsIgnoreCase(question.getUserAnswer())) {
                                question.setState(5);
                                question.setScore(Double.parseDouble(question.getMarks()));
                            } else {
                                question.setState(55);
                                question.setScore(0 - Double.parseDouble(question.getNegative()));
                            }
                        }
                        // Redraws the title area and both pages with the new grades.
                        showSummary();
                    }

                    // Only the title area takes the server's text; both fragments keep the first
                    // summary.
                    @Override
                    public void failure(APIError error) {
                        // Without the right answers the server's own score stands.
                        if (!TextUtils.isEmpty(scoreMessage)) binding.tvResultSummary.setText(scoreMessage);
                    }
                });
    }

    /**
     * State 5 counts as right, 55 as wrong and any other state as unanswered, while every
     * question's score is added whatever its state. Example: 10 questions, 6 right at 2 marks, 2
     * wrong at -0.5 and 2 ungraded at 0 give "Score 11" and "Correct 6, wrong 2, unanswered 2 of
     * 10".
     */
    private void showSummary() {
        int right = 0, wrong = 0;
        double score = 0;
        for (Question question : questions) {
            if (question.getState() == 5) right++;
            else if (question.getState() == 55) wrong++;
            score += question.getScore();
        }
        // Locale.US fixes the number format whatever the device locale.
        String summary = String.format(Locale.US, "Score %s\nCorrect %d, wrong %d, unanswered %d of %d",
                formatScore(score), right, wrong, questions.size() - right - wrong, questions.size());
        binding.tvResultSummary.setText(summary);
        // The score page also receives the wrong count.
        scoreFragment.showScore(summary, wrong);
        quizFragment.showQuestions(questions);
    }

    // 4.0 as "4", 3.5 as "3.5"
    private static String formatScore(double score) {
        // Math.rint equals the value only for whole totals, so -1.0 prints "-1" while -0.5 prints
        // "-0.5".
        return score == Math.rint(score) ? String.valueOf((long) score) : String.valueOf(score);
    }
}

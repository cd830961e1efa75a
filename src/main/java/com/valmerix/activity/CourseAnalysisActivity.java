/*
 * Shows one course's statistics as a single block of text. onCreate reads courseId and courseName
 * from the intent, titles the screen with the name or a default, then requests the course stats. A
 * reply fills the text view through showStats, a failure puts an error sentence there, and a null
 * reply leaves the text unchanged.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.datamodels.CourseStats;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

/**
 * Analysis of one course's tests; started with courseId and courseName. Shows the course's
 * figures from getCourseStats.
 */
public class CourseAnalysisActivity extends AppCompatActivity {
    private TextView tvFigures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        String courseId = getIntent().getStringExtra("courseId");
        String courseName = getIntent().getStringExtra("courseName");
        ((TextView) findViewById(R.id.tvScreenTitle)).setText(TextUtils.isEmpty(courseName) ? "Course Analysis" : courseName);
        tvFigures = findViewById(R.id.tvScreenText);
        loadCourseStats(courseId);
    }

    private void loadCourseStats(String courseId) {
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(courseId, "courseId")
                .build();
        RestClient.getApiService().getCourseStats(params.getMap())
                .enqueue(new ResponseResolver<CourseStats>(this, true, "getCourseStats", params.toString()) {
                    @Override
                    public void success(CourseStats stats) {
                        if (stats != null)
                            showStats(stats);
                    }

                    @Override
                    public void failure(APIError error) {
                        tvFigures.setText("The analysis could not be loaded.");
                    }
                });
    }

    /**
     * Every figure is passed with %s, so each getter's value prints through its toString and a
     * null prints as "null". The doubled %% prints one percent sign after the accuracy, so 82.5
     * shows as "Average accuracy: 82.5%".
     */
    private void showStats(CourseStats stats) {
        tvFigures.setText(String.format("Tests attempted: %s of %s\nQuestions attempted: %s of %s\nCorrect: %s  Incorrect: %s\nAverage accuracy: %s%%\nLearning time: %s",
                stats.getTestsAttempted(), stats.getTotalTests(), stats.getAttemptedQuestions(), stats.getTotalQuestions(),
                stats.getCorrect(), stats.getIncorrect(), stats.getAvgAccuracy(), stats.getLearningTime()));
    }
}

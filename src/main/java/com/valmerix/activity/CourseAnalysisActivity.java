package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * Analysis of one course's tests; started with courseId and courseName.
 */
public class CourseAnalysisActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Course Analysis");
        ((TextView) findViewById(R.id.tvScreenText)).setText(getIntent().getStringExtra("courseName"));
    }
}

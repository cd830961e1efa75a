package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valmerix.Course.SubCourseActivity;
import com.valmerix.R;

/**
 * The dynamic test of one course; started with the course's name and courseId. "Start" shows the
 * attempt options of SubCourseActivity, whose dynamic test checks the free quota of a user
 * without a subscription.
 */
public class TestCourseActivity extends SubCourseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tvScreenText)).setText("Dynamic Test: questions picked from this course");
        findViewById(R.id.tvStartTest).setOnClickListener(view -> showAttemptOptions());
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_test_course;
    }
}

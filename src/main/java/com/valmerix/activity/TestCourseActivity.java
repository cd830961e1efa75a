package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * The dynamic test of one course; started with the course's name and courseId.
 */
public class TestCourseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tvScreenText)).setText("Dynamic Test");
    }
}

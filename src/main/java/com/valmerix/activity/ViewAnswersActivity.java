/*
 * Shows a fixed "Answers" heading above the test title from the intent, on the plain screen
 * layout; a missing title leaves that text empty.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * The answers of a taken test; started with the test's "title".
 */
public class ViewAnswersActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Answers");
        ((TextView) findViewById(R.id.tvScreenText)).setText(getIntent().getStringExtra("title"));
    }
}

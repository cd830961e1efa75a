package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * The screen to change, add or remove the exam or class the user prepares for.
 */
public class ChangeAddRemoveClassActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Change / Add Exam");
        ((TextView) findViewById(R.id.tvScreenText)).setText("Choose the exams and classes you prepare for.");
    }
}

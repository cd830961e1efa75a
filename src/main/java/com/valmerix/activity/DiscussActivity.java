package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * The discussion screen, opened from the home toolbar and the side menu.
 */
public class DiscussActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Discuss");
        ((TextView) findViewById(R.id.tvScreenText)).setText("Ask doubts and discuss with other students.");
    }
}

package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * A test's results as a table, for a group; started with the test's "title". Its pages scale
 * down off-centre (androidx.activity.b).
 */
public class TestDetailTableActivity extends AppCompatActivity {
    // Request code of this screen's loads.
    public static int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Test Details");
        ((TextView) findViewById(R.id.tvScreenText)).setText(getIntent().getStringExtra("title"));
    }
}

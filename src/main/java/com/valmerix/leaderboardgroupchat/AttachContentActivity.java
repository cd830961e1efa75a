package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * Picks a content item to attach to a group message; started with the group's "title".
 */
public class AttachContentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Attach Content");
        ((TextView) findViewById(R.id.tvScreenText)).setText(getIntent().getStringExtra("title"));
    }
}

package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * Picks a test to attach to a group message; started with the group's "title". Its close button
 * (SwitchClickListener kind 11) leaves the screen.
 */
public class AttachTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        TextView title = findViewById(R.id.tvScreenTitle);
        title.setText("Attach Test");
        title.setOnClickListener(new com.valmerix.activity.SwitchClickListener(this, 11));
        ((TextView) findViewById(R.id.tvScreenText)).setText(getIntent().getStringExtra("title"));
    }
}

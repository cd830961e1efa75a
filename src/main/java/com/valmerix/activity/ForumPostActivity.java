package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * One question of the discussion forum; started with postId. The content page opens it for a
 * similar question and after a question is posted.
 */
public class ForumPostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Discussion");
        ((TextView) findViewById(R.id.tvScreenText)).setText("Question " + getIntent().getStringExtra("postId"));
    }
}

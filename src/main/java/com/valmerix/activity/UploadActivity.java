package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * Upload material to a course; started with courseId, catId and catName.
 */
public class UploadActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Upload");
        ((TextView) findViewById(R.id.tvScreenText)).setText(getIntent().getStringExtra("catName"));
    }
}

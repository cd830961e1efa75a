package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * A screen with a header and one view under it; started with its "title" and "text".
 */
public class HeaderSingleViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvScreenText)).setText(getIntent().getStringExtra("text"));
    }
}

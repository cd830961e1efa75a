/*
 * Uses the plain header-and-text layout: the heading is always the word "Image", and the "title"
 * extra fills the text view below it.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * Shows one image full screen; started with the image's "title".
 */
public class ImageViewerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Image");
        ((TextView) findViewById(R.id.tvScreenText)).setText(getIntent().getStringExtra("title"));
    }
}

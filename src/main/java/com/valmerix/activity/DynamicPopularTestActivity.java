package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;

/**
 * The dynamic test screen: a test made up from the courses the user picks.
 */
public class DynamicPopularTestActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Dynamic Test");
    }
}

package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;

/**
 * The notifications screen, opened from the home toolbar bell.
 */
public class NotificationActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Notifications");
        ((TextView) findViewById(R.id.tvScreenText)).setText("Your notifications appear here.");
    }
}

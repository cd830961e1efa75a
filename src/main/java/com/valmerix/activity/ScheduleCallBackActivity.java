package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * The call-back request screen, opened from the help dialog or a schedule-call link.
 */
public class ScheduleCallBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText("Schedule a Call");
        ((TextView) findViewById(R.id.tvScreenText)).setText("Our team will call you back.");
    }
}

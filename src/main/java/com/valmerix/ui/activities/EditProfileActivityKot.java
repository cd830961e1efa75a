package com.valmerix.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.util.UserCacheManager;

/**
 * The signed-in user's profile details. Changing the e-mail asks for it to be verified first
 * (SwitchClickListener kind 13).
 */
public class EditProfileActivityKot extends AppCompatActivity {
    // Request code of this screen's data fetch, shown while a slow fetch is retried.
    public static int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setPadding(48, 48, 48, 48);
        name.setText(new UserCacheManager(this).getName());
        setContentView(name);
    }
}

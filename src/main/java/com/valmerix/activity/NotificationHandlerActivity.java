package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.util.UserCacheManager;

import java.util.HashMap;

/**
 * Opened from a tapped notification. The notification's extras (NotificationTitle,
 * NotificationDesc, url, UserImage, NotificationName, ReceivedDateTime, notificationType) are
 * reported to the server as a click, then the home screen opens with the same extras.
 */
public class NotificationHandlerActivity extends AppCompatActivity {
    public Activity mActivity;
    public String token;
    public String notificationType;
    public HashMap<String, String> notificationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        token = new UserCacheManager(this).getToken();
        notificationData = new HashMap<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    notificationData.put(key, String.valueOf(value));
                }
            }
        }
        notificationType = notificationData.containsKey("notificationType") ? notificationData.get("notificationType") : "";
        new NotificationSaveClickCoroutine(this).run();
        Intent home = new Intent(this, HomeActivity.class);
        if (extras != null) {
            home.putExtras(extras);
        }
        startActivity(home);
        finish();
    }
}

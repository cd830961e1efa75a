/*
 * Loads the user's notifications with the cached token and shows each one as a row with its title,
 * description and time, sorted newest first. The request is queued through ResponseResolver. A
 * null body or a failure both lead to an empty list, which shows the "no notifications" label. A
 * tap on a row passes that notification's fields as extras to NotificationHandlerActivity. text()
 * turns absent or JSON-null fields into empty strings throughout.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmerix.R;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * The notifications screen, opened from the home toolbar bell: the user's notifications, newest
 * first. A tapped one opens as a tapped push notification does, through NotificationHandlerActivity.
 */
public class NotificationActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_notification);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(new UserCacheManager(this).getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().getNotifications(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<JsonObject>>(this, "GetNotifications", params.toString()) {
                    @Override
                    public void success(ArrayList<JsonObject> notifications) {
                        // A null body is treated as no notifications, so showNotifications can
                        // sort without a null check.
                        showNotifications(notifications == null ? new ArrayList<>() : notifications);
                    }

                    @Override
                    public void failure(APIError error) {
                        // To the user, a failed request looks the same as an empty list.
                        showNotifications(new ArrayList<>());
                    }
                });
    }

    private void showNotifications(ArrayList<JsonObject> notifications) {
        // "yyyy-MM-dd HH:mm:ss" sorts by time as text.
        notifications.sort((a, b) -> text(b, "receivedDateTime").compareTo(text(a, "receivedDateTime")));
        LinearLayout list = findViewById(R.id.llNotifications);
        // Removes earlier rows so that a repeated call does not duplicate them.
        list.removeAllViews();
        findViewById(R.id.tvNoNotifications).setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        for (JsonObject notification : notifications) {
            // Inflating with the list as parent, without attaching, keeps the row's layout
            // parameters; addView attaches the row at the end of this loop.
            View row = getLayoutInflater().inflate(R.layout.item_notification, list, false);
            ((TextView) row.findViewById(R.id.tvNotificationTitle)).setText(text(notification, "title"));
            ((TextView) row.findViewById(R.id.tvNotificationDesc)).setText(text(notification, "description"));
            ((TextView) row.findViewById(R.id.tvNotificationDate)).setText(text(notification, "receivedDateTime"));
            // The lambda captures this row's notification, so each row opens its own data.
            row.setOnClickListener(v -> {
                Intent intent = new Intent(this, NotificationHandlerActivity.class);
                intent.putExtra("NotificationTitle", text(notification, "title"));
                intent.putExtra("NotificationDesc", text(notification, "description"));
                intent.putExtra("url", text(notification, "url"));
                intent.putExtra("UserImage", text(notification, "imageLink"));
                intent.putExtra("notificationType", text(notification, "notificationType"));
                intent.putExtra("NotificationName", text(notification, "notificationTypeName"));
                intent.putExtra("ReceivedDateTime", text(notification, "receivedDateTime"));
                startActivity(intent);
            });
            list.addView(row);
        }
    }

    /**
     * Returns "" for a missing field or a JSON null, so rows and extras never carry null.
     */
    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

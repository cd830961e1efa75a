/*
 * Turns the server's notification count into the home toolbar badge. A positive "count" shows its
 * number, anything else hides the badge, and a failed request leaves the badge as it was.
 */
package com.valmerix.activity;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Result of getNotificationCount: the toolbar badge shows the number of unread notifications,
 * and is hidden when there are none.
 */
public final class NotificationCountCallback extends ResponseResolver<JsonObject> {
    public final HomeActivity activity;

    /**
     * The context goes to ResponseResolver with the request name and parameters; the activity is
     * kept for the badge view.
     */
    public NotificationCountCallback(HomeActivity context, HomeActivity activity, String apiParams) {
        super(context, "GetNotificationCount", apiParams);
        this.activity = activity;
    }

    @Override
    public void success(JsonObject response) {
        JsonElement value = response == null ? null : response.get("count");
        // A missing body, a missing field or a JSON null counts as 0 and hides the badge; a count
        // of 3 shows "3".
        int count = value == null || value.isJsonNull() ? 0 : value.getAsInt();
        if (count > 0) {
            activity.binding.layHomeContent.tvNotificationCount.setText(String.valueOf(count));
            activity.binding.layHomeContent.tvNotificationCount.setVisibility(View.VISIBLE);
        } else {
            activity.binding.layHomeContent.tvNotificationCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void failure(APIError apiError) {
    }
}

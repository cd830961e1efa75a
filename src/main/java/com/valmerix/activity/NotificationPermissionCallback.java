package com.valmerix.activity;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the system notification permission request of the home screen: the answer is kept
 * and told to the server.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    public final HomeActivity activity;

    public NotificationPermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            activity.firebaseAnalytics.logEvent("Popup_notifs_permit_allow", null);
            activity.prefs.edit().putBoolean("NOTIF_PERMISSION_DECLINED", false).apply();
            activity.syncNotificationPermission(false);
        } else {
            activity.firebaseAnalytics.logEvent("Popup_notifs_permit_deny", null);
            activity.prefs.edit().putBoolean("NOTIF_PERMISSION_DECLINED", true).apply();
            activity.syncNotificationPermission(true);
        }
    }
}

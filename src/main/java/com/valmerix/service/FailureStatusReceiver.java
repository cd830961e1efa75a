package com.valmerix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.valmerix.activity.SubscriptionPaymentActivity;

/**
 * Runs an hour after a failed or cancelled payment. While "failed_status" is still set (a later
 * successful payment clears it), it reminds the user that help is at hand.
 */
public class FailureStatusReceiver extends BroadcastReceiver {
    // Request code of the alarm that runs this receiver.
    public static final int NOTIFICATION_ID = -273;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!prefs.getBoolean("failed_status", false))
            return;
        Intent screen = new Intent(context, SubscriptionPaymentActivity.class);
        screen.putExtra("catId", prefs.getString("catId", "0"));
        screen.putExtra("catName", prefs.getString("catName", "0"));
        screen.putExtra("contactUs", "1");
        Intent notify = new Intent(context, MyNotificationPublisher.class);
        notify.putExtra("title", "Facing problems with your payment?");
        notify.putExtra("text", "Tap to get in touch with us and we'll help you.");
        notify.putExtra("intent", screen);
        notify.putExtra(MyNotificationPublisher.NOTIFICATION_ID, NOTIFICATION_ID);
        new MyNotificationPublisher().onReceive(context, notify);
    }
}

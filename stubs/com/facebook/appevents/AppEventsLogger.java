// Stand-in for the Facebook SDK's AppEventsLogger: app events are not sent anywhere here.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }

    public void logPurchase(java.math.BigDecimal purchaseAmount, java.util.Currency currency, Bundle parameters) {
    }
}

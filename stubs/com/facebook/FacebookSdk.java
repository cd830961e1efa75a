// Stand-in for the Facebook SDK's FacebookSdk: keeps the application context that
// sdkInitialize is given, which is all the app reads of it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;
    private static final java.util.Set<LoggingBehavior> loggingBehaviors = new java.util.HashSet<>();

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
        return applicationContext;
    }

    // Kept only as a setting; nothing here logs.
    public static synchronized void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }
}

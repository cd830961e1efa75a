// Stand-in for Firebase Crashlytics: nothing is reported; the user id is only kept.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}

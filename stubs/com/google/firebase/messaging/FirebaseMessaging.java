// Stand-in for Firebase Cloud Messaging: no push token is ever issued here, so deleting one has
// nothing to do.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void deleteToken() {
    }

    // Kept only as a setting; no token is fetched.
    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    private boolean autoInitEnabled;
}

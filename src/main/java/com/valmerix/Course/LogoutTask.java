package com.valmerix.Course;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Logout work run off the main thread. Kind 1: the push messaging token is deleted, so the
 * signed-out device gets no more notifications for that user.
 */
public class LogoutTask implements Runnable {
    private final int kind;

    public LogoutTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            FirebaseMessaging.getInstance().deleteToken();
        }
    }
}

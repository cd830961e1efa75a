package com.valmerix.activity;

import com.valmerix.datamodels.UserData;

/**
 * Runs on the main thread after a sign-in the server accepted: keeps the user on the screen and
 * plays the success animation, which then opens the next screen.
 */
public class LoginSuccessRunnable implements Runnable {
    private final LoginActivity activity;
    private final UserData userData;

    public LoginSuccessRunnable(LoginActivity activity, UserData userData) {
        this.activity = activity;
        this.userData = userData;
    }

    @Override
    public void run() {
        activity.setUserData(userData);
        activity.showLoginSuccess();
    }
}

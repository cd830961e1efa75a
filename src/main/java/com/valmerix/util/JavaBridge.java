package com.valmerix.util;

import android.app.Activity;

/**
 * The screen that started a social sign-in.
 */
public class JavaBridge {
    public static Activity signInActivity;

    /**
     * A sign-in can start only from a screen that is still showing.
     */
    public static boolean canSignIn() {
        return signInActivity != null && !signInActivity.isFinishing();
    }
}

package com.valmerix.callback;

/**
 * The two answers of a yes/no alert.
 */
public interface AlertCallback {
    void onPositiveClick();

    void onNegativeClick();
}

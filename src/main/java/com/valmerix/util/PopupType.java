package com.valmerix.util;

/**
 * Which popup has claimed the home screen; the home screen shows at most one per launch.
 */
public enum PopupType {
    NOTIFICATION_PERMISSION_SYSTEM,
    NOTIFICATION_PERMISSION_USER,
    INFINITY,
    LEVEL_UP,
    SWITCH_OR_DOWNLOAD_APP,
    PAYMENT_FAILURE,
    SEVEN_DAY_CHALLENGE
}

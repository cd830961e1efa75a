package com.valmerix.util;

import android.Manifest;
import android.app.Activity;

/**
 * Asks for the media permissions the downloads need. The set depends on the Android version:
 * API 34 can grant selected photos and videos only, API 33 asks for images and videos, older
 * versions for storage. The result comes back with request code 1900.
 */
public class PermissionHelper {
    public static final String[] permissionsApi34 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    };
    public static final String[] permissionsApi33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    public static final String[] permissionsLegacy = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}

package com.valmerix.base;

import android.content.Context;

import com.valmerix.util.CommonUtil;

/**
 * Whether the device is online, for screens that check before a request.
 */
public final class ConnectionChecker {
    private ConnectionChecker() {
    }

    public static boolean isConnected(Context context) {
        return CommonUtil.isNetworkAvailable(context);
    }
}

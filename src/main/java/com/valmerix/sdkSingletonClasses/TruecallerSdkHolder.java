/*
 * Hands out the Truecaller SDK's shared instance through a static getter; the private constructor
 * blocks instantiation.
 */
package com.valmerix.sdkSingletonClasses;

import android.content.Context;

import com.truecaller.android.sdk.TruecallerSDK;

/**
 * The app's one Truecaller SDK instance.
 */
public final class TruecallerSdkHolder {
    private TruecallerSdkHolder() {
    }

    public static TruecallerSDK getInstance(Context context) {
        return TruecallerSDK.getInstance();
    }
}

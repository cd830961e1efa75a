// Stand-in for Crashlytics' AnalyticsDeferredProxy (internal name b as called): events handed to it
// are dropped, since no crash reports are kept here.
package com.google.firebase.crashlytics;

import android.os.Bundle;

public class AnalyticsDeferredProxy {
    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
    }
}

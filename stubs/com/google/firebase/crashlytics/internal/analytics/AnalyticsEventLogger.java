// Stand-in for Crashlytics' AnalyticsEventLogger: receives analytics events for crash breadcrumbs.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}

// Stand-in for Microsoft Clarity's AnalyticsEvent: one recorded user event. Clarity isn't
// available here, so no event is recorded or sent.
package com.microsoft.clarity.models.ingest.analytics;

public class AnalyticsEvent {
}

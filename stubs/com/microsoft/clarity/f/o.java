// Stand-in for Microsoft Clarity's "send this event" action (internal name o); nothing is sent
// here.
package com.microsoft.clarity.f;

import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class o implements Function0<Unit> {
    public o(AnalyticsEvent event, q handler) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

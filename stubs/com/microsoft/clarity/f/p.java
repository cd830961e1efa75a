// Stand-in for Microsoft Clarity's error action of an event send (internal name p): the error is
// dropped here.
package com.microsoft.clarity.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class p implements Function1<Exception, Unit> {
    public p(q handler) {
    }

    @Override
    public Unit invoke(Exception error) {
        return Unit.INSTANCE;
    }
}

// Stand-in for Microsoft Clarity's error action of its upload worker (internal name t): the error
// is dropped here.
package com.microsoft.clarity.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class t implements Function1<Exception, Unit> {
    public t(u worker) {
    }

    @Override
    public Unit invoke(Exception error) {
        return Unit.INSTANCE;
    }
}

// Stand-in for Microsoft Clarity's "upload pending sessions" action of its worker (internal name
// s); nothing is sent here.
package com.microsoft.clarity.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class s implements Function0<Unit> {
    public s(u worker) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

// Stand-in for PayU's retry helper (internal name a), the twin of SocketVerificationUtil.tryExecute:
// runs the action, and on failure hands the error to onError and runs the fallback, if any. The
// retry count is not used here: the action runs once.
package com.payu.socketverification.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a {
    public static void d(Function0<Unit> action, Function1<? super Exception, Unit> onError, Function0<Unit> fallback, int retries) {
        try {
            action.invoke();
        } catch (Exception e) {
            onError.invoke(e);
            if (fallback != null)
                fallback.invoke();
        }
    }
}

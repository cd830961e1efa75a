// Stand-in for PayU's socket verification utility (PayU SDK, not available here): runs the
// action, and on failure reports the exception and runs the fallback.
package com.payu.socketverification.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SocketVerificationUtil {
    public static Object tryExecute(Function0<Unit> action, boolean rethrow,
                                    Function1<? super Exception, Unit> onError, Function0<Unit> fallback) {
        try {
            return action.invoke();
        } catch (Exception e) {
            onError.invoke(e);
            if (rethrow) {
                throw e;
            }
            fallback.invoke();
            return null;
        }
    }
}

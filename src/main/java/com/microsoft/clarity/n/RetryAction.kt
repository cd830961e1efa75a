/*
 * Bundles an action, an error handler and a fallback into a function whose call hands them to
 * SocketVerificationUtil.tryExecute.
 */
package com.microsoft.clarity.n

import com.payu.socketverification.util.SocketVerificationUtil

class RetryAction(
    private val action: () -> Unit,
    private val onError: (Exception)->Unit,
    private val fallback: ()-> Unit
) : () -> Any? {
    override operator fun invoke() = SocketVerificationUtil.tryExecute(action, false, onError, fallback)
}

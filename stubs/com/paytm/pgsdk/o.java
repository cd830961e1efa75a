// Stand-in for the Paytm payment SDK's TransactionManager. No payment can be made here: starting
// a transaction answers unpaid, through the callback's "page not loaded" path.
package com.paytm.pgsdk;

import android.app.Activity;

public class o {
    // The SDK's switch for its own app-invoke flow; kept as set by the app.
    public boolean c;
    private final Object order;
    private final h callback;

    public o(Object order, h callback) {
        this.order = order;
        this.callback = callback;
    }

    /**
     * Starts the transaction: here it always ends unpaid.
     */
    public void c(Activity activity) {
        activity.runOnUiThread(() -> callback.a("Payment gateway not available", ""));
    }
}

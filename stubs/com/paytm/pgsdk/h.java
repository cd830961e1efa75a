// Stand-in for the Paytm payment SDK's transaction callback (PaytmPaymentTransactionCallback),
// under the short name the app calls it by: a = web page not loaded, b = UI error, c = no network,
// d = transaction response, e = invalid parameters, f = cancelled.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface h {
    void a(String errorMessage, String responseData);

    void b();

    void c();

    void d(Bundle bundle);

    void e();

    void f(String errorMessage);
}

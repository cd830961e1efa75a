// Stand-in for PayU's PaymentRelatedDetailsListener.
package com.payu.india.Interfaces;

import com.payu.india.Model.PayuResponse;

public interface PaymentRelatedDetailsListener {
    void onPaymentRelatedDetailsResponse(PayuResponse payuResponse);
}

// Stand-in for a PayU response listener under its shortened name.
package com.payu.india.Interfaces;

import com.payu.india.Model.PayuResponse;

public interface c {
    void o(PayuResponse payuResponse);
}

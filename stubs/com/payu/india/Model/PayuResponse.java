// Stand-in for PayU's PayuResponse: the payment details PayU answers with; none here.
package com.payu.india.Model;

public class PayuResponse {
}

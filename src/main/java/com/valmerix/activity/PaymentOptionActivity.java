package com.valmerix.activity;

/**
 * The payment options screen under the name the gift plans page opens (for result 101): the same
 * screen as PaymentBaseActivity.
 */
public class PaymentOptionActivity extends PaymentBaseActivity {
}

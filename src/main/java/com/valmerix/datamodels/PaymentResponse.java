package com.valmerix.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * A payment order created by the server, with the gateway's transaction token.
 */
public class PaymentResponse {
    private String orderId;
    private String mid;
    private String amount;
    private String callbackUrl;
    // The gateway's own reply, under the name the server sends.
    @SerializedName("PaytmResponse")
    public GatewayResponse PaytmResponse;

    public String getOrderId() {
        return orderId;
    }

    public String getMid() {
        return mid;
    }

    public String getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public static class GatewayResponse {
        public Body body;
    }

    public static class Body {
        public String txnToken;
    }
}

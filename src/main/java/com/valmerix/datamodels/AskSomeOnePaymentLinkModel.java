package com.valmerix.datamodels;

/**
 * A payment link someone else can pay.
 */
public class AskSomeOnePaymentLinkModel {
    private String urlLink;

    public String getUrlLink() {
        return urlLink;
    }
}

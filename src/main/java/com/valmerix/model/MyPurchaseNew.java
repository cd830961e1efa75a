package com.valmerix.model;

/**
 * One purchase of the user, as the my-purchases screen lists it: the purchased bundle or course.
 */
public class MyPurchaseNew {
    private String purchaseId;
    private String purchaseName;

    public MyPurchaseNew(String purchaseId, String purchaseName) {
        this.purchaseId = purchaseId;
        this.purchaseName = purchaseName;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getPurchaseName() {
        return purchaseName;
    }
}

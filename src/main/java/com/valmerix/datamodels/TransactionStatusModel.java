package com.valmerix.datamodels;

/**
 * A finished payment, with the gift details when it was bought as a gift.
 */
public class TransactionStatusModel {
    private boolean isGift;
    private String amount;
    private String giftSubName;
    private String giftSubEmailId;
    private String giftSubphn;
    private String giftSubCoupon;
    private String subscriptionPageLink;

    public boolean getIsGift() {
        return isGift;
    }

    public String getAmount() {
        return amount;
    }

    public String getGiftSubName() {
        return giftSubName;
    }

    public String getGiftSubEmailId() {
        return giftSubEmailId;
    }

    public String getGiftSubphn() {
        return giftSubphn;
    }

    public String getGiftSubCoupon() {
        return giftSubCoupon;
    }

    public String getSubscriptionPageLink() {
        return subscriptionPageLink;
    }

    // Home screen: the state of the payment, "success", "pending" or "failed".
    private String transactionStatus;

    public boolean isSuccess() {
        return "success".equalsIgnoreCase(transactionStatus);
    }

    public boolean isPending() {
        return "pending".equalsIgnoreCase(transactionStatus);
    }
}

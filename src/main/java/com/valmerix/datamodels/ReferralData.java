/*
 * Carries the outcome of applying a code. Two flags say which kind of code took effect, message
 * holds the server's text, and infinityOfferPrice holds the new plan prices for a coupon. Nothing
 * is set in code, so the flags read false and the other fields null unless the reply fills them.
 */
package com.valmerix.datamodels;

/**
 * Reply to a referral, gift or coupon code.
 */
public class ReferralData {
    // a gift code: the subscription is granted at once
    private boolean isGiftSubCodeApplied;
    // a coupon: infinityOfferPrice holds the new prices
    private boolean isCodeApplied;
    private String message;
    private InfinityOfferPrice infinityOfferPrice;

    /**
     * Plan prices after the coupon.
     */
    public static class InfinityOfferPrice {
        /**
         * Prices as doubles; a missing one reads as 0 rather than null, so 0 cannot be told apart
         * from absent.
         */
        private double monthlyprice;
        private double yearlyprice;
        private double biyearlyprice;
        private double yearlyMinPayAmount;
        private double yearlyCouponDiscount;
        private double yearlyTotalDiscount;
        /**
         * The final prices come as text, unlike the doubles above, and read as null when absent.
         */
        private String finalMonthlyPriceAfterUseEmoney;
        private String finalYearlyPriceAfterUseEmoney;
        private String finalBiYearlyPriceAfterUseEmoney;

        public double getMonthlyprice() {
            return monthlyprice;
        }

        public double getYearlyprice() {
            return yearlyprice;
        }

        public double getBiyearlyprice() {
            return biyearlyprice;
        }

        public double getYearlyMinPayAmount() {
            return yearlyMinPayAmount;
        }

        public double getYearlyCouponDiscount() {
            return yearlyCouponDiscount;
        }

        public double getYearlyTotalDiscount() {
            return yearlyTotalDiscount;
        }

        public String getFinalMonthlyPriceAfterUseEmoney() {
            return finalMonthlyPriceAfterUseEmoney;
        }

        public String getFinalYearlyPriceAfterUseEmoney() {
            return finalYearlyPriceAfterUseEmoney;
        }

        public String getFinalBiYearlyPriceAfterUseEmoney() {
            return finalBiYearlyPriceAfterUseEmoney;
        }
    }

    public boolean isGiftSubCodeApplied() {
        return isGiftSubCodeApplied;
    }

    public boolean isCodeApplied() {
        return isCodeApplied;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null unless the reply sends prices; check it before reading a coupon's prices.
     */
    public InfinityOfferPrice getInfinityOfferPrice() {
        return infinityOfferPrice;
    }
}

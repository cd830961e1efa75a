package com.valmerix.datamodels;

/**
 * A coupon offered on the subscription screen.
 */
public class Coupon {
    private String couponCode;
    private String couponDescription;
    private double fixedDiscountAmount;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public double getFixedDiscountAmount() {
        return fixedDiscountAmount;
    }

    // The code and amount under the names the coupon dialog click uses.
    public String getCode() {
        return couponCode;
    }

    public double getDiscount() {
        return fixedDiscountAmount;
    }
}

package com.valmerix.datamodels;

/**
 * A coupon offered on the plans screen.
 */
public class CouponData {
    private String code;
    // the amount the coupon takes off
    private Double offAmount;

    public String getCode() {
        return code;
    }

    public Double getOffAmount() {
        return offAmount;
    }

    // The code and amount under the names the coupon list click uses.
    public String getCouponCode() {
        return code;
    }

    public Double getDiscount() {
        return offAmount;
    }
}

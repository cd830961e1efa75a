package com.valmerix.activity;

/**
 * The plans screen's coupon list as its item clicks see it (ItemClickDispatcher kind 0): a picked
 * coupon is applied on activity and its coupon dialog closed.
 */
public final class CouponListCallback {
    public final SubscriptionPaymentActivity activity;

    public CouponListCallback(SubscriptionPaymentActivity activity) {
        this.activity = activity;
    }
}

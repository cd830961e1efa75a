package com.valmerix.activity;

/**
 * The plans screen's coupon dialog as its list clicks see it (ListItemClickListener kind 0): a
 * picked coupon is applied on activity with its discount, and the dialog closed.
 */
public final class CouponDialogHelper {
    public final SubscriptionPaymentActivity activity;

    public CouponDialogHelper(SubscriptionPaymentActivity activity) {
        this.activity = activity;
    }
}

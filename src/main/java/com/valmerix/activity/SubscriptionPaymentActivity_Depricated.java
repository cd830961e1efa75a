package com.valmerix.activity;

/**
 * The plans screen under the "_Depricated" name some dispatchers use: the same screen. It is a
 * class rather than a Kotlin type alias so that its nested names can be reached through it.
 */
public class SubscriptionPaymentActivity_Depricated extends SubscriptionPaymentActivity {

    /**
     * The offer-applied popup's join button (SwitchClickListener kind 6): outer is the screen
     * whose popup it closes.
     */
    public static class OfferAppliedCallback {
        public final SubscriptionPaymentActivity outer;

        public OfferAppliedCallback(SubscriptionPaymentActivity outer) {
            this.outer = outer;
        }
    }
}

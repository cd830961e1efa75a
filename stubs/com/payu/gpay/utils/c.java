// Stand-in for the PayU GPay utility the gift flow calls under its R8 names: n(fragment) gives the
// helper and l(actionId, args) follows a navigation action. No navigation graph ships here, so an
// action opens nothing.
package com.payu.gpay.utils;

import android.os.Bundle;

public class c {
    private final Object owner;

    private c(Object owner) {
        this.owner = owner;
    }

    public static c n(Object owner) {
        return new c(owner);
    }

    public void l(int actionId, Bundle args) {
    }
}

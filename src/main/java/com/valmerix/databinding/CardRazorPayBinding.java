/*
 * Binds the payment card's view tree to typed fields: the buy button, the address inputs and the
 * pricing labels. bind is the only way to build one. It checks ten required ids in a fixed order
 * and either returns a complete binding or throws, naming the first missing id. The card's root is
 * stored twice, once as rootView for getRoot and once as the public paymentRoot, so both names
 * refer to one view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.valmerix.ViewIds;

/**
 * Payment form card of the home screen (card_razor_pay, included as llCardRazorPay).
 * paymentRoot is the card itself.
 */
public final class CardRazorPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView; bind passes the root for both parameters.
     */
    @NonNull
    public final LinearLayout paymentRoot;
    @NonNull
    public final TextView btnBuyNow;
    @NonNull
    public final TextInputEditText etAddress;
    @NonNull
    public final TextInputEditText etCity;
    @NonNull
    public final TextInputEditText etPinCode;
    @NonNull
    public final TextInputEditText etState;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvDiscountLabel;
    @NonNull
    public final TextView tvFinalAmount;
    @NonNull
    public final TextView tvMembership;

    /**
     * Private, so every instance goes through bind and its null checks.
     */
    private CardRazorPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout paymentRoot, @NonNull TextView btnBuyNow, @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etCity, @NonNull TextInputEditText etPinCode, @NonNull TextInputEditText etState, @NonNull TextView expiryText, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountLabel, @NonNull TextView tvFinalAmount, @NonNull TextView tvMembership) {
        this.rootView = rootView;
        this.paymentRoot = paymentRoot;
        this.btnBuyNow = btnBuyNow;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etPinCode = etPinCode;
        this.etState = etState;
        this.expiryText = expiryText;
        this.tvDiscount = tvDiscount;
        this.tvDiscountLabel = tvDiscountLabel;
        this.tvFinalAmount = tvFinalAmount;
        this.tvMembership = tvMembership;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static CardRazorPayBinding bind(@NonNull View rootView) {
        // id tracks the id under test; for instance, if etPinCode is null the block exits with id
        // equal to ViewIds.etPinCode, and the message names that view.
        int id = ViewIds.btnBuyNow;
        // Any break leaves this block and goes to the throw below; passing all ten checks reaches
        // the return instead.
        missingId: {
            TextView btnBuyNow = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (btnBuyNow == null) {
                break missingId;
            }
            id = ViewIds.etAddress;
            // The cast assumes the address fields are TextInputEditText in the layout; a different
            // widget type fails with ClassCastException.
            TextInputEditText etAddress = (TextInputEditText) com.facebook.internal.security.b.r(id, rootView);
            if (etAddress == null) {
                break missingId;
            }
            id = ViewIds.etCity;
            TextInputEditText etCity = (TextInputEditText) com.facebook.internal.security.b.r(id, rootView);
            if (etCity == null) {
                break missingId;
            }
            id = ViewIds.etPinCode;
            TextInputEditText etPinCode = (TextInputEditText) com.facebook.internal.security.b.r(id, rootView);
            if (etPinCode == null) {
                break missingId;
            }
            id = ViewIds.etState;
            TextInputEditText etState = (TextInputEditText) com.facebook.internal.security.b.r(id, rootView);
            if (etState == null) {
                break missingId;
            }
            id = ViewIds.expiryText;
            TextView expiryText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (expiryText == null) {
                break missingId;
            }
            id = ViewIds.tvDiscount;
            TextView tvDiscount = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvDiscount == null) {
                break missingId;
            }
            id = ViewIds.tvDiscountLabel;
            TextView tvDiscountLabel = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvDiscountLabel == null) {
                break missingId;
            }
            id = ViewIds.tvFinalAmount;
            TextView tvFinalAmount = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvFinalAmount == null) {
                break missingId;
            }
            id = ViewIds.tvMembership;
            TextView tvMembership = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMembership == null) {
                break missingId;
            }
            // rootView is passed twice, filling both rootView and paymentRoot; the cast needs the
            // root to be a LinearLayout.
            return new CardRazorPayBinding((LinearLayout) rootView, (LinearLayout) rootView, btnBuyNow, etAddress, etCity, etPinCode, etState, expiryText, tvDiscount, tvDiscountLabel, tvFinalAmount, tvMembership);
        }
        // Runs only after a break, with id left at the view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

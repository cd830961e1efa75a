/*
 * Gives typed access to the views of the plan purchase screen. inflate always inflates the layout
 * unattached, adds the root to the parent itself when asked, and passes the root to bind. bind
 * looks up seventeen ids in a fixed order into an array and passes them by position to the private
 * constructor. The constructor stores the plain views and wraps the grouped ones in the small
 * nested holders. It also looks up the currency chooser on its own, outside bind's id list.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for fragment_plans_purchase.xml. The included parts (loading, card details, coupon and
 * the two price rows) are reached through their own small holders.
 */
public final class FragmentPlansPurchaseBinding implements ViewBinding {
    /**
     * The FrameLayout given to bind; getRoot returns it, and the constructor searches it for
     * tvChangeCurrency.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout llPlans;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final CardView cvContinuePayment;
    /**
     * Stored as a plain View, so the layout may use any widget class for it.
     */
    @NonNull
    public final View loadingOverlay;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final CardDetails layoutCardDetails;
    @NonNull
    public final CouponLayout layoutCoupon;
    @NonNull
    public final RealTimePrice realTimePrice;
    @NonNull
    public final InrRealTimePrice inrRealTimePrice;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView viewMoreOffers;
    @NonNull
    public final Section planSection;
    /**
     * Pairs the includedLayout view with the actionButton that bind finds from the binding root,
     * not from inside includedLayout.
     */
    @NonNull
    public final RetryLayout includedLayout;
    @NonNull
    public final FailureLayout layoutFailure;
    // Opens the currency chooser.
    @NonNull
    public final TextView tvChangeCurrency;

    /**
     * The plans block, from its heading to the plan rows.
     */
    public static final class Section {
        public final View rootView;

        /**
         * Holder constructors are package-private, so only code in this package, such as this
         * binding's constructor, creates them.
         */
        Section(View rootView) {
            this.rootView = rootView;
        }
    }

    /**
     * Shown when the plans can't be loaded, with a button to try again.
     */
    public static final class RetryLayout {
        public final View rootView;
        public final Button actionButton;

        RetryLayout(View rootView, Button actionButton) {
            this.rootView = rootView;
            this.actionButton = actionButton;
        }
    }

    /**
     * The "contact us" row for payment problems.
     */
    public static final class FailureLayout {
        public final TextView tvContactUs;

        FailureLayout(TextView tvContactUs) {
            this.tvContactUs = tvContactUs;
        }
    }

    /**
     * The spinner shown while plans load.
     */
    public static final class LoadingLayout {
        public final View loadingView;

        LoadingLayout(View loadingView) {
            this.loadingView = loadingView;
        }
    }

    /**
     * Card number and CVV, with the icon of the card's type.
     */
    public static final class CardDetails {
        public final ImageView ivCardType;
        public final EditText etCardNumber;
        public final EditText etCvv;

        CardDetails(ImageView ivCardType, EditText etCardNumber, EditText etCvv) {
            this.ivCardType = ivCardType;
            this.etCardNumber = etCardNumber;
            this.etCvv = etCvv;
        }
    }

    /**
     * The row shown while a coupon is applied.
     */
    public static final class CouponLayout {
        public final View rlActiveCoupon;

        CouponLayout(View rlActiveCoupon) {
            this.rlActiveCoupon = rlActiveCoupon;
        }
    }

    /**
     * Price row for a currency other than rupees.
     */
    public static final class RealTimePrice {
        /**
         * Has the same name as the outer field, so callers reach it as
         * realTimePrice.realTimePrice.
         */
        public final View realTimePrice;

        RealTimePrice(View realTimePrice) {
            this.realTimePrice = realTimePrice;
        }
    }

    /**
     * Price row for rupees.
     */
    public static final class InrRealTimePrice {
        public final View vRealTimePrice;

        InrRealTimePrice(View vRealTimePrice) {
            this.vRealTimePrice = vRealTimePrice;
        }
    }

    /**
     * Parameters follow the index order of bind's views array. Callers reach grouped views through
     * their holders, for example the CVV field as layoutCardDetails.etCvv.
     */
    private FragmentPlansPurchaseBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llPlans, @NonNull TextView tvTotalPrice,
                                         @NonNull CardView cvContinuePayment, @NonNull View loadingOverlay, @NonNull View loadingView,
                                         @NonNull ImageView ivCardType, @NonNull EditText etCardNumber, @NonNull EditText etCvv,
                                         @NonNull View rlActiveCoupon, @NonNull View realTimePrice, @NonNull View vRealTimePrice,
                                         @NonNull NestedScrollView scrollView, @NonNull TextView viewMoreOffers, @NonNull View planSection,
                                         @NonNull View includedLayout, @NonNull Button actionButton, @NonNull TextView tvContactUs) {
        this.rootView = rootView;
        this.llPlans = llPlans;
        this.tvTotalPrice = tvTotalPrice;
        this.cvContinuePayment = cvContinuePayment;
        this.loadingOverlay = loadingOverlay;
        this.loadingLayout = new LoadingLayout(loadingView);
        this.layoutCardDetails = new CardDetails(ivCardType, etCardNumber, etCvv);
        this.layoutCoupon = new CouponLayout(rlActiveCoupon);
        this.realTimePrice = new RealTimePrice(realTimePrice);
        this.inrRealTimePrice = new InrRealTimePrice(vRealTimePrice);
        this.scrollView = scrollView;
        this.viewMoreOffers = viewMoreOffers;
        this.planSection = new Section(planSection);
        this.includedLayout = new RetryLayout(includedLayout, actionButton);
        this.layoutFailure = new FailureLayout(tvContactUs);
        // Looked up directly on the root here, not through bind's id list.
        this.tvChangeCurrency = rootView.findViewById(R.id.tvChangeCurrency);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlansPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.fragment_plans_purchase, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FragmentPlansPurchaseBinding bind(@NonNull View rootView) {
        // The position of each id fixes its array index: 0 is llPlans, 5 to 7 are the card fields
        // and 15 is the retry button. The constructor call below reads them by those positions, so
        // adding or moving an id means updating both places.
        int[] ids = {R.id.llPlans, R.id.tvTotalPrice, R.id.cvContinuePayment, R.id.loadingOverlay, R.id.loadingView, R.id.ivCardType,
                R.id.etCardNumber, R.id.etCvv, R.id.rlActiveCoupon, R.id.realTimePrice, R.id.vRealTimePrice, R.id.scrollView,
                R.id.viewMoreOffers, R.id.planSection, R.id.includedLayout, R.id.actionButton, R.id.tvContactUs};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id is passed with the root to b.r. A null result counts as the view being
            // absent, and the loop stops at the first such id, so later missing ids go unreported.
            views[i] = com.facebook.internal.security.b.r(ids[i], rootView);
            if (views[i] == null) {
                // getResourceName gives the id as package:type/name. For example, with the CVV
                // field absent, the message ends in id/etCvv.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casts follow the index order of ids. A view of another class under a listed id fails
        // here with ClassCastException, not with the NullPointerException above.
        return new FragmentPlansPurchaseBinding((FrameLayout) rootView, (LinearLayout) views[0], (TextView) views[1], (CardView) views[2],
                views[3], views[4], (ImageView) views[5], (EditText) views[6], (EditText) views[7], views[8], views[9], views[10],
                (NestedScrollView) views[11], (TextView) views[12], views[13], views[14], (Button) views[15], (TextView) views[16]);
    }
}

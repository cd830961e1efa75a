/*
 * Exercises the purchase flows: SubscriptionPaymentActivity opened with a course context from
 * subscriptionIntent, PlansPurchaseFragment hosted in PaymentBaseActivity opened from Home's
 * drawer, and the wallet discount. openSubscription waits for a monthly price and
 * openPlansFromHome waits for three plan rows, and both then settle, so tests can read text
 * immediately. rowText gives a plan row's text, or an empty string while that row is absent. Tests
 * that change the backend's subscription object do so before signing in, so the screen loads the
 * altered data.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The subscription screen's payment, the plans screen opened from Home, and the wallet. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void failedPaymentShowsTheAmountSentToThePaymentOptions() {
        SubscriptionPaymentActivity plans = openSubscription(UserJourney.signInToHome("asha@example.com", "learn123"));
        // Selects the annual plan, whose amount then travels in the intent to the payment-options
        // screen.
        plans.findViewById(R.id.llAnnual).performClick();
        plans.findViewById(R.id.cvProceedToPay).performClick();
        // The plans screen starts the options screen for a result, so the recorded intent is taken
        // from the shadow instead of a running activity.
        Intent sent = shadowOf(plans).getNextStartedActivityForResult().intent;
        assertEquals(PaymentBaseActivity.class.getName(), sent.getComponent().getClassName());
        // The options screen is built by hand from that intent, because Robolectric records
        // started activities without launching them.
        PaymentBaseActivity options = Robolectric.buildActivity(PaymentBaseActivity.class, sent).setup().get();
        ListView list = options.findViewById(R.id.lvPaymentOptions);
        // Clicks the first option (position 0), passing a view built from the adapter. The test
        // then expects that option's result to show as a failed payment.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The options screen's result code and intent are handed back to the plans screen by hand,
        // since the two activities were built separately.
        shadowOf(plans).receiveResult(sent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        UserJourney.settle();
        assertEquals(View.VISIBLE, plans.findViewById(R.id.paymentFailure).getVisibility());
        // The amount is printed from a double, so the expected text includes the trailing ".0".
        assertEquals("Amount: \u20B91999.0", ((TextView) plans.findViewById(R.id.tvFailureAmount)).getText().toString());
    }

    @Test
    public void upgradeFromHomeShowsThePlansInTheChosenCurrency() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        PlansPurchaseFragment fragment = openPlansFromHome(home);
        // The first row is the monthly plan in rupees. The loading overlay must already be gone,
        // because the helper waited for all three rows.
        assertEquals("1 Month \u2022 \u20B9299", rowText(fragment, 0));
        assertEquals(View.GONE, fragment.binding.loadingOverlay.getVisibility());
        fragment.binding.tvChangeCurrency.performClick();
        RecyclerView currencies = fragment.currencyDialog.findViewById(R.id.rvCurrencies);
        // The currency dialog is expected to list exactly two currencies, and the second one is
        // picked.
        UserJourney.pumpUntil(() -> currencies.getAdapter() != null && currencies.getChildCount() == 2);
        currencies.getChildAt(1).performClick();
        // Rows are redrawn after conversion, so the wait is for the first row to show a dollar
        // price before its exact value is checked.
        UserJourney.pumpUntil(() -> rowText(fragment, 0).startsWith("1 Month \u2022 $"));
        assertEquals("1 Month \u2022 $3.74", rowText(fragment, 0));
        assertEquals("Prices in USD", ((TextView) fragment.binding.getRoot().findViewById(R.id.tvRealTimePrice)).getText().toString());
        // The order is for the price shown.
        fragment.binding.llPlans.getChildAt(1).performClick();
        assertEquals("1 Year \u2022 $24.99", rowText(fragment, 1));
        fragment.binding.cvContinuePayment.performClick();
        UserJourney.pumpUntil(() -> backend.list("orders").size() > 0);
        assertEquals("24.99", backend.list("orders").get(0).getAsJsonObject().get("amount").getAsString());

        // Closed and opened again, the plans keep the currency at its rate.
        fragment.requireActivity().finish();
        PlansPurchaseFragment again = openPlansFromHome(home);
        assertEquals("1 Month \u2022 $3.74", rowText(again, 0));
        assertEquals(View.GONE, again.binding.inrRealTimePrice.vRealTimePrice.getVisibility());
    }

    @Test
    public void planScreenCouponListAppliesACouponAndPayingEndsUnpaid() {
        PlansPurchaseFragment fragment = openPlansFromHome(UserJourney.signInToHome("asha@example.com", "learn123"));
        // The offers link opens a dialog expected to hold two coupons; the first one is applied.
        fragment.binding.viewMoreOffers.performClick();
        RecyclerView coupons = fragment.couponDialog.findViewById(R.id.rvCoupons);
        UserJourney.pumpUntil(() -> coupons.getAdapter() != null && coupons.getChildCount() == 2);
        assertEquals("VALMERIX200", ((TextView) coupons.getChildAt(0)).getText().toString());
        coupons.getChildAt(0).performClick();
        // The wait is for the yearly row to show its discounted rupee price, and the active-coupon
        // label is checked after that.
        UserJourney.pumpUntil(() -> rowText(fragment, 1).equals("1 Year \u2022 \u20B91799"));
        assertEquals("VALMERIX200 applied", ((TextView) fragment.binding.getRoot().findViewById(R.id.tvActiveCoupon)).getText().toString());

        fragment.binding.cvContinuePayment.performClick();
        // Continuing with the coupon is expected to end without a payment, shown as a toast
        // carrying the gateway message. It is awaited first and then asserted.
        UserJourney.pumpUntil(() -> ShadowToast.showedToast("Unable to load webpage Payment gateway not available"));
        assertTrue(ShadowToast.showedToast("Unable to load webpage Payment gateway not available"));
    }

    @Test
    public void walletTakesItsMoneyOffThePricesOfAUserWhoHasSome() {
        // This account has wallet money; applying the wallet on the subscription screen lowers the
        // monthly price to ₹49.
        HomeActivity home = UserJourney.signInToHome("meera@example.com", "save789");
        SubscriptionPaymentActivity subscription = openSubscription(home);
        subscription.findViewById(R.id.tvApplyWallet).performClick();
        assertEquals("\u20B949", ((TextView) subscription.findViewById(R.id.tvMonthlyPrice)).getText().toString());

        PlansPurchaseFragment fragment = openPlansFromHome(home);
        // The wallet choice carries over to the plans opened from Home: applyEmoney is true and
        // the monthly row also reads ₹49.
        assertTrue(fragment.applyEmoney);
        assertEquals("1 Month \u2022 \u20B949", rowText(fragment, 0));
    }

    @Test
    public void offerTimerShowsTheServersOfferText() {
        // remainingSeconds 3600 is one hour. Once a second has passed the timer reads 00h 59m, so
        // the check uses startsWith rather than an exact match.
        backend.object("subscription").addProperty("isShowTimer", true);
        backend.object("subscription").addProperty("remainingSeconds", 3600);
        backend.object("subscription").addProperty("yearlyOffer", "Flat 40% off");
        SubscriptionPaymentActivity plans = openSubscription(UserJourney.signInToHome("asha@example.com", "learn123"));
        String timer = ((TextView) plans.findViewById(R.id.tvTimer)).getText().toString();
        assertTrue(timer, timer.startsWith("Flat 40% off ending in 00h 59m"));
    }

    @Test
    public void leavingTheSubscriptionScreenStopsItsSlider() {
        HomeActivity home = UserJourney.signInToHome("asha@example.com", "learn123");
        // The intent is recorded through Home and then built with an ActivityController, so the
        // test itself can drive pause, stop and destroy.
        home.startActivity(subscriptionIntent(home));
        ActivityController<SubscriptionPaymentActivity> screen = Robolectric.buildActivity(SubscriptionPaymentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        androidx.viewpager.widget.ViewPager slider = screen.get().findViewById(R.id.viewPager);
        UserJourney.settle();
        // After destroy, nine seconds of main-looper time are run. If the slider's auto-advance
        // were still scheduled, the current page would move, and the assertion checks that it
        // stays put.
        screen.pause().stop().destroy();
        int page = slider.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(page, slider.getCurrentItem());
    }

    /** The subscription screen as the course and content screens open it. */
    private static SubscriptionPaymentActivity openSubscription(HomeActivity home) {
        home.startActivity(subscriptionIntent(home));
        SubscriptionPaymentActivity plans = UserJourney.open(home, SubscriptionPaymentActivity.class);
        // The monthly price is filled in only after the subscription reply arrives, so a non-empty
        // price marks the screen as loaded.
        UserJourney.pumpUntil(() -> ((TextView) plans.findViewById(R.id.tvMonthlyPrice)).getText().length() > 0);
        UserJourney.settle();
        return plans;
    }

    private static Intent subscriptionIntent(HomeActivity home) {
        Intent intent = new Intent(home, SubscriptionPaymentActivity.class);
        // Category 27 "Class 10" and course 101 give the screen its course context; the "id" extra
        // repeats the course as "cid=101".
        intent.putExtra("catId", "27");
        intent.putExtra("catName", "Class 10");
        intent.putExtra("courseId", "101");
        intent.putExtra("source", "Course Ad");
        intent.putExtra("ad_text", "Infinity");
        intent.putExtra("id", "cid=101");
        return intent;
    }

    /** Home's drawer row "Upgrade", then the plans it opens. */
    private static PlansPurchaseFragment openPlansFromHome(HomeActivity home) {
        // The drawer's upgrade row starts PaymentBaseActivity, and the fragment is looked up in
        // its plansContainer.
        home.binding.navDrawer.llUpgradeToInfinityGolden.performClick();
        PaymentBaseActivity screen = UserJourney.open(home, PaymentBaseActivity.class);
        PlansPurchaseFragment fragment = (PlansPurchaseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.plansContainer);
        UserJourney.pumpUntil(() -> fragment.binding.llPlans.getChildCount() == 3);
        UserJourney.settle();
        return fragment;
    }

    private static String rowText(PlansPurchaseFragment fragment, int row) {
        View view = fragment.binding.llPlans.getChildAt(row);
        // Returns "" for a missing row so that pumpUntil conditions such as startsWith do not
        // throw while rows are rebuilt. The cast expects every row to be a TextView.
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}

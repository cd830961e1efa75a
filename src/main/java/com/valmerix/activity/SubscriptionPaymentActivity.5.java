package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.valmerix.class10.R;
import com.valmerix.databinding.DialogInvalidCodeBinding;
import com.valmerix.datamodels.ReferralData;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.NonScrollExpandableListView;
import com.valmerix.util.AppUtils;
import com.valmerix.util.AppLogger;
import com.valmerix.util.UserSession;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.DecimalFormat;

@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends AppCompatActivity implements View.OnClickListener {
  private static long lastClickTime=0;
  private String categoryId;
  private SubscriptionPaymentData subscriptionData;
  private String validCouponCode;
  private String inviteCode;
  private SharedPreferences prefs;
  private AlertDialog alertDialog;
  private boolean applyEMoney;
  private UserSession userSession;
  private NonScrollExpandableListView expandableListView;
  private NestedScrollView scrollView;
  private TextView monthlyPrice, yearlyPriceText, biYearlyPrice, monthlyCostPrice, annualCostPrice, biYearlyOriginalPrice;
  private TextView monthlyPrice2, annualPrice2, biYearlyPriceStrike, annualCostPrice2, biYearlyOriginalPriceBottom;
  private TextView priceText, finalPriceView;
  private TextView applyReferral, applyReferral2, appliedLabel, appliedLabel2;
  private TextView couponApplied, couponApplied2, bannerText, couponDetail2, countdownHintText, couponHideBottom;
  private TextView expiredNoticeText, discountText, discountText2, offerText, validityText, featureText, footerText;
  final String[] reasonHints = new String[] {
          "What else do you need?",
          "What amount are you able to afford?",
          "Prices might rise soon! Any idea by when will you buy?",
          "",
          "Please specify your reason so that we can help you serve better\u2026"
  };
  double discountAmount = 0;
  private String couponDiscountValue = "";

  private String appliedReferral = "";
  // This format gives at most one decimal and drops a trailing zero, so 499.0 prints as "499" and
  // 499.56 as "499.6".
  private DecimalFormat priceFormat = new DecimalFormat("#.#");
  private LinearLayout couponAppliedLayout1, coupon2Layout;
  private LinearLayout layoutFeatureList, layoutFeatureThree, annualLayout, annual2Layout, biYearlyPlanCard, biYearlyPlanLabel;
  private LinearLayout offerLayout, bottomLayout;
  private FirebaseAnalytics analytics;
  private CardView cardReasonsLayout;
  private Dialog couponDialog;
  private boolean couponActive = false;
  private AppEventsLogger appEventsLogger;

  // Sends the code together with the session token and the category. The success callback handles
  // a gift code, a coupon and an invalid code, updating the prices and showing a popup for each.
  private void applyReferralCode(String referralCode, String message) {
    CommonParams commonParams;
    commonParams = new CommonParams.Builder()
        .add("token", userSession.getToken())
        .add("apiKey", "YOUR_API_KEY")
        .add("ReferralCode", referralCode)
        .add("categoryId", categoryId)
        .build();

    RestClient.getNewApiInterface().applyReferral(commonParams.getMap()).enqueue(
        new ResponseResolver<ReferralData>(this, true, true, "ApplyReferral", commonParams.toString()) {
          @Override
          public void success(ReferralData data) {
            // The code is recorded as soon as a response arrives, whether it turns out to be a
            // gift code, a coupon or an invalid code.
            appliedReferral = referralCode;
            try {
              if (data.isGiftSubCodeApplied()) {
                View view = LayoutInflater.from(SubscriptionPaymentActivity.this)
                        .inflate(R.layout.dialog_custom_alert, null);
                TextView messageView = view.findViewById(com.payu.phonepe.R.id.message);
                messageView.setText("Gift code applied. You are now a member of Learnly Infinity.");
                Button okButton = view.findViewById(R.id.btnPositive);
                alertDialog = new AlertDialog.Builder(SubscriptionPaymentActivity.this)
                        .setCancelable(false)
                        .setView(view)
                        .create();
                try {
                  // The response arrives asynchronously. Showing a dialog after the activity is
                  // finishing or destroyed fails on Android, so the popup and its events are
                  // skipped in that case.
                  if (!isFinishing() && !isDestroyed()) {
                    alertDialog.show();
                    appEventsLogger.logEvent("Sub_offer_applied_popup_view");
                    analytics.logEvent("Sub_offer_applied_popup_view", null);
                    // The OK handler is attached only when the popup was shown. It reloads the
                    // subscription details and user info and broadcasts the purchase before
                    // closing.
                    okButton.setOnClickListener(view1 -> {
                      loadSubscriptionDetails();
                      loadUserInfo();
                      broadcastContentPurchased();
                      alertDialog.dismiss();
                    });
                  }
                }catch (Exception e){

                }

              } else if (data.isCodeApplied()) {
                // A repeat of the stored coupon code that leaves the yearly amount already at the
                // server's minimum pay amount only clears the saved code and returns. No prices,
                // views or popup are updated.
                if(validCouponCode.equalsIgnoreCase(referralCode) && subscriptionData.getOneYearAmount()== data.getInfinityOfferPrice().getYearlyMinPayAmount()){
                  prefs.edit()
                          .remove("valid_coupon_code")
                          .apply();
                  return;
                }
                // The code is saved so that a later response for the same code can be recognised.
                // Both the repeat check above and the invalid-code branch below read this key.
                prefs.edit()
                        .putString("valid_coupon_code", referralCode)
                        .apply();
                inviteCode = referralCode;
                couponActive = true;
                // The message holds the discount value. It is shown as the currency symbol, the
                // message and " off", so "200" becomes "<symbol>200 off".
                couponDiscountValue = message;
                couponAppliedLayout1.setVisibility(View.VISIBLE);
                coupon2Layout.setVisibility(View.VISIBLE);
                applyReferral.setVisibility(View.GONE);
                applyReferral2.setVisibility(View.GONE);
                couponApplied.setText(AppUtils.fromHtml("</b></font>" + referralCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                couponApplied2.setText(AppUtils.fromHtml("</b></font>" + referralCode.toUpperCase() + " (Coupon Applied) <font color='#000000'><b>"));
                bannerText.setText(subscriptionData.getShowCurrencySymbol() + message + " off");
                couponDetail2.setText(subscriptionData.getShowCurrencySymbol() + message + " off");
                couponApplied.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);
                couponApplied2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_blue_tick_15dp, 0, 0, 0);

                // An empty, "0" or non-numeric wallet balance counts as no wallet money, and the
                // plain offer prices are used. Any other balance takes the "after use" prices from
                // the response.
                if(TextUtils.isEmpty(subscriptionData.getTotalEmoney()) || subscriptionData.getTotalEmoney().equalsIgnoreCase("0") || !AppUtils.isNumeric(subscriptionData.getTotalEmoney())) {
                  AppLogger.log("learnlyMoney is 0", "true");
                  // Both original amounts are read before the setters further down overwrite them
                  // with offer prices. Reading them later would compare the offer price with
                  // itself, and no strike-through would appear.
                  double originalBiYearlyPrice = subscriptionData.getBiYearlySubscriptionAmount();
                  double originalAnnualPrice = subscriptionData.getOneYearAmount();
                  AppLogger.log("biYearlyCourseCostPriceWithoutAnyOffer2",subscriptionData.getBiYearlySubscriptionAmount()+"");
                  AppLogger.log("AfterUseMoney2",subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()+"");
                  AppLogger.log("yearlyMoney2",data.getInfinityOfferPrice().getYearlyprice()+"");
                  // The old price is struck through only when it is nonzero and higher than the
                  // offer price. Otherwise the view keeps its earlier text.
                  if (originalAnnualPrice != 0 && originalAnnualPrice > data.getInfinityOfferPrice().getYearlyprice()) {
                    String originalAnnual = subscriptionData.getShowCurrencySymbol() + priceFormat.format(originalAnnualPrice);
                    SpannableString spannable = new SpannableString(originalAnnual);
                    spannable.setSpan(new StrikethroughSpan(), 0, originalAnnual.length(), 0);
                    annualCostPrice.setText(spannable);
                    annualCostPrice2.setText(spannable);
                  }

                  if (originalBiYearlyPrice != 0 && originalBiYearlyPrice > data.getInfinityOfferPrice().getBiyearlyprice()) {
                    String originalBiYearly = subscriptionData.getShowCurrencySymbol() + priceFormat.format(originalBiYearlyPrice);
                    SpannableString spannable = new SpannableString(originalBiYearly);
                    spannable.setSpan(new StrikethroughSpan(), 0, originalBiYearly.length(), 0);
                    biYearlyOriginalPrice.setText(spannable);
                    biYearlyOriginalPriceBottom.setText(spannable);
                  }

                  yearlyPriceText.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getYearlyprice())));
                  annualPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getYearlyprice())));
                  monthlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getMonthlyprice())));
                  monthlyPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getMonthlyprice())));

                  // A zero bi-yearly amount means there is no bi-yearly plan, so both of its views
                  // are hidden.
                  if (subscriptionData.getBiYearlySubscriptionAmount() != 0) {
                    subscriptionData.setBiYearlySubscriptionAmount(data.getInfinityOfferPrice().getBiyearlyprice());
                    biYearlyPlanCard.setVisibility(View.VISIBLE);
                    biYearlyPlanLabel.setVisibility(View.VISIBLE);
                    biYearlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getBiyearlyprice())));
                    biYearlyPriceStrike.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(data.getInfinityOfferPrice().getBiyearlyprice())));
                  } else {
                    biYearlyPlanCard.setVisibility(View.GONE);
                    biYearlyPlanLabel.setVisibility(View.GONE);
                  }
                  // The monthly and yearly amounts are replaced only after the strike-through
                  // comparisons above have used the old values.
                  subscriptionData.setOneYearAmount(data.getInfinityOfferPrice().getYearlyprice());
                  subscriptionData.setOneMonthAmount(data.getInfinityOfferPrice().getMonthlyprice());


                }else{
                  // Each "after use" price is applied only when it is non-empty, not "0" and
                  // numeric. Otherwise the earlier amount and text stay. These strings are shown
                  // as received, without priceFormat.
                  if(subscriptionData.getBiYearlySubscriptionAmount() != 0 && !TextUtils.isEmpty(data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney()) && !data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney().equalsIgnoreCase("0") && AppUtils.isNumeric(data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney())) {
                    subscriptionData.setBiYearlySubscriptionAmount(Double.parseDouble(data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney()));
                    biYearlyPlanCard.setVisibility(View.VISIBLE);
                    biYearlyPlanLabel.setVisibility(View.VISIBLE);
                    biYearlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney()));
                    biYearlyPriceStrike.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalBiYearlyPriceAfterUseEmoney()));
                  } else {
                    biYearlyPlanCard.setVisibility(View.GONE);
                    biYearlyPlanLabel.setVisibility(View.GONE);
                  }
                  if(!TextUtils.isEmpty(data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney()) && !data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney().equalsIgnoreCase("0") && AppUtils.isNumeric(data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney())){
                    subscriptionData.setOneYearAmount(Double.parseDouble(data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney()));
                    yearlyPriceText.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney()));
                    annualPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalYearlyPriceAfterUseEmoney()));

                  }
                  if(!TextUtils.isEmpty(data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney()) && !data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney().equalsIgnoreCase("0") && AppUtils.isNumeric(data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney())) {
                    subscriptionData.setOneMonthAmount(Double.parseDouble(data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney()));
                    monthlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney()));
                    monthlyPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), data.getInfinityOfferPrice().getFinalMonthlyPriceAfterUseEmoney()));

                  }
                  appliedLabel.setText(R.string.applied);
                  appliedLabel2.setText(R.string.applied);
                }
                // re-click the selected plan so it picks up the new prices
                if (!layoutFeatureList.isSelected() && !layoutFeatureThree.isSelected()) {
                  if (!annualLayout.isSelected() && !annual2Layout.isSelected()) {
                    if (biYearlyPlanCard.isSelected() || biYearlyPlanLabel.isSelected()) {
                      biYearlyPlanCard.performClick();
                      biYearlyPlanLabel.performClick();
                    }
                  } else {
                    annualLayout.performClick();
                    annual2Layout.performClick();
                  }
                } else {
                  layoutFeatureList.performClick();
                  layoutFeatureThree.performClick();
                }

                View view = View.inflate(SubscriptionPaymentActivity.this, R.layout.dialog_coupon_applied, null);
                final TextView couponName = view.findViewById(R.id.tvCouponName);
                final TextView tvCouponDiscount = view.findViewById(R.id.tvCouponDiscount);
                final TextView tvMessage = view.findViewById(R.id.tvMessage);
                final TextView tvSavings = view.findViewById(R.id.tvSavings);
                TextView tvOkay = view.findViewById(R.id.tvOkay);


                String messageText = "";
                double couponDiscount = data.getInfinityOfferPrice().getYearlyCouponDiscount();

                if (!TextUtils.isEmpty(data.getMessage())) {
                  tvSavings.setVisibility(View.GONE);
                  couponName.setVisibility(View.GONE);
                  tvCouponDiscount.setVisibility(View.GONE);
                  messageText = data.getMessage();
                  // An empty discount value means there is nothing to advertise, so the banner,
                  // the coupon detail and both hint views are hidden.
                  if (couponDiscountValue.isEmpty()) {
                    bannerText.setVisibility(View.GONE);
                    couponDetail2.setVisibility(View.GONE);
                    countdownHintText.setVisibility(View.GONE);
                    couponHideBottom.setVisibility(View.GONE);
                  }
                } else if (subscriptionData.getOneYearAmount() != data.getInfinityOfferPrice().getYearlyMinPayAmount() && !(couponDiscount <= 5)) {
                  couponName.setText(String.format("Code %s applied!", referralCode.toUpperCase()));
                  // Wallet money used is the yearly total discount minus the coupon part, clamped
                  // at zero. For example, 700 - 500 = 200, and 400 - 500 gives 0.
                  double walletMoneyUsed = data.getInfinityOfferPrice().getYearlyTotalDiscount() - couponDiscount;

                  if (walletMoneyUsed < 0) {
                    walletMoneyUsed = 0;
                  }

                  if (walletMoneyUsed != 0) {

                    double yearlyPriceCurrent = data.getInfinityOfferPrice().getYearlyTotalDiscount();
                    // The cast binds to the total discount alone, so 700.9 becomes 700. The wallet
                    // balance must be an integer string: "200" gives 700 - 200 = 500. A value like
                    // "200.5" throws and ends in the generic error dialog below.
                    int couponOffAmount = (int) yearlyPriceCurrent - Integer.parseInt(subscriptionData.getTotalEmoney());
                    couponDiscountValue = String.valueOf(couponOffAmount);

                    bannerText.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                    couponDetail2.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");

                    AppLogger.log("couponOffAmount", couponDiscountValue);

                    tvCouponDiscount.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(yearlyPriceCurrent)));
                    tvSavings.setText(String.format("Total Savings with this coupon\n(includes %s%s Learnly money)", subscriptionData.getShowCurrencySymbol(), priceFormat.format(walletMoneyUsed)));
                  } else {
                    // With no wallet money used, the banner shows only the coupon discount,
                    // formatted with priceFormat.
                    couponDiscountValue = priceFormat.format(couponDiscount);
                    bannerText.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                    couponDetail2.setText(subscriptionData.getShowCurrencySymbol() + couponDiscountValue + " off");
                    tvCouponDiscount.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(couponDiscount)));
                  }

                } else {
                  tvSavings.setVisibility(View.GONE);
                  couponName.setText("Multiple Offers applied!");
                  tvCouponDiscount.setVisibility(View.GONE);

                  if (couponDiscountValue.isEmpty()) {
                    bannerText.setVisibility(View.GONE);
                    couponDetail2.setVisibility(View.GONE);
                    countdownHintText.setVisibility(View.GONE);
                    couponHideBottom.setVisibility(View.GONE);
                  }

                  messageText = "We have auto detected best offers and clubbed them together to give you the maximum discount possible. You have now reached the minimum price possible.";
                }

                // This copies whatever text the two price views hold at this moment, which is
                // after the plan re-click above.
                tvOkay.setText(priceText.getText() + " " + finalPriceView.getText());
                tvOkay.setOnClickListener(view12 -> {
                  analytics.logEvent("Sub_offer_applied_popup_join_click", null);
                  // The popup's join button forwards to the same click handler as the reasons
                  // card, then closes the popup.
                  cardReasonsLayout.performClick();
                  couponDialog.dismiss();
                });

                if (!TextUtils.isEmpty(messageText)) {
                  tvMessage.setVisibility(View.VISIBLE);
                  tvMessage.setText(AppUtils.fromHtml(messageText));
                } else {
                  tvMessage.setVisibility(View.GONE);
                }

                // Any coupon popup still showing is closed before the reference is replaced, so a
                // second apply never leaves an earlier popup open and unreachable.
                if (couponDialog != null && couponDialog.isShowing()) {
                  couponDialog.dismiss();
                  couponDialog = null;
                }

                couponDialog = new Dialog(SubscriptionPaymentActivity.this);
                couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                couponDialog.setContentView(view);
                couponDialog.setCancelable(true);

                if (couponDialog.getWindow() != null) {
                  couponDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                try {
                  if (!isFinishing() && !isDestroyed()) {
                    analytics.logEvent("Sub_offer_applied_popup_view", null);
                    appEventsLogger.logEvent("Sub_offer_applied_popup_view");
                    couponDialog.show();
                  }
                }catch (Exception e){
                  e.printStackTrace();
                }
              } else {
                // When a stored code is no longer valid, it is dropped without any error dialog.
                // The failure event and dialog appear only for codes that don't match the stored
                // one.
                if(prefs.getString("valid_coupon_code","").equalsIgnoreCase(referralCode)){
                  prefs.edit().remove("valid_coupon_code").apply();
                  return;
                }
                analytics.logEvent("Sub_offer_applied_popup_failure", null);
                Dialog dialog = new Dialog(SubscriptionPaymentActivity.this);
                DialogInvalidCodeBinding binding = DialogInvalidCodeBinding.inflate(getLayoutInflater());
                dialog.setCancelable(true);
                dialog.setContentView(binding.getRoot());
                binding.messageText.setText("The referral code you are applying has either expired or is invalid.");
                binding.okButton.setOnClickListener(view1 -> dialog.dismiss());

                if (dialog.getWindow() != null) {
                  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                dialog.show();
                applyReferral.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                applyReferral2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
              }
            } catch (Exception e) {
              // Any exception thrown while handling a response, such as a failed parse, ends here
              // with a generic error dialog. In that case none of the remaining view updates run.
              alertDialog = new AlertDialog.Builder(SubscriptionPaymentActivity.this)
                      .setTitle(R.string.error)
                      .setMessage(R.string.something_went_wrong)
                      .setPositiveButton(R.string.okay, (dialog, which) -> dialog.dismiss())
                      .create();
              try {
                if (!isFinishing() && !isDestroyed()) {
                  alertDialog.show();
                }
              }catch (Exception n){
                n.printStackTrace();
              }
            }
          }

          // A failed request has no handling here, so the screen keeps its current prices.
          @Override
          public void failure(APIError error) {

          }
        }
    );
  }


}

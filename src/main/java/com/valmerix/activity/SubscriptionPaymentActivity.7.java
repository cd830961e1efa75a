package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.adapter.SelectableListAdapter;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.databinding.DialogContactDetailsBinding;
import com.valmerix.datamodels.Slider;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.AppUtils;
import com.valmerix.util.UserSession;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * DefaultLocale is suppressed because several String.format calls use the device locale.
 */
@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends AppCompatActivity implements View.OnClickListener {

    private UserSession userSession;

    private SubscriptionPaymentData subscriptionData;

    // cancelReasons and reasonHints are matched by index. The fourth reason has an empty hint.
    final String[] cancelReasons = new String[]{"I want something else", "I am not able to afford this", "I will buy later", "Show me the payment options", "Other Reasons"};
    final String[] reasonHints = new String[]{"What else do you need?", "What amount are you able to afford?", "Prices might rise soon! Any idea by when will you buy?", "", "Please specify your reason so that we can help you serve better…"};
    private SharedPreferences prefs;
    double appliedDiscount = 0, biYearlySavings = 0, finalPrice = 0, discountAmount = 0;
    private boolean applyEMoney;
    private AlertDialog alertDialog, backPressDialog;
    private View failurePanel;
    private TextView failureTxnId, amountText2,failureMessageText,biYearlyPrice,biYearlyPriceStrike;
    private View issuePanel;
    private String categoryName;
    private LinearLayout biYearlyPlanLabel, biYearlyPlanCard, layoutFeatureList, layoutFeatureThree, annualLayout, annual2Layout;
    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger appEventsLogger;
    private String inviteCode;
    private TextView errorText2;

    private ArrayList<com.valmerix.datamodels.Slider> slider;

    // RESULT_OK is -1. PAYMENT_FAILED uses 3, a value outside the standard Activity result codes.
    private static final int PAYMENT_SUCCESS = RESULT_OK;
    private static final int PAYMENT_FAILED = 3;
    private static final int PAYMENT_CANCELLED = 0;
    private String transactionId;
    private double purchaseAmount = 0.0;
    // -1 means no plan type is known yet.
    private int purchaseType = -1;
    private String currencyCode;

    private void fetchUserCouponCode() {
        CommonParams commonParams = new CommonParams.Builder()
                .add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .build();

        // The coupon code is saved only when the message is non-empty and user data exists. A
        // failure leaves the stored data unchanged.
        RestClient.getNewApiInterface().getUserSpecificCouponCode(commonParams.getMap()).d0(new ResponseResolver<StatusMessage>(this, "GetUserSpecificCouponCode", commonParams.toString()) {
            @Override
            public void success(StatusMessage data) {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    UserData userData = userSession.getUserData();
                    if (userData != null) {
                        userData.setCouponCode(data.getMessage());
                        userSession.saveUserData(userData);
                    }
                }
            }

            @Override
            public void failure(APIError error) {
            }

        });
    }

    private void savePageEvent(String actionText, String actionType) {
        // Locale.US keeps the AM/PM marker and digits fixed whatever the device language. hh plus
        // "a" gives a 12-hour clock.
        SimpleDateFormat dt = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        // lastClickTime is static, so it is shared by every instance of this screen and kept while
        // the process lives.
        String pageOpenDate = dt.format(new Date(lastClickTime));
        CommonParams commonParams = new CommonParams.Builder()
                .add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("actionText", actionText)
                .add("actionType", actionType)
                .add("catId", prefs.getString("catId", "0"))
                .add("pageOpenDateTime", pageOpenDate)
                .build();

        RestClient.getNewApiInterface().saveSubscriptionPageEvents(commonParams.getMap()).d0(new ResponseResolver<StatusMessage>(this, "SaveSubscriptioPageEvent", commonParams.toString()) {
            @Override
            public void success(StatusMessage data) {

            }

            @Override
            public void failure(APIError error) {
            }

        });
    }

    private static long lastClickTime;
    private TextView monthlyPrice, yearlyPriceText, annualPrice2, monthlyPrice2, minutes, btnContinue, btnAction;
    private boolean alreadySubscribed, giftShareReady = false;

    private void submitContactDetails(DialogContactDetailsBinding dialogBinding, Dialog contactDialog, View view) {
        // Fields are checked in order, and only the first empty one is reported. Contents are not
        // validated beyond being non-empty.
        if (dialogBinding.etName.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
        } else if (dialogBinding.etEmail.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter email", Toast.LENGTH_SHORT).show();
        } else if (dialogBinding.etContactNumber.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter contact number", Toast.LENGTH_SHORT).show();
        } else {
            // The contact dialog is closed before payment options open.
            contactDialog.dismiss();
            openPaymentOptions(dialogBinding.etName.getText().toString(), dialogBinding.etEmail.getText().toString(), dialogBinding.etContactNumber.getText().toString());

        }
    }

    private TextView priceText, countdownHintText;
    private TextView appliedTextBottom, couponHideBottom, appliedTextTop, couponApplied, couponApplied2;
    private TextView couponButton;
    private TextView askToPay, footerText;
    private Button payButton;

    private void submitPaymentProblem(int stepOne, int stepTwo, String comment, boolean gmailRadioChecked) {
        CommonParams commonParams = new CommonParams.Builder()
                .add("token", userSession.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("stepOneValue", stepOne)
                .add("stepTwoValue", stepTwo)
                .add("textData", comment)
                .build();

        // The response returns on the main thread here, so the dialogs can be touched directly.
        RestClient.getNewApiInterface().submitProblemDuringPayment(commonParams.getMap()).d0(new ResponseResolver<StatusMessage>(this, true, true, "FacingProblemDuringPayment", commonParams.toString()) {
            @Override
            public void failure(APIError error) {
                giftShareReady = false;

            }

            @Override
            public void success(StatusMessage data) {
                // Both dialogs close on any successful response, whatever its status.
                if (alertDialog != null)
                    alertDialog.dismiss();
                if (backPressDialog != null)
                    backPressDialog.dismiss();
                // giftShareReady becomes true only on status 200. While it is true, onBackPressed
                // skips the exit prompt.
                if (data.getStatus() == 200) {
                    giftShareReady = true;
                    // gmailRadioChecked only chooses which confirmation text is shown.
                    String msg = gmailRadioChecked ? "We have received your request and we will be sending you an update on your registered mobile number shortly" : "We will contact you as soon as possible";
                    CommonDialog.getInstance(SubscriptionPaymentActivity.this).showDialog("Issue Submitted", msg, SubscriptionPaymentActivity.this.getString(com.valmerix.class10.R.string.okay_got_it), false, () -> {

                    });
                } else {
                    giftShareReady = false;
                }
            }
        });
    }

    // Applies the wallet balance to every plan price. Does nothing unless the total balance is a
    // non-empty number other than "0". The "applied" labels and applyEMoney are set before the
    // couponActive check, so they change even when an active coupon stops the price updates.
    private void applyEmoney(boolean showCouponDialog) {
        if (subscriptionData == null || TextUtils.isEmpty(subscriptionData.getTotalEmoney()) || subscriptionData.getTotalEmoney().equalsIgnoreCase("0") || !AppUtils.isNumeric(subscriptionData.getTotalEmoney()))
            return;
        couponApplied.setText(com.valmerix.class10.R.string.applied);
        appliedTextBottom.setText(com.valmerix.class10.R.string.applied);
        applyEMoney = true;

        if (couponActive)
            return;

        // Each plan uses its reduced price only if it is a non-empty number other than "0". The
        // stored amount is then replaced by that price, so each saving is measured from whatever
        // amount the data held on entry.
        if (subscriptionData.getBiYearlySubscriptionAmount() != 0 && !TextUtils.isEmpty(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()) && !subscriptionData.getFinalBiYearlyPriceAfterUseEmoney().equalsIgnoreCase("0") && AppUtils.isNumeric(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney())) {
            biYearlySavings = subscriptionData.getBiYearlySubscriptionAmount() - Double.parseDouble(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney());
            subscriptionData.setBiYearlySubscriptionAmount(Double.parseDouble(subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
            biYearlyPlanCard.setVisibility(View.VISIBLE);
            biYearlyPlanLabel.setVisibility(View.VISIBLE);

            biYearlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
            biYearlyPriceStrike.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalBiYearlyPriceAfterUseEmoney()));
        } else {
            biYearlyPlanCard.setVisibility(View.GONE);
            biYearlyPlanLabel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subscriptionData.getFinalYearlyPriceAfterUseEmoney()) && !subscriptionData.getFinalYearlyPriceAfterUseEmoney().equalsIgnoreCase("0") && AppUtils.isNumeric(subscriptionData.getFinalYearlyPriceAfterUseEmoney())) {
            // Despite its name, finalPrice holds the yearly saving. For example, an amount of 1200
            // with a reduced price of "900" gives 300, and the stored yearly amount becomes 900.
            finalPrice = subscriptionData.getOneYearAmount() - Double.parseDouble(subscriptionData.getFinalYearlyPriceAfterUseEmoney());
            subscriptionData.setOneYearAmount(Double.parseDouble(subscriptionData.getFinalYearlyPriceAfterUseEmoney()));

            yearlyPriceText.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
            annualPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalYearlyPriceAfterUseEmoney()));
        }

        if (!TextUtils.isEmpty(subscriptionData.getFinalMonthlyPriceAfterUseEmoney()) && !subscriptionData.getFinalMonthlyPriceAfterUseEmoney().equalsIgnoreCase("0") && AppUtils.isNumeric(subscriptionData.getFinalMonthlyPriceAfterUseEmoney())) {
            // discountAmount holds the monthly saving, worked out the same way as the yearly one.
            discountAmount = subscriptionData.getOneMonthAmount() - Double.parseDouble(subscriptionData.getFinalMonthlyPriceAfterUseEmoney());
            subscriptionData.setOneMonthAmount(Double.parseDouble(subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));

            monthlyPrice.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));
            monthlyPrice2.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), subscriptionData.getFinalMonthlyPriceAfterUseEmoney()));
        }


        // Re-select the currently chosen plan so it picks up the reduced price
        if (layoutFeatureList.isSelected() || layoutFeatureThree.isSelected()) {
            // Both views of a plan pair are clicked so either layout picks up the new price. If no
            // plan is selected, appliedDiscount keeps its previous value.
            layoutFeatureList.performClick();
            layoutFeatureThree.performClick();
            appliedDiscount = discountAmount;

        } else if (annualLayout.isSelected() || annual2Layout.isSelected()) {
            annualLayout.performClick();
            annual2Layout.performClick();
            appliedDiscount = finalPrice;

        } else if (biYearlyPlanCard.isSelected() || biYearlyPlanLabel.isSelected()) {
            biYearlyPlanCard.performClick();
            biYearlyPlanLabel.performClick();
            appliedDiscount = biYearlySavings;
        }

        if (showCouponDialog) {
            // The dialog is shown only for a positive saving, so a zero or negative difference
            // ends silently without the toast.
            if (appliedDiscount <= 0)
                return;
            showCouponApplied(appliedDiscount);
        } else {
            Toast.makeText(this, "ValmeRix Money applied!", Toast.LENGTH_LONG).show();
        }
    }

    private void shareText(String couponCode, View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, couponCode);
        // Without a matching app, startActivity would throw ActivityNotFoundException, so that
        // case shows a toast instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, "Share using"));
        } else {
            Toast.makeText(this, com.valmerix.class10.R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    private boolean couponActive = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 carries the payment result. transactionId keeps its earlier value when no
        // extras come back.
        if (requestCode == 100) {
            if (data != null && data.getExtras() != null)
                transactionId = data.getExtras().getString("txnId", "");

            if (TextUtils.isEmpty(currencyCode))
                currencyCode = "INR";

            Bundle params = new Bundle();
            Bundle fbParams = new Bundle();
            params.putDouble(FirebaseAnalytics.Param.VALUE, purchaseAmount);
            // Currency.getInstance needs an upper-case ISO 4217 code and throws on an unknown one.
            // Upper-casing here keeps both analytics events on the same code.
            params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode.toUpperCase());
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
            if (!TextUtils.isEmpty(inviteCode))
                params.putString(FirebaseAnalytics.Param.COUPON, inviteCode);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ValmeRix Infinity");
            fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "ValmeRix Infinity");
            // Only types 1, 2 and 3 set a variant. The default of -1 logs the purchase with no
            // variant.
            switch (purchaseType) {
                case 1:
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                    fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly");
                    break;
                case 2:
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                    fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual");
                    break;
                case 3:
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                    fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial");
                    break;
            }
            params.putString("CatName", categoryName);
            fbParams.putString("CatName", categoryName);
            String mobile = "5550100199";
            if (subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getContactNumber()))
                mobile = subscriptionData.getContactNumber();

            // PAYMENT_CANCELLED is 0, the same as RESULT_CANCELED, so backing out of the payment
            // screen takes this path. Any other result code logs nothing.
            switch (resultCode) {
                case PAYMENT_SUCCESS:
                    appEventsLogger.logPurchase(BigDecimal.valueOf(purchaseAmount), Currency.getInstance(currencyCode.toUpperCase()), fbParams);
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
                    // Runs only on success, after the purchase events are logged.
                    verifyGiftCoupon(transactionId);
                    cancelFailureAlarms();
                    break;
                case PAYMENT_FAILED:
                    UserData userData = userSession.getUserData();
                    if (userData != null && !userData.isMobileVerified()) {
                        Intent phoneVerifyIntent = new Intent(this, PhoneVerifyActivity.class);
                        phoneVerifyIntent.putExtra("isSuccess", false);
                        phoneVerifyIntent.putExtra("header", "Please share your contact details so that we can get back to you");
                        startActivity(phoneVerifyIntent);
                    }

                    Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();
                    failureTxnId.setText(String.format("Transaction Id: %s", transactionId));

                    amountText2.setText(String.format("Amount: %s%s", subscriptionData.getShowCurrencySymbol(), purchaseAmount));

                    failureMessageText.setText(AppUtils.fromHtml(getString(com.valmerix.class10.R.string.failure_statement, mobile)));

                    failurePanel.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.GONE);

                    cancelPaymentByUser("Transaction Failed");
                    // The failure flag is persisted so it outlasts this screen. It is set on both
                    // the failed and the cancelled path.
                    prefs.edit().putBoolean("failed_status", true).apply();
                    scheduleFailureAlarm();
                    // Only a hard failure sends failure events; a cancellation sends none.
                    appEventsLogger.logEvent("Transaction Failed", fbParams);
                    firebaseAnalytics.logEvent("Transaction_Failed", params);
                    break;
                case PAYMENT_CANCELLED:
                    UserData userData1 = userSession.getUserData();
                    if (userData1 != null && !userData1.isMobileVerified()) {
                        Intent phoneVerifyIntent = new Intent(this, PhoneVerifyActivity.class);
                        phoneVerifyIntent.putExtra("isSuccess", false);
                        phoneVerifyIntent.putExtra("header", "Please share your contact details so that we can get back to you");
                        startActivity(phoneVerifyIntent);
                    }
                    Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();

                    failureTxnId.setText(String.format("Transaction Id: %s", transactionId));
                    amountText2.setText(String.format("Amount: %s%s", subscriptionData.getShowCurrencySymbol(), purchaseAmount));

                    failureMessageText.setText(AppUtils.fromHtml(getString(com.valmerix.class10.R.string.failure_statement, mobile)));

                    failurePanel.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.GONE);

                    cancelPaymentByUser("Transaction Cancelled");
                    prefs.edit().putBoolean("failed_status", true).apply();
                    scheduleFailureAlarm();
                    break;
            }
        } else if (requestCode == 555) {
            // Request 555 opens payment options with empty contact fields, and only when it
            // returned RESULT_OK.
            if (resultCode == RESULT_OK) {
                openPaymentOptions("", "", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while the back-press dialog is open closes it and moves on to the pay
        // prompt instead of leaving.
        if (backPressDialog != null && backPressDialog.isShowing()) {
            backPressDialog.dismiss();
            askToPay.performClick();
            return;
        }

        // Subscribed users leave at once and the counter is not touched.
        if (alreadySubscribed) {
            finish();
            return;
        }
        // The counter is stored before finishing, so it persists across visits. Stored values 0 to
        // 4 just finish; at 5, 10, 15 and so on the prompt appears, which is the 6th, 11th and
        // 16th press.
        long startCount = prefs.getLong("infinity_back_pressed", 0);
        // On every fifth back press, while no issue or failure panel is shown, ask why the user is leaving
        if (startCount > 0 && startCount % 5 == 0 && issuePanel.getVisibility() == View.GONE && failurePanel.getVisibility() == View.GONE && !giftShareReady) {
            // Incremented before showing, so the next back press after the prompt finishes
            // normally instead of prompting again.
            startCount++;
            prefs.edit().putLong("infinity_back_pressed", startCount).apply();
            View customView = LayoutInflater.from(this).inflate(com.valmerix.class10.R.layout.dialog_title, null);
            ((TextView) customView.findViewById(com.valmerix.class10.R.id.tvHeader)).setText("Facing Problems in Joining Infinity?");
            ((TextView) customView.findViewById(com.valmerix.class10.R.id.tvSubHeader)).setText("Please select a reason stopping you");

            alertDialog = new AlertDialog.Builder(this).e(customView)
                    .d(false).setAdapter(new SelectableListAdapter(this, new ArrayList<>(Arrays.asList(cancelReasons)), true), (dialog, which) -> onCancelReasonSelected(dialog, which)).a();
            try {
                // Showing a dialog on a finishing or destroyed activity fails, so the prompt is
                // skipped then.
                if (!isFinishing() && !isDestroyed()) {
                    firebaseAnalytics.logEvent("Sub_Exitpopup_view", null);
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startCount++;
            prefs.edit().putLong("infinity_back_pressed", startCount).apply();
            finish();
        }
    }


}

package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.class10.R;
import com.valmerix.datamodels.AskSomeOnePaymentLinkModel;
import com.valmerix.datamodels.Slider;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.TransactionStatusModel;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils;
import com.valmerix.util.CustomTypefaceSpan;
import com.valmerix.util.DimensionUtils;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserSession;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends AppCompatActivity implements View.OnClickListener {

	private static long lastClickTime;

	private SharedPreferences prefs;
	private UserSession userSession;
	private ProgressWheel progressWheel;
	private TextView amountText, priceText;
	private String categoryId;
	private String categoryName;
	private TextView optionTextTwo;
	private TextView optionTextThree;
	private AlertDialog alertDialog;
	private FirebaseAnalytics analytics;
	private Button btnPayNow;
	private TextView successTxnId;
	private TextView successStatement;
	private String transactionId;
	private TextView multiPlan;
	private ProgressWheel headerProgress;
	private ImageView headerImage;
	private View issuePanel;
	private TextView errorText;
	private RelativeLayout errorLayout;
	private LinearLayout contentLayout;

	private TextView yearlyPriceText;
	private TextView couponApplied2;

	private TextView optionTextSix;
	private TextView optionTextSevenYear;

	private ArrayList<Slider> sliders;
	private LinearLayout dotsLayout;

	private SubscriptionPaymentData subscriptionData;
	private String couponCode;

	private boolean applyEMoney;

	private TextView giftToSomeone, errorText2;

	private TextView btnContinue;

    private TextView emailUsButton;
    private TextView callLink;

    private LinearLayout layoutFeatureList;

    private LinearLayout annualLayout;
    private LinearLayout planLayout;

    private RelativeLayout errorContainer;

	private boolean faqDismissHandled;
	private TextView couponApplied;
	private TextView fiveyearMsg;

	private String inviteCode;
	private String validCouponCode;
	private String showHelpDialogFlag;

	final String[] reasonHints = {"What else do you need?", "What amount are you able to afford?",
			"Prices might rise soon! Any idea by when will you buy?", "", "Please specify your reason so that we can help you serve better…"};
	double twoyearSavings = 0.0;
	double fiveyearSavings = 0.0;

	private double finalAmount = 0.0;
	private String appliedReferral = "";
	private int purchaseType = -1;
	private String planId;
	private boolean couponActive = false;
	private String courseId;

	private void startDirectPayment() {
		CommonParams commonParams = new CommonParams.Builder()
				.add("token", userSession.getToken())
				.add("apiKey", "YOUR_API_KEY")
				.add("RefferalCode", appliedReferral)
                .add("catId", categoryId)
                .add("catName", categoryName)
				.add("PurchasedType", purchaseType).build();

		AppLogger.log("RefferalCode", appliedReferral + "");
		AppLogger.log("catId", categoryId);
		AppLogger.log("catName", categoryName);
		AppLogger.log("PurchasedType", String.valueOf(purchaseType));

		RestClient.getNewApiInterface().createDirectPaymentLink(commonParams.getMap())
				.d0(new ResponseResolver<AskSomeOnePaymentLinkModel>(this, true, true,"CreateDirectPaymentLink",commonParams.toString()) {
			@Override
			public void success(AskSomeOnePaymentLinkModel askSomeOnePaymentLinkModel) {
				// The server returns a payment URL, which is shown in a dialog rather than opened
				// directly.
				showDetailDialog(askSomeOnePaymentLinkModel.getUrlLink());
			}

			@Override
			public void failure(APIError error) {

			}
		});
	}

	private void submitProblem(EditText editText, View messageLayout) {
		// Input made only of whitespace counts as empty and is rejected.
		if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
			submitPaymentProblem(4, 0, editText.getText().toString().trim(), false);
		} else {
			Toast.makeText(this, "Please explain your problem", Toast.LENGTH_LONG).show();
		}
	}

	private void loadSubscriptionDetails() {
		// A header message replaces the generic loading text. When data is already cached, neither
		// spinner is shown and the old content stays visible during the refresh.
		if(!TextUtils.isEmpty(couponCode)) {
			errorLayout.setVisibility(View.VISIBLE);
			headerImage.getLayoutParams().width = DimensionUtils.dpToPx(this, 220);
			headerImage.getLayoutParams().height = DimensionUtils.dpToPx(this, 138);
			headerImage.setImageResource(R.mipmap.ic_infinity_newer);
			Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
			Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/Lato-Black.ttf");

			SpannableString spannableString = new SpannableString(couponCode);
			// couponCode must contain a line break. The text before it gets the black font at
			// double size, and the rest gets the bold font. Without a break, indexOf gives -1 and
			// setSpan rejects the range.
			spannableString.setSpan(new CustomTypefaceSpan("", font2), 0, couponCode.indexOf("\n"), 0);
			spannableString.setSpan(new CustomTypefaceSpan("", font1), couponCode.indexOf("\n"), couponCode.length(), 0);
			spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, couponCode.indexOf("\n"), 0);
			errorText.setText(spannableString);
			// Unit 2 is scaled pixels, so this is 18sp.
			errorText.setTextSize(2, 18.0F);
			headerProgress.setVisibility(View.VISIBLE);
			headerProgress.spin();
		}else if(subscriptionData == null) {
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(AppUtils.getLoadingMessage(this));
            progressWheel.setVisibility(View.VISIBLE);
            progressWheel.spin();
        }
		CommonParams commonParams = new CommonParams.Builder()
				.add("token", userSession.getToken())
				.add("apiKey", "YOUR_API_KEY")
				.add("catid", categoryId)
				.add("catname", categoryName)
				.add("course", courseId)
				.add("url", planId)
				.build();

		RestClient.getNewApiInterface().getSubscriptionDetails(commonParams.getMap())
				.d0(new ResponseResolver<SubscriptionPaymentData>(this,"GetSubscriptionDetails",commonParams.toString()) {
			@Override
			public void success(SubscriptionPaymentData data) {
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                // A category from the server only fills an id that is empty or "0"; an id supplied
                // by the caller always wins.
                if(data.getCatId() != 0 && (TextUtils.isEmpty(categoryId) || categoryId.equalsIgnoreCase("0"))) {
                    categoryId = String.valueOf(data.getCatId());
                }
                // The screen-view events fire only when the category name is first learned from
                // the server.
                if(!TextUtils.isEmpty(data.getCatName()) && !data.getCatName().equalsIgnoreCase("0") && (TextUtils.isEmpty(categoryName) || categoryName.equalsIgnoreCase("0"))) {
                    categoryName = data.getCatName();
                    AppUtils.trackScreen(SubscriptionPaymentActivity.this, "Subscription: " + categoryName);
                    Bundle bundle = new Bundle();
                    bundle.putString("CategoryName", categoryName);
                    analytics.logEvent("Subscription_Screen_View", bundle);
                }
				Gson gson = new Gson();
                // Gson writes null as "null", so the first response always counts as changed.
                // After that, the UI, timer prefs and cached copy are rewritten only when the
                // serialized response actually differs from what is shown.
                if(!(gson.toJson(subscriptionData).equals(gson.toJson(data)))) {
                    if (data.isShowTimer()) {
                        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                        Date date = new Date(System.currentTimeMillis());
                        // The remaining seconds are stored together with the wall-clock time they
                        // were fetched, formatted in a fixed US locale. Both keys are written as a
                        // pair, and commit() makes the write finish before the next step.
                        long timer = (long) data.getRemainingSeconds();
                        prefs.edit().putLong("infinity_time_long", timer).commit();
                        String timerDate = dateFormat.format(date);
                        prefs.edit().putString("infinity_time_date", timerDate).commit();
                    } else {
                        // With no timer, both keys are reset together so a stale countdown cannot
                        // survive.
                        prefs.edit().putLong("infinity_time_long", 0l).commit();
                        prefs.edit().putString("infinity_time_date", "").commit();
                    }
                    AppUtils.saveString(SubscriptionPaymentActivity.this, "infinity_data", gson.toJson(data));

                    subscriptionData = data;
                    applySubscriptionData(data);
                }

				if(!TextUtils.isEmpty(couponCode)) {
					// keep the header message on screen for a while before applying codes
					new Handler().postDelayed(() -> {
						headerProgress.setVisibility(View.GONE);
						headerProgress.stopSpinning();
						// An invite code takes priority over a coupon code. A coupon is never
						// applied for a user who is already subscribed.
						if(!TextUtils.isEmpty(inviteCode)) {
							applyReferralCode(inviteCode, "");
						}else if (!TextUtils.isEmpty(validCouponCode) && !data.isAlreadySubscribed()) {
							applyReferralCode(validCouponCode, "");
						}
					}, 3000);
				}else{
					if(!TextUtils.isEmpty(inviteCode)){
						applyReferralCode(inviteCode, "");
					}else if (!TextUtils.isEmpty(validCouponCode) && !data.isAlreadySubscribed()) {
						applyReferralCode(validCouponCode, "");
					}
				}

				if(data.isAlreadySubscribed()){
					String infinityEndDate = data.getSubscriptionEndDate();
					// Written with apply(), so unlike the timer keys this write completes in the
					// background.
					prefs.edit().putString("infinity_end_date", infinityEndDate).apply();
                }
				// E-money is applied when requested or when the response carries a total. It is
				// skipped whenever a coupon code is pending, so the two discounts are never
				// applied together. The flag passed is true only when no header message is being
				// shown.
				if(applyEMoney || ( subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getTotalEmoney()) )) {
					if (TextUtils.isEmpty(validCouponCode)) {
						applyEmoney(TextUtils.isEmpty(couponCode));
					}
				}
                if(!TextUtils.isEmpty(showHelpDialogFlag) && showHelpDialogFlag.equalsIgnoreCase("1")) {
                    alertDialog = new AlertDialog.Builder(SubscriptionPaymentActivity.this)
                            .setTitle("Facing Problems?")
                            .setMessage("Get in touch with us and we\'ll help you")
                            .k(R.string.call_us, (dialog, which) -> {
                                callLink.performClick();
                            })
                            .o(R.string.email_us, (dialog, which) -> {
                                emailUsButton.performClick();
                            })
                            .setCancelable(true)
                            .create();
                    try {
                        // The response can arrive after the activity has closed, and showing a
                        // dialog then would fail. The try also covers races in that check.
                        if (!isFinishing() && !isDestroyed()) {
                            alertDialog.show();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
			}

			@Override
			public void failure(APIError error) {
				// The error and Retry button appear only when nothing has loaded yet. Otherwise
				// the last data stays on screen. Either way couponCode is cleared, so the header
				// message is not shown again on the next load.
				if(subscriptionData == null) {
                    errorText.setText(error.getMessage());
                    btnPayNow.setText(getString(com.payu.phonepe.R.string.retry));
                    btnPayNow.setVisibility(View.VISIBLE);
                    progressWheel.stopSpinning();
                    progressWheel.setVisibility(View.GONE);
                    headerProgress.stopSpinning();
                    headerProgress.setVisibility(View.GONE);
                }else{
					applySubscriptionData(subscriptionData);
				}
				// Clearing here also means a later successful reload applies codes without the
				// 3-second delay.
				couponCode = "";
			}
		});
	}

	private void verifyGiftCoupon(String transactionId) {
		errorLayout.setVisibility(View.VISIBLE);
		errorText.setText(AppUtils.getLoadingMessage(this));
		progressWheel.setVisibility(View.VISIBLE);
		progressWheel.spin();
		CommonParams commonParams = new CommonParams.Builder()
				.add("token", userSession.getToken())
				.add("apiKey", "YOUR_API_KEY")
				.add("transactionId", transactionId)
				.build();

		RestClient.getNewApiInterface().fetchGiftCouponAfterPaymentSuccess(commonParams.getMap())
				.d0(new ResponseResolver<TransactionStatusModel>(this, true, true,"FetchGiftCouponAfterPaymentSuccess",commonParams.toString()) {
			@Override
			public void success(TransactionStatusModel postListItem) {
				progressWheel.stopSpinning();
				progressWheel.setVisibility(View.GONE);
				errorLayout.setVisibility(View.GONE);
				// A gift purchase shows the gift dialog instead of the success panel.
				if(postListItem.getIsGift()) {
					showGiftDialog(postListItem);
				}else {
					Toast.makeText(SubscriptionPaymentActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
					successTxnId.setText(String.format("Transaction Id: %s", SubscriptionPaymentActivity.this.transactionId));
					amountText.setText(String.format("Amount: %s%s", subscriptionData.getShowCurrencySymbol(), finalAmount));
					// The contact number from the response is used when present, otherwise a fixed
					// fallback.
					String contactNumber = subscriptionData != null && !TextUtils.isEmpty(subscriptionData.getContactNumber()) ? subscriptionData.getContactNumber() : "5550123456";
					successStatement.setText(AppUtils.fromHtml(getString(R.string.success_statement, contactNumber)));
					issuePanel.setVisibility(View.VISIBLE);
					priceText.setVisibility(View.GONE);
					loadUserInfo();
					broadcastContentPurchased();
					Bundle bundle = new Bundle();
					bundle.putString("CatName", categoryName);
					analytics.logEvent("Success_Screen_Visit", bundle);

					//check number verified.
					UserData userData = userSession.getUserData();
					// Users whose mobile number is not verified are sent to verify it; without
					// saved user data this step is skipped.
					if(userData != null && !userData.isMobileVerified()) {
						Intent intent = new Intent(SubscriptionPaymentActivity.this, PhoneVerifyActivity.class);
						intent.putExtra("isSuccess", true);
						intent.putExtra("header", "Please share your contact details to receive the confirmation message");
						startActivity(intent);
					}
				}
			}

			@Override
			public void failure(APIError error) {
				progressWheel.stopSpinning();
				progressWheel.setVisibility(View.GONE);
				errorLayout.setVisibility(View.GONE);
			}
		});
	}

	private void loadUserInfo() {
		final String userId = userSession.getUserId();
		CommonParams params = new CommonParams.Builder()
				.add("apiKey", "YOUR_API_KEY")
				.add("userid", userId)
				.add("token", userSession.getToken())
				.build();
		RestClient.getNewApiInterface().getUserInfo(params.getMap())
				.d0(new ResponseResolver<UserData>(this, "GetUserInfo", params.toString()) {
			@Override
			public void success(UserData userData) {
				if (userData != null){
				    // This runs after a successful payment, so the saved user is marked subscribed
				    // even if the server response does not say so yet.
				    if(!userData.isSubscribed()) {
                        userData.setSubscribed(true);
                    }
					userSession.saveUserData(userData);
				}
			}

			@Override
			public void failure(APIError error) {
			}
		});
	}

	// forwards a dialog dismissal to the continue button
	private void onDialogDismiss(DialogInterface dialogInterface) {
		btnContinue.performClick();
	}
}

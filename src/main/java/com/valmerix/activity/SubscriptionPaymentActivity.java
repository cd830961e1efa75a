package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.Slider;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.FailureStatusReceiver;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CustomViewPager;
import com.valmerix.util.NonScrollExpandableListView;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.AppUtils;
import com.valmerix.util.UserSession;
import com.valmerix.util.FormValidator;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    private static long lastClickTime;
    private LinearLayout layoutFeatureList;
    private TextView newMessage;
    private TextView monthlyCostPrice;
    private String appliedCoupon;
    private LinearLayout layoutFeatureThree;
    private TextView monthlyCostPrice2;
    private TextView annualCostPrice;
    private LinearLayout layoutFeatureNine;
    private TextView annualCostPrice2;
    private SubscriptionPaymentData paymentData;
    private String couponMessage;
    private LinearLayout layoutFeatureTen;
    private TextView annualMessage;
    private SharedPreferences prefs;
    private LinearLayout layoutFeatureEleven;
    private TextView monthlyMessage;
    private double payableAmount;
    private CardView viewMoreCard;
    private LinearLayout coupon2Layout;
    private TextView biennialMessage;
    private androidx.appcompat.app.AlertDialog exitDialog;
    private CardView viewAllCard;
    private LinearLayout expiryLayout;
    private TextView monthlyShortMessage;
    private androidx.appcompat.app.AlertDialog helpDialog;
    private CourseAdapter courseAdapter;
    private LinearLayout emoneyBannerLayout;
    private TextView monthlyShortMessage2;
    private String purchaseType;
    private Dialog offerDialog;
    private LinearLayout emoneyLayout;
    private TextView annualShortMessage;
    private String transactionId;
    private FaqAdapter faqAdapter;
    private TextView annualShortMessage2;
    private TextView biennialShortMessage2;
    private String categoryId;
    private ArrayList<String> faqQuestions;
    private TextView annualMessage2;
    private TextView monthlyMessage2;
    private String categoryName;
    private CardView paymentOptionsCard;
    private TextView biennialMessage2;
    private TextView newMessage2;
    private String courseId;
    private TextView expiredNoticeText;
    private TextView optionTextTwo;
    private String planId;
    private TextView optionTextThree;
    private TextView infinityMessage;
    private String nextClassName;
    private TextView extendMessage;
    private TextView appliedTextTop;
    private String searchQuery;
    private TextView appliedTextBottom;
    private TextView textFeatureFour;
    private String inviteCode;
    private TextView alsoIncluded;
    private TextView emoneyText;
    private TextView emoneyAmountText;
    private TextView amountText2;
    private String validCouponCode;
    private TextView askToPay;
    private TextView emoneyAmountSecondaryText;
    private String couponCode;
    private TextView successStatement;
    private TextView failureMessageText;
    private String sourceName;
    private TextView infinityMonthlyPriceText;
    private TextView infinityYearlyPriceText;
    private String adText;
    private TextView infinityMonthlyOriginalPriceText;
    private TextView infinityYearlyOriginalPriceText;
    private TextView monthlyPrice;
    private TextView monthlyPrice2;
    private TextView biYearlyPriceStrike;
    private TextView annualPrice2;
    private int selectedPlan;
    private TextView biYearlyPrice;
    private TextView biYearlyOriginalPrice;
    private RecyclerView recyclerCourses;
    private TextView biYearlyDurationText;
    private TextView biyearlyValidUpto;
    private RecyclerView recyclerFeatures;
    private TextView biYearlyOriginalPriceBottom;
    private RecyclerView recyclerReviews;
    private TextView applyCoupon;
    private View issuePanel;
    private TextView textAdText;
    private View failurePanel;
    private TextView applyReferral;
    private View expiryView;
    private TextView successTxnId;
    private TextView backActionText;
    private CountDownTimer countDownTimer;
    private TextView errorText;
    private FirebaseAnalytics analytics;
    private NonScrollExpandableListView faqList;
    private TextView applyReferralCode;
    private boolean isRenewal;
    private UserSession userSession;
    private TextView failureTxnId;
    private boolean alreadySubscribed;
    private RelativeLayout appliedCouponLayout;
    private TextView joinedText;
    private boolean isLoggedIn;
    private RelativeLayout errorContainer;
    private TextView appliedCouponText;
    private TextView yearlyPriceText;
    private boolean coursesViewed;
    private ProgressWheel progressWheel;
    private TextView textPriceNew;
    private ProgressWheel headerProgress;
    private TextView textFeatureTwo;
    private ImageView headerImage;
    private TextView textFeatureFive;
    private boolean darkMode;
    private LinearLayout couponInputLayout;
    private TextView textFeatureThree;
    private boolean applyEMoney;
    private LinearLayout failureLayout;
    private TextView textFeatureTen;
    private boolean isPaymentInProgress;
    private LinearLayout biYearlyPlanCard;
    private TextView finalPriceView;
    private NestedScrollView scrollView;
    private LinearLayout biYearlyPlanLabel;
    private TextView offerTimerText;
    private ArrayList<Course> courseList;
    private LinearLayout layoutPlanTwo;
    private TextView applyReferral2;
    private ArrayList<Slider> sliders;
    private LinearLayout couponSuccessLayout;
    private TextView couponStatusText;
    private TextView inviteText;
    private CustomViewPager sliderPager;
    private LinearLayout referralAppliedSection;
    private TextView textFeatureEight;
    private TextView successBackBtn;
    private Handler handler;
    private LinearLayout plansLayout;
    private TextView priceText2;
    private TextView paymentButton;
    private boolean sliderStarted;
    private LinearLayout annualLayout;
    private TextView textFeatureTwelve;
    private TextView examDescText1;
    private LinearLayout biennialLayout;
    private TextView examDescText2;
    private TextView successText2;
    private AppEventsLogger appEventsLogger;
    private LinearLayout monthlyLayout;
    private TextView textFeatureFour2;
    private TextView callLink;
    private Button btnPayNow;
    private LinearLayout contentLayout;
    private TextView textFeatureNine2;
    private TextView textFeatureTen2;
    private Button btnAction;
    final String[] cancelReasons = {"I want something else", "I am not able to afford this", "I will buy later",
            "Show me the payment options", "Other Reasons"};
    final String[] reasonHints = {"What else do you need?", "What amount are you able to afford?",
            "Prices might rise soon! Any idea by when will you buy?", "",
            "Please specify your reason so that we can help you serve better\u2026"};
    double appliedDiscount = 0.0;
    double couponDiscount = 0.0;
    double referralDiscount = 0.0;
    double emoneyDiscount = 0.0;
    private double totalAmount = 0.0;
    private String giftCode = "";
    private String referralCode = "";
    private int planIndex = -1;
    private DecimalFormat decimalFormat = new DecimalFormat("#.#");
    private boolean giftShareReady = false;
    private boolean isCouponApplied = false;
    // Advances the slider every 4 seconds, wrapping back to the first page.
    private Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            int currentItem = SubscriptionPaymentActivity.this.sliderPager.getCurrentItem();
            if (currentItem < SubscriptionPaymentActivity.this.sliders.size() - 1) {
                ViewPager pager = SubscriptionPaymentActivity.this.sliderPager;
                currentItem++;
                pager.setCurrentItem(currentItem);
            } else {
                SubscriptionPaymentActivity.this.sliderPager.setCurrentItem(0);
            }
            SubscriptionPaymentActivity.this.handler.postDelayed(SubscriptionPaymentActivity.this.sliderRunnable, 4000L);
        }
    };
    private String planType = "";

    private void cancelReminderAlarms() {
        Intent intent = new Intent(this, MyNotificationPublisher.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, 373, intent, 134217728);
        PendingIntent broadcast1 = PendingIntent.getBroadcast(this, 374, intent, 134217728);
        PendingIntent broadcast2 = PendingIntent.getBroadcast(this, 375, intent, 134217728);
        PendingIntent broadcast3 = PendingIntent.getBroadcast(this, 376, intent, 134217728);
        PendingIntent broadcast4 = PendingIntent.getBroadcast(this, 377, intent, 134217728);
        AlarmManager systemService = (AlarmManager) getSystemService("alarm");
        if (systemService != null) {
            systemService.cancel(broadcast);
            systemService.cancel(broadcast1);
            systemService.cancel(broadcast2);
            systemService.cancel(broadcast3);
            systemService.cancel(broadcast4);
        }
    }

    private void cancelFailureAlarms() {
        prefs.edit().putBoolean("failed_status", false).apply();
        PendingIntent broadcast = PendingIntent.getBroadcast(this, 1140,
                new Intent(this, MyNotificationPublisher.class), 134217728);
        PendingIntent broadcast1 = PendingIntent.getBroadcast(this, -273, new Intent(this, FailureStatusReceiver.class),
                134217728);
        AlarmManager systemService = (AlarmManager) getSystemService("alarm");
        if (systemService != null) {
            systemService.cancel(broadcast);
            systemService.cancel(broadcast1);
        }
    }

    private void onWhatsAppShareClick(String text, View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra("android.intent.extra.TEXT", text);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Whatsapp have not been installed.", 0).show();
        }
    }

    private void copyToClipboard(String text) {
        ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("message", "" + text));
        Toast.makeText(this, "Copied " + text, 0).show();
    }

    private void onSearchCoursesClick(View view) {
        AppUtils.openDeepLink(new Uri.Builder().scheme("https").authority("learning.example").appendPath("search").appendPath(searchQuery)
                .fragment("course").build(), this, "Infinity");
    }

    private void onDialogCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
        setResult(-1);
        finish();
        overridePendingTransition(0, 0);
    }

    private void removeAppliedCoupon() {
        appliedCouponLayout.setVisibility(8);
        appliedCoupon = "";
    }

    private void scrollToPlans() {
        int top = ((View) plansLayout.getParent().getParent()).getTop() + plansLayout.getTop();
        scrollView.smoothScrollTo(0, top);
    }

    // Handles the option picked in the help dialog and logs the choice.
    private void onHelpOptionSelected(int[] selectedOption, ListView optionsList, EditText problemInput, TextView problemLabel,
            TextView subtitleText, TextView titleText, TextView actionButton, boolean isPrimary,
            LinearLayout bankDetailsLayout, TextView paymentLinkText, String[] options, View clickedView) {
        int option = selectedOption[0];
        if (option != 0) {
            if (option != 1) {
                if (option != 2) {
                    if (option == 3) {
                        showPaymentOptions();
                    }
                } else {
                    sendSupportRequest(isPrimary ? 1 : 2, 1, options[2], true);
                }
            } else {
                optionsList.setVisibility(8);
                titleText.setText(com.valmerix.class10.R.string.bank_details);
                subtitleText.setVisibility(8);
                bankDetailsLayout.setVisibility(0);
                paymentLinkText.setVisibility(0);
                paymentLinkText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubscriptionPaymentActivity.this.showPaymentOptions();
                    }
                });
                actionButton.setText(com.valmerix.class10.R.string.okay_got_it);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubscriptionPaymentActivity.this.helpDialog.dismiss();
                    }
                });
            }
        } else {
            optionsList.setVisibility(8);
            problemInput.setVisibility(0);
            problemLabel.setVisibility(0);
            subtitleText.setVisibility(8);
            titleText.setText("How can we help you?");
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean empty = TextUtils.isEmpty(problemInput.getText().toString().trim());
                    int requestType = 1;
                    if (!empty) {
                        SubscriptionPaymentActivity.this.sendSupportRequest(!isPrimary ? 2 : requestType, 2,
                                problemInput.getText().toString().trim(), false);
                    } else {
                        Toast.makeText(SubscriptionPaymentActivity.this, "Please explain your problem", 1).show();
                    }
                }
            });
        }
        Bundle bundle = new Bundle();
        bundle.putString("Option", options[selectedOption[0]]);
        analytics.logEvent("Sub_contact_us_popup_click", bundle);
    }

    private void onRenewReminderClick(View view) {
        AppUtils.setPurchaseSource(this, "Learn Tab Renew Reminder");
        Bundle bundle = new Bundle();
        bundle.putString("catId", categoryId);
        bundle.putString("catName", categoryName);
        bundle.putString("courseId", "0");
        bundle.putString("source", "Learn Tab Renew Reminder");
        bundle.putString("ad_text", textAdText.getText().toString());
        Intent intent = new Intent(this, SubscriptionPaymentActivity.class);
        intent.putExtras(bundle);
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.REORDER_TASKS") == 0) {
            intent.setFlags(131072);
        }
        startActivity(intent);
    }

    private void onHelpDialogContactClick(View view) {
        helpDialog.dismiss();
        showHelpDialog();
    }

    private void onExitReasonSelected(DialogInterface dialog, int which) {
        if (which > -1 && which < cancelReasons.length) {
            exitDialog.dismiss();
            if (which == 3) {
                paymentOptionsCard.performClick();
            } else {
                showReasonDialog(which);
            }
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        backActionText.performClick();
    }

    private void onSubmitProblemClick(EditText problemInput, View view) {
        if (!TextUtils.isEmpty(problemInput.getText().toString().trim())) {
            sendSupportRequest(4, 0, problemInput.getText().toString().trim(), false);
        } else {
            Toast.makeText(this, "Please explain your problem", 1).show();
        }
    }

    private void onPaymentOptionsClick(View view) {
        paymentOptionsCard.performClick();
        offerDialog.dismiss();
    }

    private void onExitDialogContactClick(View view) {
        exitDialog.dismiss();
        showHelpDialog();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
        exitDialog.dismiss();
    }

    // Back key returns from the problem input to the option list, otherwise closes the dialog.
    private boolean onHelpDialogKey(EditText problemInput, TextView titleText, TextView subtitleText, ListView optionsList,
            TextView problemLabel, TextView submitButton, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            if (problemInput.getVisibility() == 0) {
                titleText.setText("Need help?");
                subtitleText.setText("Please select a problem:");
                subtitleText.setVisibility(0);
                optionsList.setVisibility(0);
                problemInput.setVisibility(8);
                problemLabel.setVisibility(8);
                submitButton.setVisibility(8);
            } else {
                exitDialog.dismiss();
            }
        }
        return true;
    }

    // Sends the exit reason as feedback once the dialog's positive button is pressed.
    private void onExitReasonDialogShown(EditText reasonInput, int reasonIndex, DialogInterface dialog) {
        exitDialog.getButton(-1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (new FormValidator(SubscriptionPaymentActivity.this).validateField(reasonInput, "This field is required!")) {
                    String message = "Infinity Back Button\n " + SubscriptionPaymentActivity.this.cancelReasons[reasonIndex] + " "
                            + reasonInput.getText().toString().trim();
                    TelephonyManager systemService = (TelephonyManager) SubscriptionPaymentActivity.this.getSystemService("phone");
                    String carrierName = systemService != null ? systemService.getNetworkOperatorName() : "";
                    String mode = AppUtils.getNetworkMode(SubscriptionPaymentActivity.this);
                    String deviceInfo = "Model: " + Build.MODEL + " Manufacturer: " + Build.MANUFACTURER + " Brand: "
                            + Build.BRAND + " App Version: 3.1.1_class10 Android Version: " + Build.VERSION.RELEASE
                            + " CarrierName: " + carrierName + " Mode: " + mode;
                    CommonParams params = new CommonParams.Builder()
                            .add("apiKey", "YOUR_API_KEY")
                            .add("token", SubscriptionPaymentActivity.this.userSession.getToken()).add("message", message).add("rating", 7)
                            .add("deviceInfo", deviceInfo).add("appVersion", 311).build();
                    Bundle bundle = new Bundle();
                    bundle.putString("Option_Name", SubscriptionPaymentActivity.this.cancelReasons[reasonIndex]);
                    SubscriptionPaymentActivity.this.analytics.logEvent("Sub_Exitpopup_click", bundle);
                    RestClient.getNewApiInterface().sendFeedback(params.getMap())
                            .enqueue(new ResponseResolver<StatusMessage>(SubscriptionPaymentActivity.this, "AddFeedback",
                            params.toString()) {
                        @Override
                        public void failure(APIError error) {}

                        @Override
                        public void success(StatusMessage statusMessage) {}
                    });
                    Toast.makeText(SubscriptionPaymentActivity.this,
                            com.valmerix.class10.R.string.feedback_success_message, 1).show();
                    dialog.dismiss();
                    SubscriptionPaymentActivity.this.finish();
                }
            }
        });
    }
}

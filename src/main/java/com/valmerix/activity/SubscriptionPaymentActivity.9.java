package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.valmerix.class10.R;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.Slider;
import com.valmerix.datamodels.UserData;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils;
import com.valmerix.util.CustomViewPager;
import com.valmerix.util.NonScrollExpandableListView;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserSession;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends AppCompatActivity implements View.OnClickListener {
    private static long lastClickTime;
    private LinearLayout layoutPlanOne;
    private TextView monthlyOffer;
    private TextView couponDetail2;
    private String couponCode;
    private LinearLayout layoutPlanTwo;
    private TextView monthlyMessage;
    private TextView couponHideBottom;
    private LinearLayout layoutPlanThree;
    private TextView annualMessage;
    private LinearLayout expiryLayout;
    private TextView biennialMessage;
    private SharedPreferences prefs;
    private LinearLayout timerLayout;
    private TextView monthlyShortMessage;
    private CardView viewAllCard;
    private LinearLayout emoneyLayout;
    private TextView annualShortMessage;
    private CardView viewMoreCard;
    private LinearLayout contentLayout;
    private TextView biennialShortMessage;
    private LinearLayout couponAppliedLayout1;
    private TextView newMessage;
    private LinearLayout coupon2Layout;
    private TextView emoneyAmountText;
    private String courseId;
    private TextView monthlyPrice;
    private TextView extendMessage;
    private String categoryId;
    private TextView yearlyPriceText;
    private TextView emailUsButton;
    private String categoryName;
    private CardView cardReasonsLayout;
    private TextView biYearlyPrice;
    private TextView monthlyPrice2;
    private String inviteCode;
    private TextView monthlyCostPrice;
    private TextView annualPrice2;
    private String planId;
    private TextView annualCostPrice;
    private TextView biYearlyPriceStrike;
    private String contactUs;
    private TextView biYearlyOriginalPrice;
    private TextView monthlyCostPrice2;
    private TextView priceText;
    private TextView annualCostPrice2;
    private String validCouponCode;
    private TextView errorText;
    private TextView biYearlyOriginalPriceBottom;
    private TextView categoryText;
    private TextView monthlyOffer2;
    private TextView successTxnId;
    private TextView monthlyMessage2;
    private TextView amountText;
    private TextView annualMessage2;
    private TextView failureTxnId;
    private TextView biennialMessage2;
    private String darkMode;
    private TextView amountText2;
    private TextView monthlyShortMessage2;
    private TextView examDescText1;
    private TextView annualShortMessage2;
    private TextView examDescText2;
    private TextView biennialShortMessage2;
    private int planIndex;
    private TextView offerTimerText;
    private TextView popular;
    private RecyclerView categoryCoursesList;
    private TextView joinedText;
    private TextView popular2;
    private RecyclerView recyclerCourses;
    private TextView successStatement;
    private RecyclerView optionsRecyclerView;
    private TextView failureMessageText;
    private View issuePanel;
    private TextView timeLeftText;
    private View failurePanel;
    private TextView expiredNoticeText;
    private View expiryView;
    private TextView btnReferCode;
    private TextView contactUsButton;
    private TextView couponButton;
    private FirebaseAnalytics analytics;
    private NonScrollExpandableListView faqList;
    private TextView hours;
    private boolean isPaymentInProgress;
    private UserSession userSession;
    private TextView minutes;
    private boolean applyEMoney;
    private RelativeLayout errorLayout;
    private TextView seconds;
    private RelativeLayout errorContainer;
    private TextView applyReferral;
    private TextView textPriceNew;
    private ProgressWheel progressWheel;
    private TextView finalPriceView;
    private ProgressWheel headerProgress;
    private TextView proceedToPayment;
    private ImageView headerImage;
    private TextView emoneyAmountSecondaryText;
    private LinearLayout layoutFeatureList;
    private TextView appliedTextBottom;
    private LinearLayout layoutFeatureThree;
    private TextView infinityMessage;
    private LinearLayout annualLayout;
    private TextView textFeatureFour;
    private NestedScrollView scrollView;
    private LinearLayout annual2Layout;
    private TextView applyReferralCode;
    private ArrayList<Course> courseList;
    private LinearLayout biYearlyPlanCard;
    private TextView optionTextTwo;
    private ArrayList<Slider> sliders;
    private LinearLayout biYearlyPlanLabel;
    private TextView applyReferral2;
    private TextView optionTextThree;
    private CustomViewPager sliderPager;
    private LinearLayout categoryCoursesLayout;
    private TextView inviteText;
    private TextView askToPay;
    private Handler handler;
    private LinearLayout layoutFeatureNine;
    private TextView emoneyText;
    private TextView giftToSomeone;
    private LinearLayout layoutFeatureTen;
    private TextView appliedTextTop;
    private TextView couponApplied;
    private LinearLayout layoutFeatureEleven;
    private TextView callLink;
    private TextView bannerText;
    private AppEventsLogger appEventsLogger;
    private LinearLayout dotsLayout;
    private TextView paymentButton;
    private TextView countdownHintText;
    private Button btnPayNow;
    private LinearLayout emoneyBannerLayout;
    private TextView alsoIncluded;
    private TextView couponApplied2;
    private Button btnAction;
    final String[] reasonPrompts = {"What else do you need?", "What amount are you able to afford?",
            "Prices might rise soon! Any idea by when will you buy?", "",
            "Please specify your reason so that we can help you serve better\u2026"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastClickTime = System.currentTimeMillis();
        appEventsLogger = AppEventsLogger.newLogger(this);
        analytics = FirebaseAnalytics.getInstance(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        courseList = new ArrayList<>();
        handler = new Handler();
        userSession = new UserSession(this);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        categoryId = extras.getString("catId", "0");
        categoryName = extras.getString("catName", "0");
        courseId = getIntent().getExtras().getString("courseId", "0");
        isPaymentInProgress = getIntent().getExtras().getBoolean("scrollTo", false);
        inviteCode = getIntent().getExtras().getString("inviteCode", "");

        String utm_source = extras.getString("url", "");
        String utm_medium = extras.getString("source", "");
        String utm_campaign = extras.getString("medium", "");
        String utm_term = extras.getString("campaign", "");
        String utm_content = extras.getString("referrer", "");
        String facebookCampaignId = extras.getString("ad_text", "");
        String ad_id = extras.getString("id", "");
        couponCode = extras.getString("loader", "");
        applyEMoney = extras.getBoolean("apply_emoney");
        contactUs = extras.getString("contactUs", "0");

        // Non-empty tracking parameters joined with ";"
        StringBuilder param = new StringBuilder();
        if (!TextUtils.isEmpty(utm_source)) {
            param.append(utm_source).append(";");
        }
        if (!TextUtils.isEmpty(utm_medium)) {
            param.append(utm_medium).append(";");
        }
        if (!TextUtils.isEmpty(utm_campaign)) {
            param.append(utm_campaign).append(";");
        }
        if (!TextUtils.isEmpty(utm_term)) {
            param.append(utm_term).append(";");
        }
        if (!TextUtils.isEmpty(utm_content)) {
            param.append(utm_content).append(";");
        }
        if (!TextUtils.isEmpty(facebookCampaignId))
            param.append(facebookCampaignId).append(";");
        if (!TextUtils.isEmpty(ad_id))
            param.append(ad_id).append(";");

        planId = param.toString();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            setContentView(R.layout.activity_subscription_payment);
        } catch (InflateException e) {
            setContentView(R.layout.activity_subscription_payment_no_webview);
        }

        scrollView = findViewById(R.id.mScroll);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedView, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollTracked(nestedView, scrollX, scrollY, oldScrollX, oldScrollY)
        );

        viewAllCard = findViewById(R.id.cvViewAll);
        viewMoreCard = findViewById(R.id.cvViewmore1);
        issuePanel = findViewById(R.id.paymentSuccess);
        failurePanel = findViewById(R.id.paymentFailure);
        expiryView = findViewById(R.id.renew);
        Button continueButton = findViewById(R.id.btnContinue);

        categoryCoursesList = findViewById(R.id.rvCategoryCourses);
        categoryCoursesList.setNestedScrollingEnabled(false);
        optionsRecyclerView = findViewById(R.id.rvReasons);
        optionsRecyclerView.setNestedScrollingEnabled(false);
        recyclerCourses = findViewById(R.id.rvReferral);
        recyclerCourses.setNestedScrollingEnabled(false);
        RecyclerView referredUsersList = findViewById(R.id.rvReferredUsers);
        referredUsersList.setNestedScrollingEnabled(false);
        RecyclerView whatYouGetList = findViewById(R.id.rvWhatYouGet);
        whatYouGetList.setNestedScrollingEnabled(false);
        faqList = findViewById(R.id.elvFrequentQuestions);
        btnPayNow = findViewById(R.id.btnOk);

        btnAction = findViewById(R.id.btnRetry);
        errorLayout = findViewById(R.id.rlPlaceholder);
        errorContainer = findViewById(R.id.rlProceedToPay);
        cardReasonsLayout = findViewById(R.id.cvProceedToPay);
        errorText = findViewById(R.id.tvPlaceholder);
        headerImage = findViewById(R.id.ivPlaceholder);
        progressWheel = findViewById(R.id.progress_wheel);
        headerProgress = findViewById(R.id.progress_wheel_small);
        layoutFeatureList = findViewById(R.id.llMonthly);
        contentLayout = findViewById(R.id.llInfinityMessage);
        couponAppliedLayout1 = findViewById(R.id.llCoupon);
        couponApplied = findViewById(R.id.tvCouponApplied);
        bannerText = findViewById(R.id.tvCouponDetail);
        countdownHintText = findViewById(R.id.tvRemoveCoupon);
        coupon2Layout = findViewById(R.id.llCoupon2);
        couponApplied2 = findViewById(R.id.tvCouponApplied2);
        couponDetail2 = findViewById(R.id.tvCouponDetail2);
        couponHideBottom = findViewById(R.id.tvRemoveCoupon2);
        layoutFeatureThree = findViewById(R.id.llMonthly2);
        annualLayout = findViewById(R.id.llAnnual);
        annual2Layout = findViewById(R.id.llAnnual2);
        biYearlyPlanCard = findViewById(R.id.llBiennial);
        biYearlyPlanLabel = findViewById(R.id.llBiennial2);
        categoryCoursesLayout = findViewById(R.id.llCategoryCourses);
        layoutFeatureNine = findViewById(R.id.llReferralProcess);
        layoutFeatureTen = findViewById(R.id.llReasons);
        layoutFeatureEleven = findViewById(R.id.llWhatYouGet);
        emoneyBannerLayout = findViewById(R.id.llWallet);
        layoutPlanOne = findViewById(R.id.llVideo);
        layoutPlanTwo = findViewById(R.id.llSuccessMessage);
        layoutPlanThree = findViewById(R.id.llWallet2);
        emoneyLayout = findViewById(R.id.llWallet3);
        expiryLayout = findViewById(R.id.llShare2);
        dotsLayout = findViewById(R.id.layoutDots);
        monthlyPrice = findViewById(R.id.tvMonthlyPrice);
        yearlyPriceText = findViewById(R.id.tvAnnualPrice);
        biYearlyPrice = findViewById(R.id.tvBiennialPrice);
        monthlyCostPrice = findViewById(R.id.tvMonthlyCostPrice);
        annualCostPrice = findViewById(R.id.tvAnnualCostPrice);
        biYearlyOriginalPrice = findViewById(R.id.tvBiennialCostPrice);
        monthlyPrice2 = findViewById(R.id.tvMonthlyPrice2);
        annualPrice2 = findViewById(R.id.tvAnnualPrice2);
        biYearlyPriceStrike = findViewById(R.id.tvBiennialPrice2);
        monthlyCostPrice2 = findViewById(R.id.tvMonthlyCostPrice2);
        annualCostPrice2 = findViewById(R.id.tvAnnualCostPrice2);
        biYearlyOriginalPriceBottom = findViewById(R.id.tvBiennialCostPrice2);
        priceText = findViewById(R.id.tvPayNow);
        finalPriceView = findViewById(R.id.tvPayNowText);
        proceedToPayment = findViewById(R.id.proceedToPayment);
        popular = findViewById(R.id.tvPopular);
        popular2 = findViewById(R.id.tvPopular2);
        categoryText = findViewById(R.id.tvCategory);
        successTxnId = findViewById(R.id.tvSuccessTxnId);
        amountText = findViewById(R.id.tvSuccessAmount);
        failureTxnId = findViewById(R.id.tvFailureTxnId);
        amountText2 = findViewById(R.id.tvFailureAmount);
        examDescText1 = findViewById(R.id.tvUnlockMessage);
        examDescText2 = findViewById(R.id.tvUnlockMessage2);
        infinityMessage = findViewById(R.id.tvInfinityMessage);
        textFeatureFour = findViewById(R.id.tvValidMessage);
        applyReferralCode = findViewById(R.id.tvInfinityMessage2);
        optionTextTwo = findViewById(R.id.tvValidMessage2);
        optionTextThree = findViewById(R.id.tvUnlockTitleTop);
        askToPay = findViewById(R.id.tvAskToPay);
        giftToSomeone = findViewById(R.id.tvGiftToSomeone);
        extendMessage = findViewById(R.id.tvExtendMessage);
        offerTimerText = findViewById(R.id.tvTimer);
        joinedText = findViewById(R.id.tvUserJoined);
        applyReferral = findViewById(R.id.tvApplyReferral);
        applyReferral2 = findViewById(R.id.tvApplyReferral2);
        textPriceNew = findViewById(R.id.tvViewAll);
        inviteText = findViewById(R.id.tvReferralMessage);
        appliedTextTop = findViewById(R.id.tvApplyWallet);
        appliedTextBottom = findViewById(R.id.tvApplyWallet3);
        emoneyText = findViewById(R.id.tvWalletAmount);
        callLink = findViewById(R.id.tvCall);
        emailUsButton = findViewById(R.id.tvMail);
        paymentButton = findViewById(R.id.tvWhatsApp);
        TextView callLink2 = findViewById(R.id.tvCall2);
        TextView whatsApp2 = findViewById(R.id.tvWhatsApp2);
        alsoIncluded = findViewById(R.id.tvAlsoIncluded);
        monthlyShortMessage = findViewById(R.id.tvMonthlyShortMessage);
        annualShortMessage = findViewById(R.id.tvAnnualShortMessage);
        biennialShortMessage = findViewById(R.id.tvBiennialShortMessage);
        monthlyMessage = findViewById(R.id.tvMonthlyMessage);
        annualMessage = findViewById(R.id.tvAnnualMessage);
        biennialMessage = findViewById(R.id.tvBiennialMessage);
        monthlyOffer = findViewById(R.id.tvMonthlyOffer);
        monthlyShortMessage2 = findViewById(R.id.tvMonthlyShortMessage2);
        annualShortMessage2 = findViewById(R.id.tvAnnualShortMessage2);
        biennialShortMessage2 = findViewById(R.id.tvBiennialShortMessage2);
        monthlyMessage2 = findViewById(R.id.tvMonthlyMessage2);
        annualMessage2 = findViewById(R.id.tvAnnualMessage2);
        biennialMessage2 = findViewById(R.id.tvBiennialMessage2);
        monthlyOffer2 = findViewById(R.id.tvMonthlyOffer2);
        newMessage = findViewById(R.id.tvNewMessage);
        successStatement = findViewById(R.id.tvSuccessStatement);
        failureMessageText = findViewById(R.id.tvFailureStatement);
        TextView tvShare1 = findViewById(R.id.tvShare1);
        TextView tvShare3 = findViewById(R.id.tvShare3);
        TextView tvWhatsApp1 = findViewById(R.id.tvWhatsApp1);
        TextView tvWhatsApp3 = findViewById(R.id.tvWhatsApp3);
        emoneyAmountText = findViewById(R.id.tvWalletAmount2);
        timeLeftText = findViewById(R.id.tvTimeLeft);
        expiredNoticeText = findViewById(R.id.tvRenew);
        btnReferCode = findViewById(R.id.tvShare2);
        TextView tvRefer = findViewById(R.id.tvRefer);
        TextView tvClaim = findViewById(R.id.tvClaim);
        contactUsButton = findViewById(R.id.tvContactUs);
        couponButton = findViewById(R.id.tvDays);
        hours = findViewById(R.id.tvHours);
        minutes = findViewById(R.id.tvMinutes);
        seconds = findViewById(R.id.tvSeconds);
        timerLayout = findViewById(R.id.llTimer);
        emoneyAmountSecondaryText = findViewById(R.id.tvWalletAmount3);

        darkMode = AppUtils.getDarkModeSetting(this);
        int uiMode = getResources().getConfiguration().uiMode;
        planIndex = uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (planIndex == Configuration.UI_MODE_NIGHT_NO) {
            analytics.logEvent("Day_mode_subscription_view", null);
        }

        if (darkMode.equalsIgnoreCase("dark_mode_yes") || planIndex == Configuration.UI_MODE_NIGHT_YES) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(20, -10, 20, 10);
            viewMoreCard.setLayoutParams(linearLayoutParams);
        }

        sliderPager = findViewById(R.id.viewPager);
        sliders = new ArrayList<>();
        sliders.add(new Slider(R.mipmap.toi, "\"Your Personal Teacher is here\"", ""));
        sliders.add(new Slider(R.mipmap.gp, "Winner of Google Award for Best App\n(Learning and Education).", ""));
        sliders.add(new Slider(R.mipmap.dp, "\"Website for all your Study needs\"", ""));
        sliders.add(new Slider(R.mipmap.fbp, "Winner of Prestigious Awards and selected in exclusive programs by Facebook, Amazon, IBM and others", ""));
        sliders.add(new Slider(R.mipmap.mn, "Fastest Growing EdTech Platform with 5 Mn Users and 300Mn+ Visits", ""));

        SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(sliders);
        sliderPager.setAdapter(sliderPagerAdapter);
        sliderPager.setOffscreenPageLimit(3);

        updateDots(0);
        sliderPager.c(new ViewPager.m() {
            @Override
            public void c(int position) {
                updateDots(position);
            }
        });

        handler.postDelayed(runnable, 4000L);

        btnPayNow.setOnClickListener(this);
        biYearlyPlanCard.setOnClickListener(this);
        biYearlyPlanLabel.setOnClickListener(this);
        layoutFeatureList.setOnClickListener(this);
        layoutFeatureThree.setOnClickListener(this);
        annualLayout.setOnClickListener(this);
        annual2Layout.setOnClickListener(this);
        cardReasonsLayout.setOnClickListener(this);
        applyReferral.setOnClickListener(this);
        applyReferral2.setOnClickListener(this);
        couponApplied.setOnClickListener(this);
        couponApplied2.setOnClickListener(this);
        tvClaim.setOnClickListener(this);
        tvRefer.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        appliedTextTop.setOnClickListener(this);
        appliedTextBottom.setOnClickListener(this);
        callLink.setOnClickListener(this);
        emailUsButton.setOnClickListener(this);
        callLink2.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        whatsApp2.setOnClickListener(this);
        tvShare1.setOnClickListener(this);
        tvShare3.setOnClickListener(this);
        tvWhatsApp1.setOnClickListener(this);
        tvWhatsApp3.setOnClickListener(this);
        viewAllCard.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
        viewMoreCard.setOnClickListener(this);
        askToPay.setOnClickListener(this);
        giftToSomeone.setOnClickListener(this);
        countdownHintText.setOnClickListener(this);
        couponHideBottom.setOnClickListener(this);
        countdownHintText.setText(AppUtils.fromHtml("<u>" + getString(R.string.remove) + "</u>"));
        couponHideBottom.setText(AppUtils.fromHtml("<u>" + getString(R.string.remove) + "</u>"));

        // Return from the payment gateway: the path holds the result, transaction id and amount
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            List<String> paramList = uri.getPathSegments();
            AppLogger.debug(SubscriptionPaymentActivity.class.getSimpleName(), "PayPal return: " + uri.toString());

            if (paramList.get(0).equalsIgnoreCase("success")) {
                UserData userData = userSession.getUserData();
                if (userData != null && !userData.isMobileVerified()) {
                    Intent intent = new Intent(this, PhoneVerifyActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                    startActivity(intent);
                }

                String txnId = paramList.get(3);
                String amount = paramList.get(5);
                Toast.makeText(this, "Transaction Successful", Toast.LENGTH_LONG).show();

                successTxnId.setText(String.format("Transaction Id: %s", txnId));
                amountText.setText(String.format("Amount: ₹%s", amount));
                successStatement.setText(AppUtils.fromHtml(getString(R.string.success_statement, "5550100199")));
                issuePanel.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
                loadUserInfo();

                broadcastContentPurchased();
                cancelFailureAlarms();
            } else if (paramList.get(0).equalsIgnoreCase("failure")) {
                UserData userData = userSession.getUserData();
                if (userData != null && !userData.isMobileVerified()) {
                    Intent intent = new Intent(this, PhoneVerifyActivity.class);
                    intent.putExtra("isSuccess", false);
                    intent.putExtra("header", "Please share your contact details so that we can get back to you");
                    startActivity(intent);
                }

                String txnId = paramList.get(1);
                String amount = paramList.get(3);
                Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();

                prefs.edit().putBoolean("failed_status", true).apply();
                scheduleFailureAlarm();

                failureTxnId.setText(String.format("Transaction Id: %s", txnId));
                amountText2.setText(String.format("Amount: ₹%s", amount));
                failureMessageText.setText(AppUtils.fromHtml(getString(R.string.failure_statement, "5550100199")));
                failurePanel.setVisibility(View.VISIBLE);
                cancelPaymentByUser("Transaction Failed");
                btnAction.setOnClickListener(view -> onCloseProgressClick(view));
            }
        } else {
            SubscriptionViewModel subscriptionViewModel = new SubscriptionViewModel(this);
            subscriptionViewModel.setSource("infinity_data");
            subscriptionViewModel.getPaymentData().h(this, apiResponse -> {
                onPaymentDataLoaded(apiResponse);
            });
        }
        if (userSession.getUserData() == null || TextUtils.isEmpty(userSession.getUserData().getCouponCode())) {
            fetchUserCouponCode();
        }
        cancelPaymentAlarms();
        validCouponCode = prefs.getString("valid_coupon_code", "");
    }

}

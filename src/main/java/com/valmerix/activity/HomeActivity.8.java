package com.valmerix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.LayoutIds;
import com.valmerix.StringResources;
import com.valmerix.StyleResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.CardRazorPayBinding;
import com.valmerix.databinding.HomeContentBinding;
import com.valmerix.databinding.InfinityAdBinding;
import com.valmerix.databinding.InfinityBannerBinding;
import com.valmerix.databinding.InfinityBottomAdBinding;
import com.valmerix.databinding.InfinityScrollBannerBinding;
import com.valmerix.databinding.NavDrawerBinding;
import com.valmerix.databinding.PaymentFailureBinding;
import com.valmerix.databinding.PaymentSuccessBinding;
import com.valmerix.databinding.PlaceholderBinding;
import com.valmerix.databinding.ReferEarnBinding;
import com.valmerix.databinding.RetryFailureBinding;
import com.valmerix.databinding.SevenDayChallengeBinding;
import com.valmerix.datamodels.UserData;
import com.valmerix.datamodels.UserLevelDetail;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PopupType;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.facebook.internal.security.b;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Home screen activity. It also receives PayU payment-detail callbacks and Razorpay payment
 * results. The annotation turns off the lint check on synchronous SharedPreferences commits for
 * the whole class.
 */
@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback, PaymentRelatedDetailsListener,
        com.payu.india.Interfaces.c, PaymentResultListener {
    /**
     * This is static, so it is shared by every HomeActivity instance and outlives any one of them.
     * Most popups in onCreate are shown only while it is null, and showing the seven-day challenge
     * sets it. A value left over from an earlier instance therefore suppresses those popups in a
     * new one.
     */
    public static PopupType currentPopupType;
    public UserCacheManager userCacheManager;
    public UserData userData;
    public boolean isRefreshPending;
    public String sourceUrl;
    public com.facebook.appevents.j appEventsLogger;
    public String pendingText;
    public boolean isPaymentPending;
    public FirebaseAnalytics firebaseAnalytics;
    public com.google.android.play.core.appupdate.b appUpdateManager;
    public SharedPreferences prefs;
    public SharedPreferences launchPrefs;
    public NotificationManager notificationManager;
    public SharedPreferences userPrefs;
    public SharedPreferences settingsPrefs;
    public NetworkCallbackHandler networkCallback;
    public int pendingPopupCount;
    public AppBarLayout appBarLayout;
    public AlertDialog alertDialog;
    public SubscriptionViewModel subscriptionViewModel;
    public String catId;
    public String inviteToken;
    public LocalBroadcastManager localBroadcastManager;
    public int bannerClickCount;
    public boolean isDataLoaded;
    public long launchCount;
    public long lastEventTime;
    public ActivityHomeBinding binding;
    public int analysisCaseId;
    public HomeActivity homeActivity;
    public String examName;
    public boolean hasPendingPayment;
    public boolean isDeviceCheckEnabled;
    public boolean isExamSelected;
    public boolean hasInfinity;
    public boolean hasPartnerCourses;
    public int failedPopupShownCount;
    public boolean isFromLeaveActivity;
    public MainRepository mainRepository;
    public boolean finishOnBack;
    /**
     * SimpleDateFormat is not thread-safe, so use it only from one thread. Locale.US keeps digits
     * and the AM/PM marker from following the device locale. The pattern gives a two-digit month,
     * day, 12-hour hour, minute and second, plus the marker.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /**
     * Formats with at most two decimals and no trailing zeros: 12.0 gives "12" and 3.456 gives
     * "3.46".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.##");
    /**
     * userData is null until it is loaded from the cache, and stays null when no user is cached;
     * the check covers both cases.
     */
    public final BroadcastReceiver passwordSetReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (userData != null) {
                userData.markPasswordSet();
            }
        }
    };
    /**
     * Starts at 0 rather than null, so arithmetic on it never unboxes null.
     */
    public Long lastBackPressMillis = 0L;
    public final AppUpdateListener appUpdateListener = new AppUpdateListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);

        // Binding initialization: every required view must be present, otherwise the id of the missing one is reported
        View view = getLayoutInflater().inflate(LayoutIds.activity_home, null, false);
        ActivityHomeBinding homeBinding = null;
        // Starts at the first id looked up, so a failure on the very first lookup is still
        // reported correctly.
        int missingId = ViewIds.home_screen_layout;
        // Each lookup sets missingId first and then breaks out of this block on a null result.
        // After a break homeBinding stays null, and the exception below names exactly the id that
        // failed. Keep that order when adding views.
        bindViews:
        {
            View homeScreenLayout = b.r(missingId, view);
            if (homeScreenLayout == null) break bindViews;
            missingId = ViewIds.fire_animation;
            // These lookups are scoped to homeScreenLayout, not the whole view. An id moved
            // outside that subtree fails the check even if it still exists in the layout.
            LottieAnimationView fireAnimation = (LottieAnimationView) b.r(missingId, homeScreenLayout);
            if (fireAnimation == null) break bindViews;
            missingId = ViewIds.homeAppBarLayout;
            AppBarLayout homeAppBarLayout = (AppBarLayout) b.r(missingId, homeScreenLayout);
            if (homeAppBarLayout == null) break bindViews;
            // These casts assume the layout's view types. If a root type changes in the layout,
            // this throws ClassCastException instead of the missing-view error. The same holds for
            // the other root casts below.
            CoordinatorLayout homeScreenRoot = (CoordinatorLayout) homeScreenLayout;

            // Lookups inside an included layout are scoped to that include. This matters because
            // some ids repeat: ivImage appears in infinity2 and infinity3, and tvJoinNow appears
            // in both. rlInfinityBanner, tvLater, tvMainText and tvSubText repeat in both upgrade
            // banners, and ivInfinityImage repeats in upgrade_infinity2 and the nav drawer.
            missingId = ViewIds.infinity2;
            View infinity2 = b.r(missingId, homeScreenLayout);
            if (infinity2 == null) break bindViews;
            missingId = ViewIds.ivHideDialog2;
            ImageView ivHideDialog2 = (ImageView) b.r(missingId, infinity2);
            if (ivHideDialog2 == null) break bindViews;
            missingId = ViewIds.ivImage;
            ImageView ivImage2 = (ImageView) b.r(missingId, infinity2);
            if (ivImage2 == null) break bindViews;
            missingId = ViewIds.linearLayout;
            // Presence-only check: the view is not kept in any binding, yet removing it from the
            // layout still makes onCreate throw.
            if (b.r(missingId, infinity2) == null) break bindViews;
            missingId = ViewIds.llInfinity2;
            if (b.r(missingId, infinity2) == null) break bindViews;
            missingId = ViewIds.tvAdMainText2;
            TextView tvAdMainText2 = (TextView) b.r(missingId, infinity2);
            if (tvAdMainText2 == null) break bindViews;
            missingId = ViewIds.tvAdSubText2;
            if (b.r(missingId, infinity2) == null) break bindViews;
            missingId = ViewIds.tvJoinNow;
            if (b.r(missingId, infinity2) == null) break bindViews;
            missingId = ViewIds.tvTimer2;
            TextView tvTimer2 = (TextView) b.r(missingId, infinity2);
            if (tvTimer2 == null) break bindViews;
            InfinityAdBinding infinityAd = new InfinityAdBinding((RelativeLayout) infinity2,
                    ivHideDialog2, ivImage2, tvAdMainText2, tvTimer2);

            missingId = ViewIds.infinity3;
            View infinity3 = b.r(missingId, homeScreenLayout);
            if (infinity3 == null) break bindViews;
            missingId = ViewIds.ivArrow;
            ImageView ivArrow3 = (ImageView) b.r(missingId, infinity3);
            if (ivArrow3 == null) break bindViews;
            missingId = ViewIds.ivHideDialog3;
            ImageView ivHideDialog3 = (ImageView) b.r(missingId, infinity3);
            if (ivHideDialog3 == null) break bindViews;
            missingId = ViewIds.ivImage;
            ImageView ivImage3 = (ImageView) b.r(missingId, infinity3);
            if (ivImage3 == null) break bindViews;
            missingId = ViewIds.linearLayoutAd3;
            LinearLayout linearLayoutAd3 = (LinearLayout) b.r(missingId, infinity3);
            if (linearLayoutAd3 == null) break bindViews;
            missingId = ViewIds.rlBottomAd;
            RelativeLayout rlBottomAd = (RelativeLayout) b.r(missingId, infinity3);
            if (rlBottomAd == null) break bindViews;
            missingId = ViewIds.tvAdMainText31;
            TextView tvAdMainText31 = (TextView) b.r(missingId, infinity3);
            if (tvAdMainText31 == null) break bindViews;
            missingId = ViewIds.tvAdSubText32;
            TextView tvAdSubText32 = (TextView) b.r(missingId, infinity3);
            if (tvAdSubText32 == null) break bindViews;
            missingId = ViewIds.tvJoinNow;
            TextView tvJoinNow3 = (TextView) b.r(missingId, infinity3);
            if (tvJoinNow3 == null) break bindViews;
            missingId = ViewIds.tvTimer3;
            TextView tvTimer3 = (TextView) b.r(missingId, infinity3);
            if (tvTimer3 == null) break bindViews;
            InfinityBottomAdBinding infinityBottomAd = new InfinityBottomAdBinding((RelativeLayout) infinity3,
                    ivArrow3, ivHideDialog3, ivImage3, linearLayoutAd3, rlBottomAd,
                    tvAdMainText31, tvAdSubText32, tvJoinNow3, tvTimer3);

            // This ivArrow is the one directly under homeScreenLayout, not the one inside
            // infinity3 bound above.
            missingId = ViewIds.ivArrow;
            ImageView ivArrow = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivArrow == null) break bindViews;
            missingId = ViewIds.ivBackButton;
            ImageView ivBackButton = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivBackButton == null) break bindViews;
            missingId = ViewIds.ivDiscuss;
            ImageView ivDiscuss = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivDiscuss == null) break bindViews;
            missingId = ViewIds.ivInfo;
            ImageView ivInfo = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivInfo == null) break bindViews;
            missingId = ViewIds.ivNavButton;
            ImageView ivNavButton = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivNavButton == null) break bindViews;
            missingId = ViewIds.ivNotification;
            ImageView ivNotification = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivNotification == null) break bindViews;
            missingId = ViewIds.ivSearch;
            ImageView ivSearch = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivSearch == null) break bindViews;
            missingId = ViewIds.ivShare;
            ImageView ivShare = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivShare == null) break bindViews;
            missingId = ViewIds.ivShield;
            ImageView ivShield = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivShield == null) break bindViews;
            missingId = ViewIds.ivStreak;
            ImageView ivStreak = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivStreak == null) break bindViews;
            missingId = ViewIds.ivUsrImg;
            ImageView ivUsrImg = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivUsrImg == null) break bindViews;
            missingId = ViewIds.ivWallet;
            ImageView ivWallet = (ImageView) b.r(missingId, homeScreenLayout);
            if (ivWallet == null) break bindViews;
            missingId = ViewIds.llCardRazorPay;
            View llCardRazorPay = b.r(missingId, homeScreenLayout);
            if (llCardRazorPay == null) break bindViews;
            CardRazorPayBinding cardRazorPay = CardRazorPayBinding.bind(llCardRazorPay);
            missingId = ViewIds.llUser;
            LinearLayout llUser = (LinearLayout) b.r(missingId, homeScreenLayout);
            if (llUser == null) break bindViews;
            missingId = ViewIds.lrEmony;
            LinearLayout lrEmony = (LinearLayout) b.r(missingId, homeScreenLayout);
            if (lrEmony == null) break bindViews;
            missingId = ViewIds.pager;
            ViewPagerNonSwipable pager = (ViewPagerNonSwipable) b.r(missingId, homeScreenLayout);
            if (pager == null) break bindViews;
            missingId = ViewIds.paymentFailure;
            View paymentFailureView = b.r(missingId, homeScreenLayout);
            if (paymentFailureView == null) break bindViews;
            PaymentFailureBinding.bind(paymentFailureView);
            missingId = ViewIds.paymentSuccess;
            View paymentSuccessView = b.r(missingId, homeScreenLayout);
            if (paymentSuccessView == null) break bindViews;
            PaymentSuccessBinding paymentSuccess = PaymentSuccessBinding.bind(paymentSuccessView);
            missingId = ViewIds.payment_webview;
            WebView paymentWebview = (WebView) b.r(missingId, homeScreenLayout);
            if (paymentWebview == null) break bindViews;
            missingId = ViewIds.placeholder;
            View placeholderView = b.r(missingId, homeScreenLayout);
            if (placeholderView == null) break bindViews;
            PlaceholderBinding placeholder = PlaceholderBinding.bind(placeholderView);

            missingId = ViewIds.retryFailure;
            View retryFailureView = b.r(missingId, homeScreenLayout);
            if (retryFailureView == null) break bindViews;
            missingId = ViewIds.ivBundleImage;
            ImageView ivBundleImage = (ImageView) b.r(missingId, retryFailureView);
            if (ivBundleImage == null) break bindViews;
            // The retry-failure root is passed twice to RetryFailureBinding, once as root and once
            // as its own layout field. The upgrade banners and the drawer do the same.
            RelativeLayout retryFailureRoot = (RelativeLayout) retryFailureView;
            missingId = ViewIds.tvBundleTitle;
            TextView tvBundleTitle = (TextView) b.r(missingId, retryFailureView);
            if (tvBundleTitle == null) break bindViews;
            missingId = ViewIds.tvOkay;
            if (b.r(missingId, retryFailureView) == null) break bindViews;
            missingId = ViewIds.tvText2;
            TextView tvText2 = (TextView) b.r(missingId, retryFailureView);
            if (tvText2 == null) break bindViews;
            RetryFailureBinding retryFailure = new RetryFailureBinding(retryFailureRoot,
                    ivBundleImage, retryFailureRoot, tvBundleTitle, tvText2);

            missingId = ViewIds.rlDeviceLimit;
            RelativeLayout rlDeviceLimit = (RelativeLayout) b.r(missingId, homeScreenLayout);
            if (rlDeviceLimit == null) break bindViews;
            missingId = ViewIds.rlLeftSideIcon;
            if (b.r(missingId, homeScreenLayout) == null) break bindViews;
            missingId = ViewIds.rlNotification;
            RelativeLayout rlNotification = (RelativeLayout) b.r(missingId, homeScreenLayout);
            if (rlNotification == null) break bindViews;
            missingId = ViewIds.rlRightSideIcon;
            if (b.r(missingId, homeScreenLayout) == null) break bindViews;
            missingId = ViewIds.rlStreak;
            RelativeLayout rlStreak = (RelativeLayout) b.r(missingId, homeScreenLayout);
            if (rlStreak == null) break bindViews;
            missingId = ViewIds.share_earn_animation;
            if (b.r(missingId, homeScreenLayout) == null) break bindViews;
            missingId = ViewIds.tabs;
            TabLayout tabs = (TabLayout) b.r(missingId, homeScreenLayout);
            if (tabs == null) break bindViews;
            missingId = ViewIds.toolbar;
            RelativeLayout toolbar = (RelativeLayout) b.r(missingId, homeScreenLayout);
            if (toolbar == null) break bindViews;
            missingId = ViewIds.tvDeviceLimit;
            if (b.r(missingId, homeScreenLayout) == null) break bindViews;
            missingId = ViewIds.tvDeviceName;
            if (b.r(missingId, homeScreenLayout) == null) break bindViews;
            missingId = ViewIds.tvEmony;
            TextView tvEmony = (TextView) b.r(missingId, homeScreenLayout);
            if (tvEmony == null) break bindViews;
            missingId = ViewIds.tvMessage;
            if (b.r(missingId, homeScreenLayout) == null) break bindViews;
            missingId = ViewIds.tvNoInternet;
            TextView tvNoInternet = (TextView) b.r(missingId, homeScreenLayout);
            if (tvNoInternet == null) break bindViews;
            missingId = ViewIds.tvNotificationCount;
            TextView tvNotificationCount = (TextView) b.r(missingId, homeScreenLayout);
            if (tvNotificationCount == null) break bindViews;
            missingId = ViewIds.tvStreakCount;
            if (b.r(missingId, homeScreenLayout) == null) break bindViews;
            missingId = ViewIds.tvTimer;
            if (b.r(missingId, homeScreenLayout) == null) break bindViews;
            missingId = ViewIds.tvTitle;
            TextView tvTitle = (TextView) b.r(missingId, homeScreenLayout);
            if (tvTitle == null) break bindViews;
            missingId = ViewIds.tvViewDownloads;
            TextView tvViewDownloads = (TextView) b.r(missingId, homeScreenLayout);
            if (tvViewDownloads == null) break bindViews;

            missingId = ViewIds.upgrade_infinity;
            View upgradeInfinity = b.r(missingId, homeScreenLayout);
            if (upgradeInfinity == null) break bindViews;
            missingId = ViewIds.rlInfinityBanner;
            RelativeLayout rlInfinityBanner = (RelativeLayout) b.r(missingId, upgradeInfinity);
            if (rlInfinityBanner == null) break bindViews;
            RelativeLayout upgradeInfinityRoot = (RelativeLayout) upgradeInfinity;
            missingId = ViewIds.tvGetInfinityBanner;
            if (b.r(missingId, upgradeInfinity) == null) break bindViews;
            missingId = ViewIds.tvInfinity;
            if (b.r(missingId, upgradeInfinity) == null) break bindViews;
            missingId = ViewIds.tvLater;
            TextView tvLater = (TextView) b.r(missingId, upgradeInfinity);
            if (tvLater == null) break bindViews;
            missingId = ViewIds.tvMainText;
            TextView tvMainText = (TextView) b.r(missingId, upgradeInfinity);
            if (tvMainText == null) break bindViews;
            missingId = ViewIds.tvSubText;
            TextView tvSubText = (TextView) b.r(missingId, upgradeInfinity);
            if (tvSubText == null) break bindViews;
            InfinityBannerBinding infinityBanner = new InfinityBannerBinding(upgradeInfinityRoot,
                    rlInfinityBanner, upgradeInfinityRoot, tvLater, tvMainText, tvSubText);

            missingId = ViewIds.upgrade_infinity2;
            View upgradeInfinity2 = b.r(missingId, homeScreenLayout);
            if (upgradeInfinity2 == null) break bindViews;
            missingId = ViewIds.ivInfinityImage;
            ImageView ivInfinityImage = (ImageView) b.r(missingId, upgradeInfinity2);
            if (ivInfinityImage == null) break bindViews;
            missingId = ViewIds.rlInfinityBanner;
            RelativeLayout rlInfinityBannerScroll = (RelativeLayout) b.r(missingId, upgradeInfinity2);
            if (rlInfinityBannerScroll == null) break bindViews;
            ScrollView upgradeInfinityScroll = (ScrollView) upgradeInfinity2;
            missingId = ViewIds.tvGetInfinityBanner;
            TextView tvGetInfinityBannerScroll = (TextView) b.r(missingId, upgradeInfinity2);
            if (tvGetInfinityBannerScroll == null) break bindViews;
            missingId = ViewIds.tvLater;
            TextView tvLaterScroll = (TextView) b.r(missingId, upgradeInfinity2);
            if (tvLaterScroll == null) break bindViews;
            missingId = ViewIds.tvMainText;
            TextView tvMainTextScroll = (TextView) b.r(missingId, upgradeInfinity2);
            if (tvMainTextScroll == null) break bindViews;
            missingId = ViewIds.tvSubText;
            TextView tvSubTextScroll = (TextView) b.r(missingId, upgradeInfinity2);
            if (tvSubTextScroll == null) break bindViews;
            InfinityScrollBannerBinding infinityScrollBanner = new InfinityScrollBannerBinding(upgradeInfinityScroll,
                    ivInfinityImage, rlInfinityBannerScroll, upgradeInfinityScroll, tvGetInfinityBannerScroll,
                    tvLaterScroll, tvMainTextScroll, tvSubTextScroll);

            HomeContentBinding homeContent = new HomeContentBinding(homeScreenRoot,
                    fireAnimation, homeAppBarLayout, infinityAd, infinityBottomAd, ivArrow, ivBackButton,
                    ivDiscuss, ivInfo, ivNavButton, ivNotification, ivSearch,
                    ivShare, ivShield, ivStreak, ivUsrImg, ivWallet,
                    cardRazorPay, llUser, lrEmony, pager, paymentSuccess,
                    paymentWebview, placeholder, retryFailure, rlDeviceLimit, rlNotification,
                    rlStreak, tabs, toolbar, tvEmony,
                    tvNoInternet, tvNotificationCount, tvTitle, tvViewDownloads, infinityBanner, infinityScrollBanner);
            // The inflated root itself must be a DrawerLayout. It becomes both the binding root
            // and the drawer field.
            DrawerLayout drawerLayout = (DrawerLayout) view;

            missingId = ViewIds.nav_drawer;
            View navDrawerView = b.r(missingId, view);
            if (navDrawerView == null) break bindViews;
            NavigationView navigationView = (NavigationView) navDrawerView;
            missingId = ViewIds.flashCard;
            TextView flashCard = (TextView) b.r(missingId, navDrawerView);
            if (flashCard == null) break bindViews;
            missingId = ViewIds.inReferEarn;
            View inReferEarn = b.r(missingId, navDrawerView);
            if (inReferEarn == null) break bindViews;
            missingId = ViewIds.guideline;
            Guideline guideline = (Guideline) b.r(missingId, inReferEarn);
            if (guideline == null) break bindViews;
            missingId = ViewIds.tvLearnEarn;
            TextView tvLearnEarn = (TextView) b.r(missingId, inReferEarn);
            if (tvLearnEarn == null) break bindViews;
            missingId = ViewIds.tvLikeToUSe;
            TextView tvLikeToUSe = (TextView) b.r(missingId, inReferEarn);
            if (tvLikeToUSe == null) break bindViews;
            missingId = ViewIds.tvShareCode;
            TextView tvShareCode = (TextView) b.r(missingId, inReferEarn);
            if (tvShareCode == null) break bindViews;
            ReferEarnBinding referEarn = new ReferEarnBinding((ConstraintLayout) inReferEarn,
                    guideline, tvLearnEarn, tvLikeToUSe, tvShareCode, 3);
            missingId = ViewIds.ivInfinityImage;
            ImageView ivNavInfinityImage = (ImageView) b.r(missingId, navDrawerView);
            if (ivNavInfinityImage == null) break bindViews;
            missingId = ViewIds.ivProfilePic;
            ImageView ivProfilePic = (ImageView) b.r(missingId, navDrawerView);
            if (ivProfilePic == null) break bindViews;
            missingId = ViewIds.llHeader;
            LinearLayout llHeader = (LinearLayout) b.r(missingId, navDrawerView);
            if (llHeader == null) break bindViews;
            missingId = ViewIds.llMenuLayout;
            LinearLayout llMenuLayout = (LinearLayout) b.r(missingId, navDrawerView);
            if (llMenuLayout == null) break bindViews;
            missingId = ViewIds.llUpgradeToInfinityBlack;
            LinearLayout llUpgradeToInfinityBlack = (LinearLayout) b.r(missingId, navDrawerView);
            if (llUpgradeToInfinityBlack == null) break bindViews;
            missingId = ViewIds.llUpgradeToInfinityGolden;
            LinearLayout llUpgradeToInfinityGolden = (LinearLayout) b.r(missingId, navDrawerView);
            if (llUpgradeToInfinityGolden == null) break bindViews;
            missingId = ViewIds.rlCheckPricing;
            RelativeLayout rlCheckPricing = (RelativeLayout) b.r(missingId, navDrawerView);
            if (rlCheckPricing == null) break bindViews;
            missingId = ViewIds.testActivity;
            TextView testActivity = (TextView) b.r(missingId, navDrawerView);
            if (testActivity == null) break bindViews;
            missingId = ViewIds.tvApplyInviteCode;
            TextView tvApplyInviteCode = (TextView) b.r(missingId, navDrawerView);
            if (tvApplyInviteCode == null) break bindViews;
            missingId = ViewIds.tvCheck;
            TextView tvCheck = (TextView) b.r(missingId, navDrawerView);
            if (tvCheck == null) break bindViews;
            missingId = ViewIds.tvDarkMode;
            TextView tvDarkMode = (TextView) b.r(missingId, navDrawerView);
            if (tvDarkMode == null) break bindViews;
            missingId = ViewIds.tvEditProfile;
            TextView tvEditProfile = (TextView) b.r(missingId, navDrawerView);
            if (tvEditProfile == null) break bindViews;
            missingId = ViewIds.tvEditProfileScreen;
            TextView tvEditProfileScreen = (TextView) b.r(missingId, navDrawerView);
            if (tvEditProfileScreen == null) break bindViews;
            missingId = ViewIds.tvJoinLeave;
            TextView tvJoinLeave = (TextView) b.r(missingId, navDrawerView);
            if (tvJoinLeave == null) break bindViews;
            missingId = ViewIds.tvJoinNewCourses;
            TextView tvJoinNewCourses = (TextView) b.r(missingId, navDrawerView);
            if (tvJoinNewCourses == null) break bindViews;
            missingId = ViewIds.tvMessages;
            TextView tvMessages = (TextView) b.r(missingId, navDrawerView);
            if (tvMessages == null) break bindViews;
            missingId = ViewIds.tvMore;
            TextView tvMore = (TextView) b.r(missingId, navDrawerView);
            if (tvMore == null) break bindViews;
            missingId = ViewIds.tvMyProfile;
            TextView tvMyProfile = (TextView) b.r(missingId, navDrawerView);
            if (tvMyProfile == null) break bindViews;
            missingId = ViewIds.tvMyPurchases;
            TextView tvMyPurchases = (TextView) b.r(missingId, navDrawerView);
            if (tvMyPurchases == null) break bindViews;
            missingId = ViewIds.tvNeedHelp;
            TextView tvNeedHelp = (TextView) b.r(missingId, navDrawerView);
            if (tvNeedHelp == null) break bindViews;
            missingId = ViewIds.tvShareApp;
            TextView tvShareApp = (TextView) b.r(missingId, navDrawerView);
            if (tvShareApp == null) break bindViews;
            missingId = ViewIds.tvShareUniqueId;
            TextView tvShareUniqueId = (TextView) b.r(missingId, navDrawerView);
            if (tvShareUniqueId == null) break bindViews;
            missingId = ViewIds.tvStudyActivity;
            TextView tvStudyActivity = (TextView) b.r(missingId, navDrawerView);
            if (tvStudyActivity == null) break bindViews;
            missingId = ViewIds.tvStudyReminder;
            TextView tvStudyReminder = (TextView) b.r(missingId, navDrawerView);
            if (tvStudyReminder == null) break bindViews;
            missingId = ViewIds.tvSwitchToValmerix;
            TextView tvSwitchToValmerix = (TextView) b.r(missingId, navDrawerView);
            if (tvSwitchToValmerix == null) break bindViews;
            missingId = ViewIds.tvUnAttemptedTest;
            TextView tvUnAttemptedTest = (TextView) b.r(missingId, navDrawerView);
            if (tvUnAttemptedTest == null) break bindViews;
            missingId = ViewIds.tvUpgradeToInfinity;
            TextView tvUpgradeToInfinity = (TextView) b.r(missingId, navDrawerView);
            if (tvUpgradeToInfinity == null) break bindViews;
            missingId = ViewIds.tvUpgradeToInfinityBlack;
            TextView tvUpgradeToInfinityBlack = (TextView) b.r(missingId, navDrawerView);
            if (tvUpgradeToInfinityBlack == null) break bindViews;
            missingId = ViewIds.tvUserName;
            TextView tvUserName = (TextView) b.r(missingId, navDrawerView);
            if (tvUserName == null) break bindViews;
            missingId = ViewIds.tvVersion;
            TextView tvVersion = (TextView) b.r(missingId, navDrawerView);
            if (tvVersion == null) break bindViews;
            missingId = ViewIds.tvWalletAmount;
            TextView tvWalletAmount = (TextView) b.r(missingId, navDrawerView);
            if (tvWalletAmount == null) break bindViews;
            NavDrawerBinding navDrawer = new NavDrawerBinding(navigationView,
                    navigationView, flashCard, referEarn, ivNavInfinityImage, ivProfilePic,
                    llHeader, llMenuLayout, llUpgradeToInfinityBlack, llUpgradeToInfinityGolden,
                    rlCheckPricing, testActivity, tvApplyInviteCode, tvCheck,
                    tvDarkMode, tvEditProfile, tvEditProfileScreen, tvJoinLeave, tvJoinNewCourses,
                    tvMessages, tvMore, tvMyProfile, tvMyPurchases, tvNeedHelp,
                    tvShareApp, tvShareUniqueId, tvStudyActivity, tvStudyReminder, tvSwitchToValmerix,
                    tvUnAttemptedTest, tvUpgradeToInfinity, tvUpgradeToInfinityBlack, tvUserName, tvVersion,
                    tvWalletAmount);
            homeBinding = new ActivityHomeBinding(drawerLayout, homeContent, drawerLayout, navDrawer);
        }
        // Reached only after a break. The message carries the full resource name in the form
        // "package:id/name", for example "…:id/tvTitle".
        if (homeBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = homeBinding;
        homeActivity = this;
        subscriptionViewModel = new SubscriptionViewModel(mainRepository);
        // Content is set only after every required view has been found, so a bad layout fails
        // before anything is shown.
        setContentView(binding.rootView);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String appTheme = CommonUtil.Companion.getAppTheme(this);
        Dialog dialog = alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        // A null theme string would throw here. Any value other than the three cases leaves the
        // night mode unchanged.
        switch (appTheme) {
            case "dark_mode_system":
                // The guarded UiModeManager call runs only on API 31 and above. The
                // AppCompatDelegate call after it applies on every version.
                if (Build.VERSION.SDK_INT >= 31) {
                    androidx.core.view.l0.a(uiModeManager);
                }
                // setDefaultNightMode applies to started AppCompat activities and can recreate
                // them when the mode changes.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "dark_mode_no":
                if (Build.VERSION.SDK_INT >= 31) {
                    androidx.core.view.k0.b(uiModeManager);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark_mode_yes":
                if (Build.VERSION.SDK_INT >= 31) {
                    NightModeHelper.applyNightYes(uiModeManager);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                break;
        }
        CommonUtil.Companion.getAppTheme(this);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d("u_know_what", "onCreateView: " + StringResources.correct_ans);

        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // Only a non-empty TIMER_NOT value triggers this; a missing key or an empty string
                // does nothing. The cancelled id must match the id used when that notification was
                // posted.
                if (!TextUtils.isEmpty(getIntent().getExtras().getString("TIMER_NOT", ""))) {
                    androidx.activity.m.h(prefs, "IS_RUNNING", 1);
                    notificationManager.cancel(6432);
                }
            }
        }

        if (!com.facebook.l.i()) {
            FirebaseApp.initializeApp(this);
            com.facebook.l.u = true;
            com.facebook.l.m();
            com.facebook.l.n();
        }
        // A failure here is swallowed and leaves appEventsLogger null, so any later use must
        // null-check it.
        try {
            appEventsLogger = new com.facebook.appevents.j(this);
        } catch (Exception ignored) {

        }

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // "source" is compared case-insensitively after toString, so a non-string extra is
            // stringified first. Missing title, description or type values are passed on as null.
            if (extras.get("source") != null && extras.get("source").toString().equalsIgnoreCase("Infinity In-App Notifications")) {
                String title = extras.getString("notiTitle");
                String desc = extras.getString("notiDes");
                String notificationType = extras.getString("notificationType");
                String notificationTypeName = extras.getString("notificationTypeName");
                CommonUtil.Companion.showInAppNotification(this, title, desc, notificationType, notificationTypeName);
            }
        }
        getSharedPreferences("com.valmerix.class10user_data", MODE_PRIVATE);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // registerNetworkCallback requires ACCESS_NETWORK_STATE. Without it, or without a
        // ConnectivityManager, networkCallback stays null and any unregister code must allow for
        // that.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkRequest.Builder builder;
                builder = new NetworkRequest.Builder();
                networkCallback = new NetworkCallbackHandler(this);
                // The request adds nothing to the builder's default capabilities.
                connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
            }
        }
        userPrefs = getSharedPreferences("user_level", Context.MODE_PRIVATE);
        // Mode 0 is the same as MODE_PRIVATE.
        launchPrefs = getSharedPreferences("apprater", 0);

        // A signup marks the seven-day challenge as pending. The flag is cleared once that popup's
        // delayed check runs with no other popup active.
        if (prefs.getBoolean("is_signup", false)) {
            androidx.activity.o.i(prefs, "is_signup_seven_daychallenge", true);
        }
        settingsPrefs = getSharedPreferences("pref_streak_cache", MODE_PRIVATE);
        userCacheManager = new UserCacheManager(this);
        userData = userCacheManager.getUserData();
        // When the keys are missing, both catId and examName default to "0", not to an empty
        // string.
        catId = prefs.getString("catId", "0");
        examName = prefs.getString("catName", "0");
        Log.d("TAG", "onCreate: ....CAT_ID.." + catId + examName);

        // With no cached user, both flags are false.
        isDeviceCheckEnabled = userData != null && userData.isDeviceCheckEnabled();
        hasInfinity = userData != null && userData.hasInfinity();
        hasPartnerCourses = userCacheManager.hasPartnerCourses();
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService can return null on devices without telephony; the operator name is then
        // left as it was.
        if (manager != null) {
            manager.getSimOperatorName();
            AppConstants.simOperatorName = manager.getSimOperatorName();
        }
        prefs.getString("user_currency_converter", "");

        // Offline launches skip this request entirely and nothing here retries it.
        if (CommonUtil.Companion.isNetworkAvailable(this)) {
            CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
            CommonParams params = androidx.activity.o.e(userCacheManager, builder, "token", builder);

            RestClient.getRxApi().getUserCurrencyTypeAndSymbol(params.getMap())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.a.c_3)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.b.a())
                    .subscribe(new CurrencyTypeObserver(this));
        }

        // The field names differ from the extras they read. hasPendingPayment reads scrollTo and
        // isExamSelected reads showInfinityPopup, which defaults to true. isDataLoaded reads
        // isScheduleCallbackRequest, bannerClickCount reads tab_index, and isPaymentPending reads
        // IS_FROM_SIGNUP.
        hasPendingPayment = getIntent().getBooleanExtra("scrollTo", false);
        isExamSelected = getIntent().getBooleanExtra("showInfinityPopup", true);
        isDataLoaded = getIntent().getBooleanExtra("isScheduleCallbackRequest", false);
        bannerClickCount = getIntent().getIntExtra("tab_index", 0);
        isPaymentPending = getIntent().getBooleanExtra("IS_FROM_SIGNUP", false);
        Log.d("HomeActivy", "onCreate: isShowSevenDayPopUp---" + isPaymentPending);
        analysisCaseId = getIntent().getIntExtra("analysis", 0);
        isFromLeaveActivity = getIntent().getBooleanExtra("isFromLeaveActivity", false);
        finishOnBack = getIntent().getBooleanExtra("isFromQuizScore", false);
        // With no sourceUrl extra, the field keeps its previous value, null on a fresh instance.
        if (getIntent().getStringExtra("sourceUrl") != null) {
            sourceUrl = getIntent().getStringExtra("sourceUrl");
        }
        // inviteToken is "" when there are extras but no token, and null when there are no extras.
        // The isEmpty check below treats both the same.
        if (getIntent().getExtras() != null) {
            inviteToken = getIntent().getExtras().getString("token", "");
        }

        // The schedule-callback screen opens on top; home setup continues underneath.
        if (isDataLoaded)
            startActivity(new Intent(this, ScheduleCallBackActivity.class));

        if (CommonUtil.Companion.isNetworkAvailable(this)) {
            fetchUserInfo();
        }
        if (userData != null)
            FirebaseCrashlytics.getInstance()
                    .setUserId(String.valueOf(userData.getUserId()));

        // init, the unlimited-access reset and the receivers are set up before any popup logic
        // below runs.
        init();
        handleUnlimitedAccessReset();
        registerReceivers();
        // The account-age check runs only while isChangeExamPopupShown is still false.
        if (androidx.compose.ui.input.key.c.u() && !prefs.getBoolean("isChangeExamPopupShown", false)) {
            checkAccountAge();
        }
        if (!TextUtils.isEmpty(inviteToken)) {
            // Posting defers the request until after onCreate returns. Connectivity is checked
            // again when the post runs, because it may have changed.
            new Handler().post(() -> {
                if (CommonUtil.Companion.isNetworkAvailable(this)) {
                    CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
                    builder.add(userCacheManager.getToken(), "token");
                    CommonParams params = androidx.activity.r.g(builder, inviteToken, "inviteToken", builder);
                    RestClient.getApi().getClassInfoByToken(params.getMap()).enqueue(new ClassInfoByTokenCallback(this, this, params.toString()));
                }
            });
        }

        ((TextView) binding.navDrawer.tvVersion).setText("V 4.4.5_class10");

        // Tapping the title forwards to llUser, which acts only while ivArrow is visible.
        binding.layHomeContent.tvTitle.setOnClickListener(v -> binding.layHomeContent.llUser.performClick());
        binding.layHomeContent.tvViewDownloads.setOnClickListener(v -> {
            startActivity(new Intent(this, OfflineContentActivity.class));
        });
        // Sharing is delegated to the drawer's tvShareUniqueId click. If that view has no
        // listener, performClick does nothing.
        binding.layHomeContent.ivShare.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("morescr_gift_click", null);

            binding.navDrawer.tvShareUniqueId.performClick();
        });
        binding.layHomeContent.llUser.setOnClickListener(view1 -> {
            if (binding.layHomeContent.ivArrow.getVisibility() == View.VISIBLE) {
                firebaseAnalytics.logEvent("LearnScr_NavBar_arrow", null);
                startActivity(new Intent(this, RecommendedCourseActivity.class));
            }
        });

        prefs.getString("AndroidAdvertiserId", "");

        // refresh the advertiser id at most once every four days
        long timeGap = System.currentTimeMillis() - prefs.getLong("update_advertizer_id_hit", 0L);
        // Four days is 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms. With no stored hit time the gap
        // is the full epoch time, so the first online launch always fetches. A gap of exactly four
        // days does not.
        if (timeGap > 345600000L && CommonUtil.Companion.isNetworkAvailable(this)) {
            // The task is created after homeActivity and prefs are set in onCreate; it reads both.
            AdvertisingIdTask task = new AdvertisingIdTask();
            task.execute();
        }
        appUpdateManager = com.google.android.play.core.assetpacks.a1.D(this);
        // The update listener is attached only below Android 13 (API 33, TIRAMISU).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            appUpdateManager.d(appUpdateListener);
        // When finishOnBack is set (read from isFromQuizScore), this block skips the startup
        // popup, the permission prompts, the payment-failure popup and the launch prompt.
        if (!finishOnBack) {
            if (currentPopupType == null)
                CommonUtil.Companion.showStartupPopup(this);
            prefs.getInt("NOTIF_PERMISSION_COUNT", 0);
            int notifPermissionCount = prefs.getInt("NOTIF_PERMISSION_COUNT", 0);
            // Only a count of exactly 2 stops the request. Any other count still requests, as long
            // as no popup is active and the user has not declined.
            if (!(notifPermissionCount == 2) && currentPopupType == null && !prefs.getBoolean("NOTIF_PERMISSION_DECLINED", false))
                requestNotificationPermission();
            int permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            // A granted permission with the flag false, or a denied one with the flag true, makes
            // no sync call.
            if (permissionStatus == PackageManager.PERMISSION_GRANTED && prefs.getBoolean("NOTIF_PERM_UPDATED_BACKEND", false))
                syncNotificationPermission(false); // grant
            if (permissionStatus != PackageManager.PERMISSION_GRANTED && !prefs.getBoolean("NOTIF_PERM_UPDATED_BACKEND", false))
                syncNotificationPermission(true); // revoke

            androidx.compose.foundation.lazy.j0.g(this);
            launchCount = launchPrefs.getLong("launch_count", 0L);
            boolean failedStatus = prefs.getBoolean("failed_status", false);
            failedPopupShownCount = prefs.getInt("failed_popup_shown_count", 0);
            // The failure popup can appear while the shown count is 0 through 4, and never with
            // the device check enabled. If another popup is active, the retry card is neither
            // shown nor hidden here.
            if (failedStatus && failedPopupShownCount < 5 && !isDeviceCheckEnabled) {
                if (currentPopupType == null)
                    showPaymentFailurePopup();
            } else {
                binding.layHomeContent.retryFailure.getRoot().setVisibility(View.GONE);
            }

            if (CommonUtil.Companion.isNetworkAvailable(this) && currentPopupType == null) {
                CommonUtil.Companion.showLaunchPrompt(this, prefs, binding.rootView);
            }
        }
        // Read again outside the finishOnBack block because the launch-count schedules below run
        // even when that block is skipped.
        launchCount = launchPrefs.getLong("launch_count", 0L);

        // Runs when the user has declined or the permission is not granted. By the schedule, the
        // dialog appears on launches 7, 13, 23, 33 and so on, and only when no other popup is
        // active.
        if ((prefs.getBoolean("NOTIF_PERMISSION_DECLINED", false) || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {
            if (currentPopupType == null)
                // ask again on the 7th and 13th launch, then every 10 launches
                if (launchCount == 7 || launchCount == 13 || (launchCount > 13 && (launchCount - 13) % 10 == 0))
                    showNotificationPermissionDialog("Don't miss out on\nImportant Notifications!", "This will help you build habits and get you the right content for your daily study routine. All offers, exam announcements, study reminders come via notifications, so enable now and don't get left out.");
        }

        // Fetches when there is no stored call date or the date check passes. Otherwise it reuses
        // the stored response, fetching only if that response is empty.
        if (TextUtils.isEmpty(prefs.getString("USER_LEVEL_DETAIL_API_CALL_DATE", "")) || androidx.compose.runtime.saveable.e.n(prefs.getString("USER_LEVEL_DETAIL_API_CALL_DATE", ""))) {
            fetchUserLevelDetails();
        } else {
            if (TextUtils.isEmpty(prefs.getString("USER_LEVEL_DETAIL_API_RESPONSE", "")))
                fetchUserLevelDetails();
            else
                storeUserStats((UserLevelDetail) new Gson().d(UserLevelDetail.class, prefs.getString("USER_LEVEL_DETAIL_API_RESPONSE", "")));
        }

        // Both branches use the same schedule: launches 8, 14, 20, 26 and every 6 after. Only the
        // argument differs: false when the companion app is installed, true otherwise.
        if (CommonUtil.Companion.isCompanionAppInstalled(this)) {
            if ((launchCount == 8 || (launchCount > 8 && (launchCount - 8) % 6 == 0)) && currentPopupType == null) {
                showAlreadyInstalledDialog(false);
            }
        } else {
            if ((launchCount == 8 || (launchCount > 8 && (launchCount - 8) % 6 == 0)) && currentPopupType == null) {
                showAlreadyInstalledDialog(true);
            }
        }

        // Considered only on launch 2. After the 2-second delay, currentPopupType is checked again
        // because another popup may have claimed the screen in the meantime.
        if (prefs.getBoolean("is_signup_seven_daychallenge", false)) {
            if (launchCount == 2) {
                new Handler().postDelayed(() -> {
                    if (currentPopupType == null) {
                        firebaseAnalytics.logEvent("Popup_7D_Chllnge_view", null);
                        SevenDayChallengeBinding challengeBinding = SevenDayChallengeBinding.inflate(getLayoutInflater());
                        com.google.android.material.bottomsheet.h dialog1 = new com.google.android.material.bottomsheet.h(StyleResources.AppBottomSheetDialogTheme2, this);
                        dialog1.setContentView(challengeBinding.rootView);
                        dialog1.setCancelable(false);
                        dialog1.f().F(3);

                        // Option 1 starts selected and pendingPopupCount starts at 10; the card
                        // and radio listeners below change the selection.
                        int currentDay = 10;
                        challengeBinding.cardOption1.setSelected(true);
                        challengeBinding.cardOption2.setSelected(false);
                        challengeBinding.cardOption3.setSelected(false);
                        pendingPopupCount = currentDay;

                        challengeBinding.rbOption1.setChecked(true);
                        challengeBinding.rbOption2.setChecked(false);
                        challengeBinding.rbOption3.setChecked(false);

                        challengeBinding.primaryButton.setOnClickListener(new com.android.wonderslate.appinapp.views.c(4, this, dialog1));
                        challengeBinding.secondaryButton.setOnClickListener(new com.android.wonderslate.appinapp.views.d(3, this, dialog1));
                        challengeBinding.cardOption1.setOnClickListener(new SevenDayChallengeCardClick(this, challengeBinding));
                        challengeBinding.rbOption1.setOnClickListener(new SevenDayChallengeRadioClick(challengeBinding));
                        challengeBinding.cardOption2.setOnClickListener(new SevenDayChallengeOptionClick(this, challengeBinding));
                        challengeBinding.rbOption2.setOnClickListener(new SevenDayChallengeOptionClick2(challengeBinding));
                        challengeBinding.cardOption3.setOnClickListener(new SevenDayChallengeSubmitClick(this, challengeBinding));
                        challengeBinding.rbOption3.setOnClickListener(new SevenDayChallengeCloseClick(challengeBinding));
                        // Showing a dialog on a finishing or destroyed activity throws
                        // WindowManager.BadTokenException. currentPopupType is claimed only when
                        // the dialog is actually shown.
                        if (!isFinishing() && !isDestroyed()) {
                            currentPopupType = PopupType.SEVEN_DAY_CHALLENGE;
                            dialog1.show();
                        }
                        // The flag is cleared once this runs, even if the activity was finishing
                        // and the dialog was not shown.
                        androidx.activity.o.i(prefs, "is_signup_seven_daychallenge", false);
                    }
                }, 2000);
            }
        }
        // Runs after every popup above has had the chance to set currentPopupType.
        checkHomePopups();
        CommonUtil.Companion.logUserProperties(prefs, firebaseAnalytics);
    }

    /**
     * Reads the advertising id on a worker thread and stores it back on the main thread. The
     * result is null when the lookup failed or returned no info.
     */
    public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            AdvertisingIdClient.Info adInfo = null;
            // The blocking advertising-id lookup runs here in doInBackground. Only the three
            // listed exceptions are caught; each logs an analytics event and leaves adInfo null.
            try {
                // homeActivity is assigned in onCreate before this task is created and executed,
                // so it is never null here.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(homeActivity);
            } catch (GooglePlayServicesNotAvailableException
                     | IOException
                     | GooglePlayServicesRepairableException e) {
                firebaseAnalytics.logEvent("advertising_io_exce", null);
            }
            String androidAdvertiserId = null;
            if (adInfo != null) {
                androidAdvertiserId = adInfo.getId();
            }
            return androidAdvertiserId;
        }

        @Override
        protected void onPostExecute(String androidAdvertiserId) {
            // A null id writes nothing, so any previously stored AndroidAdvertiserId is kept.
            // prefs is assigned in onCreate before the task starts.
            if (androidAdvertiserId != null) {
                prefs.edit().putString("AndroidAdvertiserId", androidAdvertiserId).apply();
                updateAdvertiserId2(androidAdvertiserId);
            }
        }
    }

}

/*
 * Runs the app's main screen. It builds its view binding by hand, sets up a four-page pager
 * (learn, store, profile, more) with a side drawer and promotional banners, and reacts to
 * broadcasts that change subscription, level or connectivity state. Counters and flags in
 * SharedPreferences, chiefly "launch_count" in the "apprater" file, decide which popup each launch
 * may show, and the static currentPopupType lets the first popup shown keep the rest away. Local
 * reminders are scheduled through AlarmManager. Razorpay callbacks, activity results and a
 * payment-failure fragment all end in completePayment or fetchTransactionDetails, which rely on
 * transactionId being set first.
 */
package com.valmerix.activity;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.foundation.lazy.j0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.WorkManager;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.security.b;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Model.PayuResponse;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;
import com.valmerix.AnimResources;
import com.valmerix.ArrayResources;
import com.valmerix.ColorResources;
import com.valmerix.DrawableIds;
import com.valmerix.LayoutIds;
import com.valmerix.R;
import com.valmerix.StringResources;
import com.valmerix.StyleResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.HomePagerAdapter;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.callback.AlarmReciever;
import com.valmerix.callback.PaymentFragmentCallback;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.commondialog.PaymentFailureDialogFragment;
import com.valmerix.constant.AppConstants;
import com.valmerix.constant.DateConstants;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.BottomSheetCouponUnlockedBinding;
import com.valmerix.databinding.BtmSheetBinding;
import com.valmerix.databinding.CardRazorPayBinding;
import com.valmerix.databinding.DialogChangeExamBinding;
import com.valmerix.databinding.DialogNotificationPermissionBinding;
import com.valmerix.databinding.HomeContentBinding;
import com.valmerix.databinding.InfinityAdBinding;
import com.valmerix.databinding.InfinityBannerBinding;
import com.valmerix.databinding.InfinityBottomAdBinding;
import com.valmerix.databinding.InfinityFaqBinding;
import com.valmerix.databinding.InfinityScrollBannerBinding;
import com.valmerix.databinding.LearnEarnPopupBinding;
import com.valmerix.databinding.NavDrawerBinding;
import com.valmerix.databinding.PaymentFailureBinding;
import com.valmerix.databinding.PaymentSuccessBinding;
import com.valmerix.databinding.PlaceholderBinding;
import com.valmerix.databinding.ReferEarnBinding;
import com.valmerix.databinding.RetryFailureBinding;
import com.valmerix.databinding.SevenDayChallengeBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.UserData;
import com.valmerix.datamodels.UserLevelDetail;
import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.fragment.MoreFragment;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.fragment.ProfileTabSwitchTask;
import com.valmerix.fragment.StoreFragment;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerSdkHolder;
import com.valmerix.service.EditProfileReminder;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.sqlite.ActivityFeedContract;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.sqlite.CourseContract;
import com.valmerix.sqlite.StreakContract;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.ui.fragments.BaseFragActivity;
import com.valmerix.util.AppState;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.LocaleWrapper;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PopupType;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.valmerix.wheelview.WheelView;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen that also handles the payment callbacks, broadcast receivers, reminder alarms and
 * the offer countdown.
 *
 * The class-wide suppression covers the synchronous commit() used when the level-popup date is
 * stored.
 *
 * Home screen activity. It wires the tab pager, side-menu rows, promo banners and help dialogs,
 * and schedules local reminder notifications through AlarmManager. The ApplySharedPref lint check
 * is off because some writes here use commit(), which blocks until the preferences file is
 * written.
 *
 * Home screen activity. It also receives PayU payment-detail callbacks and Razorpay payment
 * results. The annotation turns off the lint check on synchronous SharedPreferences commits for
 * the whole class.
 *
 * Allows the synchronous commit() calls used when saving timer state.
 */
@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback, PaymentRelatedDetailsListener,
        com.payu.india.Interfaces.c, PaymentResultListener {

    /**
     * Lets a page take over the back button. onBackPressed asks canHandleBackPress only after its
     * own cards, web view, drawer, page, streak and exit-sheet checks have passed, and calls
     * performBack only when that returns true. setHomeListener holds one listener at a time.
     */
    public interface HomeListener {
        boolean canHandleBackPress();

        void performBack();
    }

    /**
     * Target of the study-reminder disable button: CourseActionListener case 3 reads the activity
     * from it.
     */
    /** An action kept for a popup's button. */
    public interface ActionHandler {
        void perform();
    }

    public static final class ReminderDisableListener {
        public final HomeActivity activity;

        public ReminderDisableListener(HomeActivity activity) {
            this.activity = activity;
        }
    }

    public static long sessionStartTime;
    /**
     * Null means no popup has claimed the screen yet. Most popups in onCreate are shown only while
     * it is null; each delayed popup checks it before showing and then sets it, so at most one
     * popup wins, and nothing here resets it. A value left over from an earlier instance therefore
     * suppresses those popups in a new one. A non-null value also blocks the level-up popup.
     */
    public static PopupType currentPopupType;
    /**
     * Created in onCreate before init runs. Reads of the signed-in user, token, subscription flag
     * and partner-course flag go through it, so it must exist before registerReceivers lets any
     * receiver fire.
     */
    public UserCacheManager userCacheManager;
    /**
     * Cached copy of the user, taken from userCacheManager. It may be null. init shows an error
     * dialog instead of the screen when it is null or its id is not positive. refreshHeader reads
     * it without a null check, so callers must check it first. Receivers and onResume reload it
     * from the cache.
     */
    public UserData userData;
    /**
     * Comes from the "showInfinityPopup" intent extra and is true when the extra is absent. The
     * first two banner branches of showPromoBanner run only while it is true.
     */
    public boolean isExamSelected;
    public String failedCourseId;
    /**
     * Stays null if AppEventsLogger.newLogger throws in onCreate. handlePhoneVerification and
     * logPurchase call it without a check.
     */
    public AppEventsLogger appEventsLogger;
    /**
     * Selected exam or class name, read from the "catName" preference with "0" as the default.
     * Checks across the class treat both an empty string and "0" as no selection. A name
     * containing "Class" or "class" switches drawer labels to the class wording.
     */
    public String examName;
    /**
     * Set to true when the bottom banner is closed or tapped.
     */
    public boolean isBottomBannerDismissed;
    public BroadcastReceiver actionReceiver;
    /**
     * Set through setHomeListener. onBackPressed consults it only near the end of its chain.
     */
    public HomeListener backPressHandler;
    public BottomSheetDialog reminderSheet;
    public RelativeLayout adContainer;
    /**
     * Assigned in onCreate before init, so the click listeners and callbacks that log events can
     * rely on it being set.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created in onCreate. appUpdateListener is registered on it only below API 33, while
     * onDestroy unregisters it on every API level.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * The default preferences file. Most flags and cached values used by this class live here.
     */
    public SharedPreferences prefs;
    /**
     * The "apprater" file. Its "launch_count" value picks which popups and notifications a launch
     * gets. In this class it is written only by restartApp.
     */
    public SharedPreferences launchPrefs;
    public NotificationManager notificationManager;
    /**
     * The "user_level" file. It holds the level, the content, test and correct-answer counts, and
     * the level-up popup's daily count and date. The logout path clears it.
     */
    public SharedPreferences userPrefs;
    /**
     * The "pref_streak_cache" file, holding "streak_date" and "streak_duration". The logout path
     * reads the streak date and then clears this file.
     */
    public SharedPreferences settingsPrefs;
    public HomePagerAdapter homeAdapter;
    /**
     * How many times the failure popup has run. onCreate loads it from "failed_popup_shown_count"
     * and shows the popup only while it is below 5. showPaymentFailurePopup increments it and
     * stores at most 4, which stays below that limit.
     */
    public int failedPopupShownCount;
    public AppBarLayout appBarLayout;
    /**
     * Holds whichever help or study-reminder dialog was built last. styleDialogButtons styles its
     * buttons and onDestroy dismisses it.
     */
    public AlertDialog alertDialog;
    // The action a popup's button runs (OnClickDispatcher 3); set by the code that shows it.
    public ActionHandler actionHandler;
    /**
     * Created in onCreate. Its paymentLiveData is reset to null after every request-code-101
     * result.
     */
    public SubscriptionViewModel subscriptionViewModel;
    /**
     * Category id from the "catId" preference, "0" by default. The special offer sheet puts it in
     * front of "includedCoursesSize" to form a preference key.
     */
    public String catId;
    /**
     * Null until showPaymentFailurePopup builds it. onActivityResult hands it request codes it
     * does not handle itself, and only when it exists.
     */
    public PayUtilUseCases payUtilUseCases;
    /**
     * Holds the failed payment's currency type, read from "failed_currency_type".
     * trackPurchaseEvent and logPurchase upper-case it and use it as a currency code.
     */
    public String adText;
    /**
     * The dialog from the latest showProgressDialog call; dismissDialog closes it.
     */
    public Dialog progressDialog;
    /**
     * Full price of the failed payment, from "failed_actual_amount". It is kept as text and parsed
     * with Double.parseDouble when the discount is worked out.
     */
    public String failedActualAmount;
    public BottomSheetDialog paymentSheet;
    /**
     * Set in onCreate before registerReceivers, which needs it. onDestroy uses it to unregister
     * the same six receivers.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Last level received by levelReceiver, or read from the cached user by switchTabReceiver.
     */
    public int userLevel;
    /**
     * Plan type of the failed payment, from "failed_purchased_type", or -1 when absent.
     * trackPurchaseEvent maps 1, 2 and 3 to Monthly, Annual and Biennial. The failure popup uses
     * type 1 to choose its simpler discount display.
     */
    public int failedPurchasedType;
    /**
     * Passed as the "bundleId" extra by openPaymentScreen and saved by handlePhoneVerification. As
     * an int field it is 0 until assigned.
     */
    public int bundleId;
    public boolean isNewUser;
    /**
     * Seconds left on the offer countdown. Each tick rewrites it and onFinish sets it to 0.
     * onPause saves it to "infinity_time_long" only when it is not 0.
     */
    public long lastUpdateTime;
    /**
     * Copied from "launch_count" in launchPrefs. onCreate reads it only after init has returned,
     * so the launch-count checks inside init see this field's value from before that read.
     */
    public long launchCount;
    public ActivityHomeBinding binding;
    public TextView titleView;
    /**
     * Initial pager page, from the "tab_index" intent extra with 0 as default. setupViewPager
     * falls back to page 0 when the value is past the last page.
     */
    public int bannerClickCount;
    /**
     * The "analysis" intent extra, 0 when absent. onNewIntent reads it again from each new intent.
     */
    public int analysisCaseId;
    /**
     * Self reference, set in onCreate right after the binding. Lambdas and dialogs use it for
     * their isFinishing and isDestroyed checks, so it is null only before that point.
     */
    public HomeActivity homeActivity;
    public String failedBundleEndDate;
    /**
     * Transaction id of the payment in progress. The failure fragment's callbacks,
     * onActivityResult for request 101 and the activity-level onPaymentError all set it.
     * completePayment sends it and code 777 reuses it, so it must be set before completion is
     * requested.
     */
    public String transactionId;
    /**
     * Final amount of the failed payment, from "failed_final_amount". The discount display,
     * trackPurchaseEvent and logPurchase parse it as a double.
     */
    public String amountText;
    /**
     * The failed payment's "failed_invite_token". trackPurchaseEvent adds it as "coupon" when it
     * is not empty.
     */
    public String couponCode;
    public String sourceUrl;
    /**
     * Set to 10 when the seven-day challenge sheet is built.
     */
    public int pendingPopupCount;
    public String bundleTitle;
    public String courseTitle;
    /**
     * From the "isFromQuizScore" extra. When true, onCreate skips its startup popups,
     * showPromoBanner skips its first branch, and onBackPressed calls finish before its other
     * checks.
     */
    public boolean finishOnBack;
    public String courseName;
    /**
     * From the "scrollTo" intent extra, false when absent.
     */
    public boolean hasPendingPayment;
    public String appVersion;
    /**
     * Toggled by the membership and expiry receivers and refreshed by switchTabReceiver. The
     * connectivity receiver offers the downloads link only when it is true.
     */
    public boolean isSubscribed;
    /**
     * refreshHeader compares it with "Profile Tab", ignoring case. On a match the title gets the
     * user's name and is then hidden.
     */
    public String authToken;
    public boolean isDataLoaded;
    /**
     * Holds the failed payment's currency symbol, from "failed_currency_symbol". The failure popup
     * puts it in front of every amount. The fragment is shown only when it equals the
     * "total_emoney_currency" preference.
     */
    public String deepLinkUrl;
    /**
     * Set to true once membership is confirmed, either by memberReceiver or by fetchUserInfo.
     * While it is true, showPromoBanner shows nothing and startOfferTimer does not run.
     */
    public boolean hasPendingEmoney;
    /**
     * The "token" string extra. When it is not empty, onCreate posts a class-info request with it.
     */
    public String inviteToken;
    /**
     * Subscription flag from the cached user. Together with isDeviceCheckEnabled it decides
     * whether the upgrade row opens purchases or the payment screen. The messages row needs it to
     * open discussions.
     */
    public boolean hasInfinity;
    /**
     * Retries used by updateAdvertiserId2. A 200 reply resets it to 0, and retries stop once it
     * passes 2.
     */
    public int advertiserIdRetryCount;
    /**
     * Partner-course flag from the cache. When true, init defers the pager to loadTopClasses,
     * which builds it after the top classes arrive.
     */
    public boolean hasPartnerCourses;
    public MainRepository mainRepository;
    /**
     * From the "IS_FROM_SIGNUP" extra. When true, setupViewPager adds "scrollTo" to the fragments'
     * arguments.
     */
    public boolean isPaymentPending;
    /**
     * Checkout object stored by the failure fragment's callbacks. Both onPaymentError handlers do
     * nothing while it is null, and permission results are forwarded to it only when it exists.
     */
    public Razorpay razorpay;
    /**
     * Set when a back press closes the drawer. onBackPressed sets it back to false at the end of
     * every press it handles.
     */
    public boolean exitRequested;
    public boolean isFlexibleUpdateFlow;
    /**
     * Count of onResume calls, kept in "homeOnResumeCalledCount". The first resume stores 0
     * because the default read is -1.
     */
    public int homeResumeCount = 0;
    /**
     * Handles "subscription_expired" local broadcasts by clearing isSubscribed and showing the
     * upgrade label. It does not touch the cached user, hasInfinity or the tabs.
     */
    public final BroadcastReceiver subscriptionExpiredReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            isSubscribed = false;
            binding.navDrawer.ivInfinityImage.setVisibility(View.GONE);
            binding.navDrawer.tvUpgradeToInfinity.setText(StringResources.upgrade);
        }
    };
    /**
     * Locale.US keeps the digits and the AM/PM marker fixed whatever the device language is, so
     * text written with this pattern parses back the same on any device. The pattern gives a
     * two-digit month, day, 12-hour hour (01 to 12), minute and second, plus the marker.
     * SimpleDateFormat is not thread-safe, so use this instance from one thread only.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /**
     * This formats with at most two decimals and no trailing zeros. For example, 3.456 becomes
     * "3.46", 2.50 becomes "2.5", 2.0 becomes "2" and 0 becomes "0".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Reloads userData from the cache only when a user was already loaded, so a null userData
     * stays null.
     */
    public final BroadcastReceiver userRefreshReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            UserData currentUser = userData;
            if (currentUser != null) {
                userData = userCacheManager.getUserData();
            }
        }
    };
    /**
     * Time of the last back press that onBackPressed handled. Presses within 1000 ms of it do
     * nothing.
     */
    public Long lastBackPressMillis = 0L;
    public final Bundle analyticsBundle = new Bundle();
    public final Bundle eventBundle = new Bundle();
    public final com.payu.payuui.Widget.a payuWidget = new com.payu.payuui.Widget.a();
    public final DatePickerDialog.OnDateSetListener expiryDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            int shortValue = dayOfMonth % 100;
            binding.layHomeContent.llCardRazorPay.expiryText.setText(monthOfYear + "/" + shortValue);
            if (TextUtils.isEmpty(binding.layHomeContent.llCardRazorPay.expiryText.getText().toString())) {
            }
            if (dayOfMonth == 1 && monthOfYear < 2) {
            }
        }
    };
    /**
     * Handles "level_updated"; a missing or zero "level" extra is ignored. The previous level
     * comes from "user_level" in userPrefs, or from the cached user when that key is absent. If
     * neither exists it stays -1 and no popup appears. Example: a stored 4 and a received 6 show
     * the popup with a jump of 2. Unlike storeUserStats, this path does not check currentPopupType
     * and does not store the new level, so the next broadcast is compared with the same stored
     * value.
     */
    public final BroadcastReceiver levelReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!intent.hasExtra("level")) return;
            int newLevel = intent.getIntExtra("level", 0);
            if (newLevel == 0) return;

            userLevel = newLevel;

            int oldLevel = userPrefs.getInt("user_level", -1);

            if (oldLevel == -1) {
                if (userCacheManager.getUserData() != null) {
                    oldLevel = userCacheManager.getUserData().getLevel();
                } else {
                    oldLevel = -1;
                }
            }

            if (oldLevel > -1 && userLevel > oldLevel) {
                showLevelUpPopup(userLevel, oldLevel);
            }
        }
    };
    /**
     * Handles "content_purchased". It marks the user as subscribed in memory and in the cache,
     * sets hasPendingEmoney so promotions stop, hides the upgrade banner and drawer rows, and
     * rebuilds the tabs. The infinity image is hidden and then shown, so it ends up visible.
     */
    public final BroadcastReceiver memberReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            isSubscribed = true;
            hasPendingEmoney = true;
            userData = userCacheManager.getUserData();
            hasInfinity = userCacheManager.isSubscribed();
            userData.setSubscribed(true);
            userCacheManager.saveUserData(userData);
            ((RelativeLayout) binding.layHomeContent.upgradeInfinity.upgradeInfinity).setVisibility(View.GONE);
            binding.navDrawer.rlCheckPricing.setVisibility(View.GONE);
            binding.navDrawer.llUpgradeToInfinityGolden.setVisibility(View.GONE);
            binding.navDrawer.ivInfinityImage.setVisibility(View.GONE);
            binding.navDrawer.tvApplyInviteCode.setVisibility(View.GONE);
            binding.navDrawer.ivInfinityImage.setVisibility(View.VISIBLE);
            ((TextView) binding.navDrawer.tvShareApp).setText(StringResources.share_app);
            binding.navDrawer.tvUpgradeToInfinity.setText(StringResources.infinity_member);
            ((TextView) binding.navDrawer.tvCheck).setVisibility(View.VISIBLE);
            setupTabs();
        }
    };
    /**
     * Handles "partner_course_purchased" by re-reading the subscription flag. It only ever shows
     * tvCheck and never hides it.
     */
    public final BroadcastReceiver partnerPurchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            hasInfinity = userCacheManager.isSubscribed();
            if (hasInfinity) {
                ((TextView) binding.navDrawer.tvCheck).setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * onResume registers it for "purchased_broadcast" and onPause unregisters it, so it hears
     * broadcasts only while the screen is in front. It starts a fresh user-info request and hides
     * the upgrade rows at once, before that request answers.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            fetchUserInfo();
            binding.navDrawer.rlCheckPricing.setVisibility(View.GONE);
            binding.navDrawer.llUpgradeToInfinityGolden.setVisibility(View.GONE);
            ((TextView) binding.navDrawer.tvCheck).setVisibility(View.VISIBLE);
        }
    };
    /**
     * Handles "profile_updated". When a user with a positive id is cached, it refreshes the level,
     * subscription flag and header from the cache. It then moves to page 2 unless the intent
     * carries "switchTab" as false; a missing extra counts as true.
     */
    public final BroadcastReceiver switchTabReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            userData = userCacheManager.getUserData();
            if (userData != null && userData.getUserId() > 0L) {
                userLevel = userData.getLevel();
                isSubscribed = userCacheManager.isSubscribed();
                refreshHeader();
            }

            if (intent.getBooleanExtra("switchTab", true)) {
                binding.layHomeContent.pager.setCurrentItem(2);
            }
        }
    };
    /**
     * Listens, from onResume, for the app's own CONNECTIVITY_CHANGE action. A "noConnectivity"
     * value of true is treated as the connection coming back and shows a green back-online bar for
     * 3 seconds. False shows the no-connection bar, plus the downloads link for subscribers when a
     * further check passes. Intents without the extra are ignored. onResume sends false when the
     * device is offline.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        public static final int STATE_UNKNOWN = 0;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("noConnectivity")) {
                if (intent.getBooleanExtra("noConnectivity", true)) {
                    binding.layHomeContent.tvNoInternet.setVisibility(View.VISIBLE);
                    binding.layHomeContent.tvNoInternet.setText(getString(StringResources.back_online));
                    binding.layHomeContent.tvNoInternet.setBackgroundColor(
                            ContextCompat.getColor(HomeActivity.this, ColorResources.green));
                    binding.layHomeContent.tvViewDownloads.setVisibility(View.GONE);

                    // Handler() takes the main looper because onReceive runs on the main thread
                    // here. The bar hides 3000 ms later even if the state changed in the meantime.
                    new Handler().postDelayed(() -> {
                        binding.layHomeContent.tvNoInternet.setVisibility(View.GONE);
                    }, 3000L);
                } else {
                    binding.layHomeContent.tvNoInternet.setVisibility(View.VISIBLE);
                    binding.layHomeContent.tvNoInternet.setBackgroundColor(
                            ContextCompat.getColor(HomeActivity.this, ColorResources.black_white));
                    binding.layHomeContent.tvNoInternet.setText(getString(StringResources.no_connection));

                    if (androidx.compose.ui.input.key.c.u() && isSubscribed) {
                        binding.layHomeContent.tvViewDownloads.setVisibility(View.VISIBLE);
                    } else {
                        binding.layHomeContent.tvViewDownloads.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
    public final AppUpdateListener appUpdateListener = new AppUpdateListener(this);
    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. requestNotificationPermission launches it.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback(this));
    public int retryCount = 0;
    /**
     * A failed top-classes request sets it and nothing here clears it, so loadTopClasses retries
     * at most once per activity instance.
     */
    public boolean isRetryScheduled = false;

    /**
     * Builds the practice-reminder sheet. The hour, minute and AM/PM values live in AtomicInteger
     * and one-element array holders so the day, cancel and save listeners share and update the
     * same values. In edit mode they start from the saved "study_reminder_alarm_time"; otherwise
     * they start from the current time. The save listener gets all three holders and the sheet so
     * it can store the choice and close.
     */
    public static void showPracticeReminderDialog(HomeActivity homeActivity, boolean isEdit) {
        AtomicInteger hour = new AtomicInteger();
        AtomicInteger mins = new AtomicInteger();
        String[] am_pm = new String[1];

        BottomSheetDialog bottomSheetDialog =
                new BottomSheetDialog(homeActivity, StyleResources.AppBottomSheetDialogTheme2);

        BtmSheetBinding btmSheetBinding = BtmSheetBinding.inflate(homeActivity.getLayoutInflater());
        bottomSheetDialog.setContentView(btmSheetBinding.getRoot());
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        WheelView amPmPicker;
        WheelView minutesPicker;
        WheelView hourPicker;
        TextView titleLabel;
        TextView submitButton;
        TextView cancelButton;

        submitButton = btmSheetBinding.saveButton;
        amPmPicker = btmSheetBinding.amPmWheel;
        minutesPicker = btmSheetBinding.minutesWheel;
        hourPicker = btmSheetBinding.hoursWheel;
        // This sheet lists the hours 1 to 12 in order (the document viewer's lists them as text).
        hourPicker.setDisplayedValues(homeActivity.getResources().getStringArray(R.array.reminder_hours));
        titleLabel = btmSheetBinding.titleText;
        cancelButton = btmSheetBinding.secondaryButton;

        if (isEdit) {
            titleLabel.setText(homeActivity.getString(StringResources.edit_practice_mode));
            submitButton.setText(homeActivity.getString(StringResources.save_changes));

            cancelButton.setTextColor(ContextCompat.getColor(homeActivity, ColorResources.learn_blue));
            cancelButton.setBackground(ContextCompat.getDrawable(homeActivity, DrawableIds.blue_border_whitecard));

            // The stored text is parsed with "h:mm a" in the default locale. If it does not parse,
            // the exception is printed and the wheels keep their initial positions, while the
            // holders stay at 0 and null.
            try {
                SharedPreferences sharedPref = homeActivity.prefs;
                String time = sharedPref.getString("study_reminder_alarm_time", "");

                if (!time.isEmpty()) {
                    // Example: "9:05 PM" sets the hour wheel to index 8, because hours 1 to 12 sit
                    // at indexes 0 to 11. The minutes are then looked up as "05" and the marker as
                    // "PM".
                    Date date = new SimpleDateFormat("h:mm a", Locale.getDefault()).parse(time);

                    String hours = new SimpleDateFormat("h", Locale.getDefault()).format(date);
                    String minutes = new SimpleDateFormat("mm", Locale.getDefault()).format(date);
                    String amPm = new SimpleDateFormat("a", Locale.getDefault()).format(date);

                    hour.set(Integer.parseInt(hours));
                    mins.set(Integer.parseInt(minutes));
                    am_pm[0] = amPm;

                    hourPicker.setCurrentIndex(Integer.valueOf(hours) - 1);
                    // Arrays.binarySearch needs the resource arrays sorted. It returns a negative
                    // index when the text is absent, for example when the device's AM/PM marker
                    // differs from the array's entries.
                    minutesPicker.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources()
                            .getStringArray(ArrayResources.minute_array), minutes));
                    amPmPicker.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources()
                            .getStringArray(ArrayResources.hours_type), amPm));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            titleLabel.setText(homeActivity.getString(StringResources.practice_reminder));

            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
            Date date = new Date();

            // New reminders start at the current clock time, split into hour, minutes and marker
            // the same way as in edit mode.
            String hours = new SimpleDateFormat("h", Locale.getDefault()).format(date);
            String minutes = new SimpleDateFormat("mm", Locale.getDefault()).format(date);
            String amPm = new SimpleDateFormat("a", Locale.getDefault()).format(date);

            hour.set(Integer.parseInt(hours));
            mins.set(Integer.parseInt(minutes));
            am_pm[0] = amPm;

            hourPicker.setCurrentIndex(Integer.valueOf(hours) - 1);
            minutesPicker.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources()
                    .getStringArray(ArrayResources.minute_array), minutes));
            amPmPicker.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources()
                    .getStringArray(ArrayResources.hours_type), amPm));

        }

        // FROM_HTML_MODE_LEGACY needs API 24; older devices use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            btmSheetBinding.descriptionText.setText(Html.fromHtml(
                    homeActivity.getString(StringResources.practice_reminder_outperform), Html.FROM_HTML_MODE_LEGACY));
        } else {
            btmSheetBinding.descriptionText.setText(Html.fromHtml(
                    homeActivity.getString(StringResources.practice_reminder_outperform)));
        }
        btmSheetBinding.reminderLayout.setVisibility(View.VISIBLE);

        // All of this runs on the main thread, so no click can reach the sheet before the
        // listeners below are attached, even though it is shown first.
        bottomSheetDialog.show();

        // Each child of the options container gets its own PracticeDayClickListener, and all of
        // them share the same holders.
        for (int index = 0; index < ((RelativeLayout) btmSheetBinding.reminderOptions.optionsContainer).getChildCount(); index++) {
            View view = ((RelativeLayout) btmSheetBinding.reminderOptions.optionsContainer).getChildAt(index);
            view.setOnClickListener(new PracticeDayClickListener(homeActivity, btmSheetBinding, hour, mins, am_pm));
        }

        cancelButton.setOnClickListener(new PracticeCancelClickListener(bottomSheetDialog));
        submitButton.setOnClickListener(new PracticeSaveClickListener(homeActivity, hour, btmSheetBinding, mins, am_pm, bottomSheetDialog));
    }

    /**
     * Static form of the user-info request; it does nothing offline. Unlike the instance method it
     * does not check for a cached user. The two flags go to UserInfoResponseHandler.
     * showTransactionStatus passes both as true after a successful payment.
     */
    public static void fetchUserInfo(HomeActivity homeActivity, boolean refreshTabs, boolean isRazorpaySuccess) {
        if (!CommonUtil.Companion.isNetworkAvailable(homeActivity)) return;

        CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
        androidx.activity.o.j(homeActivity.userCacheManager, builder, "userid");
        CommonParams commonParams = androidx.activity.o.e(homeActivity.userCacheManager, builder, "token", builder);

        RestClient.getNewApiInterface().getUserInfo(commonParams.getMap())
                .enqueue(new UserInfoResponseHandler(homeActivity, homeActivity, commonParams.toString(), refreshTabs, isRazorpaySuccess));
    }

    /**
     * Offline, nothing is started here. Online, it records the purchase source and opens
     * PaymentBaseActivity with courseId "0", the source, the ad text and bundleId. The two
     * preference reads discard their results.
     */
    public static void openPaymentScreen(HomeActivity homeActivity, String source, String adText) {
        if (!CommonUtil.Companion.isNetworkAvailable(homeActivity)) {
            androidx.appcompat.app.j0.e0(homeActivity);
        } else {
            CommonUtil.Companion.setPurchaseSource(homeActivity, source);
            homeActivity.prefs.getString("catId", "0");
            homeActivity.prefs.getString("catName", "0");

            Bundle b = new Bundle();
            b.putString("courseId", "0");
            b.putString("source", source);
            b.putString("ad_text", adText);
            b.putInt("bundleId", homeActivity.bundleId);

            Intent i = new Intent(homeActivity, PaymentBaseActivity.class);
            i.putExtras(b);
            homeActivity.startActivity(i);
        }
    }

    /**
     * Relaunches the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP, lowers "launch_count" by
     * 2 and finishes. commit() writes the count synchronously before finish. Example: a count of
     * 10 becomes 8, and a count below 2 becomes negative. If the package has no launch intent,
     * nothing starts but the count is still lowered.
     */
    public static void restartApp(HomeActivity homeActivity) {
        Intent mStartActivity = homeActivity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(homeActivity.getBaseContext().getPackageName());
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeActivity.startActivity(mStartActivity);
        }

        // The relaunch is not counted as a new launch
        long launchCount = homeActivity.launchPrefs.getLong("launch_count", 0L) - 2L;
        homeActivity.launchPrefs.edit().putLong("launch_count", launchCount).commit();
        homeActivity.launchPrefs.getLong("launch_count", 0L);
        homeActivity.finish();
    }

    /**
     * Fetches level details on an IO thread and handles them on the main thread. On success the
     * current time, formatted as "yyyy-MM-dd HH:mm" in the default locale, goes out under
     * USER_LEVEL_DETAIL_API_CALL_DATE. The Gson JSON is saved under
     * USER_LEVEL_DETAIL_API_RESPONSE, which onCreate replays instead of calling again. The stats
     * then go through storeUserStats. Errors and null results change nothing.
     */
    public final void fetchUserLevelDetails() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getToken(), "token");
        builder.add(userCacheManager.getUserId(), "UserId");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface().getUserLevelDetails(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLevelDetail>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onNext(UserLevelDetail userLevelDetail) {
                        if (userLevelDetail != null) {
                            String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                            androidx.compose.foundation.gestures.r0.e(prefs, "USER_LEVEL_DETAIL_API_CALL_DATE", currentDate);
                            String json = new Gson().toJson(userLevelDetail);
                            prefs.edit().putString("USER_LEVEL_DETAIL_API_RESPONSE", json).apply();

                            storeUserStats(userLevelDetail);
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {

                    }

                    @Override
                    public final void onComplete() {

                    }
                });
    }

    /**
     * When hasPartnerCourses is true, it shows the spinning placeholder and hides the pager until
     * the response arrives. A success then builds the pager and tabs and hides the placeholder.
     * Every success records "partner_courses_available" as whether the list was non-empty.
     * Offline, it returns before touching any view.
     */
    public final void loadTopClasses() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        if (hasPartnerCourses) {
            ((RelativeLayout) binding.layHomeContent.placeholder.rlPlaceholder).setVisibility(View.VISIBLE);
            binding.layHomeContent.placeholder.tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(this));
            ((ProgressWheel) binding.layHomeContent.placeholder.progressWheel).spin();
            ((ProgressWheel) binding.layHomeContent.placeholder.progressWheel).setVisibility(View.VISIBLE);
            binding.layHomeContent.pager.setVisibility(View.GONE);

        }

        CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = androidx.activity.o.e(userCacheManager, builder, "token", builder);
        commonParams.getMap().toString();
        RestClient.getNewApiInterface().getTopClasses(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Course>>(this, "TopClasses", commonParams.toString()) {
            // A failure schedules one more request 2000 ms later and hides the placeholder at
            // once. The pager stays hidden until a later success builds it.
            @Override
            public final void failure(APIError e) {
                // Retry once after a short delay
                if (!isRetryScheduled) {
                    isRetryScheduled = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            loadTopClasses();
                        }
                    }, 2000L);
                }

                ((ProgressWheel) binding.layHomeContent.placeholder.progressWheel).stopSpinning();
                ((ProgressWheel) binding.layHomeContent.placeholder.progressWheel).setVisibility(View.GONE);
                ((RelativeLayout) binding.layHomeContent.placeholder.rlPlaceholder).setVisibility(View.GONE);

            }

            @Override
            public void success(ArrayList<Course> classes) {
                if (hasPartnerCourses) {
                    int temp = classes.size();
                    setupViewPager();
                    setupTabs();
                    ((ProgressWheel) binding.layHomeContent.placeholder.progressWheel).stopSpinning();
                    ((ProgressWheel) binding.layHomeContent.placeholder.progressWheel).setVisibility(View.GONE);
                    ((RelativeLayout) binding.layHomeContent.placeholder.rlPlaceholder).setVisibility(View.GONE);
                }
                // An empty list stores false. init reads this flag on later launches only when
                // hasPartnerCourses is false.
                prefs.edit().putBoolean("partner_courses_available", classes.size() != 0).apply();
            }
        });
    }

    /**
     * Shows the outcome of a payment. A completed one clears the failure flag, shows the success
     * view and fetches the user again with the tabs; a failed one records the failure.
     */
    public static void showTransactionStatus(HomeActivity homeActivity, boolean isSuccess, boolean isPending) {
        // A finishing activity gets no update, so a late callback cannot change views on a closing
        // screen. A pending payment only shows a toast and leaves "failed_status" as it was.
        if (homeActivity.isFinishing())
            return;
        if (isSuccess) {
            homeActivity.prefs.edit().putBoolean("failed_status", false).apply();
            homeActivity.binding.layHomeContent.paymentSuccess.getRoot().setVisibility(View.VISIBLE);
            fetchUserInfo(homeActivity, true, true);
        } else if (isPending) {
            Toast.makeText(homeActivity, "Your payment is being processed.", Toast.LENGTH_LONG).show();
        } else {
            // handlePhoneVerification also sets "failed_status" to true, which makes the failure
            // popup eligible on later launches.
            homeActivity.handlePhoneVerification("Transaction Failed");
        }
    }

    /**
     * Shows both the progress dialog and LoadingDialog, then asks the server for the transaction's
     * details, always sending "ispaymentdoneatapp" as "true". HomeSubscriptionHolder receives the
     * source and the transaction id along with the request's string form.
     */
    public final void fetchTransactionDetails(String txnId, String source, boolean isPaymentDone) {
        showProgressDialog();

        LoadingDialog.show(this);

        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.compose.animation.a.e(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(txnId, "transactionId");
        builder.add("true", "ispaymentdoneatapp");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(commonParams.getMap())
                .enqueue(new HomeSubscriptionHolder(this, this, commonParams.toString(), source, txnId));
    }


    /**
     * Read from "isfromstartlearning" on each resume. When true, the fire animation is shown.
     */
    public boolean hasPendingSync;
    /**
     * The offer countdown. startOfferTimer cancels any running one before starting another, and
     * onPause cancels it after saving its remaining time.
     */
    public CountDownTimer countdownTimer;
    public SharedPreferences sessionPrefs;
    public SharedPreferences cachePrefs;
    /**
     * Starts from the cached user's device-check flag, and fetchUserInfo also sets it true for a
     * subscribed user. Across the screen it is treated as membership: it hides the upgrade rows,
     * goes to the fragments as "isSubscribed", hides the schedule-call option and makes onResume
     * run the device-use check.
     */
    public boolean isDeviceCheckEnabled;
    /**
     * Filled by trackPurchaseEvent and sent by logPurchase and handlePhoneVerification, together
     * with facebookBundle. Both bundles are fields, so keys from an earlier payment stay until
     * they are overwritten.
     */
    public final Bundle analyticsParams = new Bundle();
    public final Bundle facebookBundle = new Bundle();
    /**
     * Does nothing when offline or when no user is cached, and errors are ignored.
     */
    public final void fetchUserInfo() {
        if (!CommonUtil.Companion.isNetworkAvailable(this) || userCacheManager.getUserData() == null)
            return;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getUserData().getUserId(), "userid");
        builder.add(userCacheManager.getUserData().getToken(), "token");
        final CommonParams commonParams = builder.build();

        RestClient.getNewApiInterface().getUserInfo(commonParams.getMap()).enqueue(new ResponseResolver<UserData>(
                        HomeActivity.this, "GetUserInfo", commonParams.toString()) {

                    @Override
                    public void success(UserData userData) {
                        // A successful reply is saved to the cache first, so hasInfinity and the
                        // later getUserData read the new values. For a subscribed user it also
                        // sets isDeviceCheckEnabled and hasPendingEmoney, saves the cached user
                        // again with subscribed true, and switches the drawer to its member look.
                        // Failures are ignored.
                        if (userData != null) {
                            userCacheManager.saveUserData(userData);
                            hasInfinity = userCacheManager.isSubscribed();
                            if (userData.isSubscribed()) {
                                // Infinity member — switch the UI accordingly
                                isDeviceCheckEnabled = true;
                                hasPendingEmoney = true;
                                UserData updated = userCacheManager.getUserData();
                                hasInfinity = userCacheManager.isSubscribed();
                                updated.setSubscribed(true);
                                userCacheManager.saveUserData(updated);
                                ((RelativeLayout) binding.layHomeContent.upgradeInfinity.upgradeInfinity).setVisibility(View.GONE);
                                binding.navDrawer.rlCheckPricing.setVisibility(View.GONE);
                                binding.navDrawer.llUpgradeToInfinityGolden.setVisibility(View.GONE);
                                binding.navDrawer.ivInfinityImage.setVisibility(View.VISIBLE);
                                ((TextView) binding.navDrawer.tvShareApp).setText(StringResources.share_app);
                                binding.navDrawer.tvUpgradeToInfinity.setText(StringResources.infinity_member);
                                binding.navDrawer.tvApplyInviteCode.setVisibility(View.GONE);
                                binding.navDrawer.llUpgradeToInfinityBlack.setVisibility(View.GONE);
                                ((TextView) binding.navDrawer.tvCheck).setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }

    /**
     * Sends the advertising id with a 10-second timeout on an IO thread and handles the reply on
     * the main thread. An error first logs an analytics event, then the stream goes on with the
     * fallback given to onErrorResumeNext. A status other than 200, or an error reaching onError,
     * retries while advertiserIdRetryCount is at most 2. Counts 0, 1 and 2 each allow one more
     * call, so one call leads to at most three retries.
     */
    public final void updateAdvertiserId2(final String advertiserId) {
        if (!CommonUtil.Companion.isNetworkAvailable(this) || userCacheManager.getUserData() == null) {
            return;
        }

        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(userCacheManager.getUserData().getToken(), "token")
                .add(advertiserId, "AndroidAdvertiserId")
                .build();

        RestClient.getNewApiInterface().updateAdvertiserId(commonParams.getMap())
                .timeout(10, TimeUnit.SECONDS)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Throwable {
                        Bundle params = new Bundle();
                        params.putString("error", "" + throwable.getMessage());
                        firebaseAnalytics.logEvent("AdvertiserId_Error", null);
                    }
                })
                .onErrorResumeNext(new androidx.compose.ui.graphics.colorspace.q(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public final void onNext(ApiResponse apiResponse) {
                        try {
                            if (apiResponse.getStatusCode() == 200) {
                                advertiserIdRetryCount = 0;
                                // An id starting with "0000" still resets the retry counter but
                                // does not record the time. onCreate's four-day check will then
                                // fetch and send the id again on its next run.
                                if (!advertiserId.startsWith("0000")) {
                                    prefs.edit().putLong("update_advertizer_id_hit",
                                            System.currentTimeMillis()).apply();
                                }
                            } else if (advertiserIdRetryCount <= 2) {
                                advertiserIdRetryCount++;
                                updateAdvertiserId2(advertiserId);
                            }
                        } catch (Exception e) {
                            firebaseAnalytics.logEvent("advertisin_response_crash", null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        if (advertiserIdRetryCount <= 2) {
                            advertiserIdRetryCount++;
                            updateAdvertiserId2(advertiserId);
                        }
                    }

                    @Override
                    public final void onSubscribe(Disposable d) {}

                    @Override
                    public final void onComplete() {}
                });
    }

    /**
     * From API 33 the runtime POST_NOTIFICATIONS request is used. When a rationale is due, the
     * decline flag is stored before asking, which stops onCreate from calling this again. Both
     * paths set currentPopupType so later popups stay away. Below 33, "NOTIF_PERMISSION_COUNT"
     * spaces out a custom dialog while notifications are off. A value of 2 or more, or none, shows
     * the dialog and resets the count to 0; smaller values are incremented. The dialog therefore
     * shows on every third call. Enabled notifications store 2.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return;

            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                currentPopupType = PopupType.NOTIFICATION_PERMISSION_SYSTEM;
                prefs.edit().putBoolean("NOTIF_PERMISSION_DECLINED", true).apply();
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                firebaseAnalytics.logEvent("Popup_notifs_permit_view", null);
                currentPopupType = PopupType.NOTIFICATION_PERMISSION_SYSTEM;
                prefs.getInt("NOTIF_PERMISSION_COUNT", 2);
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);

            }

        } else {
            boolean areNotificationsEnabled = false;
            NotificationManagerCompat nmc = NotificationManagerCompat.from(this);
            try {
                areNotificationsEnabled = nmc.areNotificationsEnabled();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!areNotificationsEnabled) {
                if (prefs.getInt("NOTIF_PERMISSION_COUNT", 2) >= 2) {
                    prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 0).apply();
                    String title = getString(StringResources.turn_on_notifications);
                    String message = getString(StringResources.turn_on_notification);
                    showNotificationPermissionDialog(title, message);
                } else {
                    int count = prefs.getInt("NOTIF_PERMISSION_COUNT", 0) + 1;
                    prefs.edit().putInt("NOTIF_PERMISSION_COUNT", count).apply();
                }
            } else {
                prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 2).apply();
            }
        }
    }

    /**
     * Cancels the profile-completion alarm. The PendingIntent must match the one onResume
     * schedules, with the same request code 0, the same EditProfileReminder target and
     * FLAG_IMMUTABLE; otherwise cancel finds nothing.
     */
    public final void cancelProfileReminder() {
        Intent alarmIntent = new Intent(this, EditProfileReminder.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Colors the buttons of alertDialog and sets their fonts. getButton returns null for a button
     * the dialog lacks, or before the dialog has been created or shown, and the null checks skip
     * those. alertDialog itself must be non-null.
     */
    public final void styleDialogButtons() {

        TextView btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        TextView btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btnNegative != null) {
            btnNegative.setTextColor(ContextCompat.getColor(this, ColorResources.gray));
            btnNegative.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"));
        }
        if (btnPositive != null) {
            btnPositive.setTextColor(ContextCompat.getColor(this,
                    ColorResources.text_Blue));
            btnPositive.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"));
        }
    }

    // Resets the weekly unlimited access counters on Mondays
    public final void handleUnlimitedAccessReset() {

        Calendar today = Calendar.getInstance();
        Calendar expiryDate = Calendar.getInstance();

        int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);

        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // UNLIMITED_ACCESS_CLEAR marks that this Monday's reset already ran. Every other weekday
        // sets it back to false, so the next Monday starts uncleared.
        boolean hasResetToday =
                prefs.getBoolean("UNLIMITED_ACCESS_CLEAR", false);

        String storedExpiryDate =
                prefs.getString("UNLIMITED_ACCESS_DATE", "");

        if (dayOfWeek == Calendar.MONDAY) {

            boolean isAfterExpiry = false;

            // An empty or unparsable stored date throws before isAfterExpiry is assigned, so it
            // stays false and only the cleared flag decides. The isEmpty test below is reached
            // only after a successful parse.
            try {
                today.setTime(new Date());
                expiryDate.setTime(dateFormat.parse(storedExpiryDate));

                isAfterExpiry =
                        today.after(expiryDate) ||
                                TextUtils.isEmpty(storedExpiryDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The reset removes the weekly count and the opened-question data, stores today as
            // "yyyy-MM-dd" in the default locale, and marks the day as cleared.
            if (isAfterExpiry || !hasResetToday) {

                prefs.edit().remove("unlimited_access_count").apply();

                prefs.edit()
                        .remove("OPENED_QUESTION_DATA").apply();

                String todayDate =
                        dateFormat.format(new Date());

                prefs.edit()
                        .putString("UNLIMITED_ACCESS_DATE", todayDate)
                        .apply();

                prefs.edit()
                        .putBoolean("UNLIMITED_ACCESS_CLEAR", true)
                        .apply();
            }
        }

        if (dayOfWeek != Calendar.MONDAY) {
            prefs.edit()
                    .putBoolean("UNLIMITED_ACCESS_CLEAR", false)
                    .apply();
        }
    }

    /**
     * Shows the exam-confirmation dialog once the account is more than 11 periods of 28 days old,
     * that is, at least 336 days. Both dates are parsed with "MM/dd/yyyy" in the default locale,
     * and today is formatted and parsed back so both fall at midnight. Example: 340 days gives 340
     * / 28 = 12 periods and shows the dialog; 330 days gives 11 and does not. An empty
     * registration time returns early, and a parse failure is only printed.
     */
    public final void checkAccountAge() {
        String accountRegisteredTime = prefs.getString("accountRegisteredTime", "");
        if (accountRegisteredTime.isEmpty()) {
            return;
        }
        Calendar today = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat")
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        String formattedDate = dateFormat.format(today.getTime());
        Calendar currentCal = Calendar.getInstance();
        try {
            Date endDate = dateFormat.parse(formattedDate);
            long timeEnd = 0;
            if (endDate != null) {
                timeEnd = endDate.getTime();
            }
            Date startDate = dateFormat.parse(accountRegisteredTime);
            long timeStart = 0;
            if (startDate != null) {
                timeStart = startDate.getTime();
            }
            // Number of 28-day periods since registration
            long monthsDiff = Math.abs((timeEnd - timeStart) / (1000L * 60 * 60 * 24 * 28));
            if (monthsDiff > 11) {
                showChangeExamDialog();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the purchase bundles from the failed-payment fields that showPaymentFailurePopup
     * loads, so it must run after that method. A non-empty amountText must be numeric, because the
     * first parse is not inside a try; the later "price_" parse is. A plan type other than 1 to 3
     * leaves any variant keys from an earlier call in place.
     */
    public final void trackPurchaseEvent() {
        if (!TextUtils.isEmpty(amountText)) {
            analyticsParams.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(amountText));
        }
        if (!TextUtils.isEmpty(adText)) {
            // The currency is upper-cased to match the three-letter codes analytics uses. An empty
            // adText leaves any earlier currency in the bundle.
            analyticsParams.putString(FirebaseAnalytics.Param.CURRENCY, adText.toUpperCase());
        }
        analyticsParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);

        if (!TextUtils.isEmpty(couponCode)) {
            analyticsParams.putString("coupon", couponCode);
        }

        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);
        facebookBundle.putString("fb_content", bundleTitle);

        switch (failedPurchasedType) {
            case 1:
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                facebookBundle.putString("fb_content_type", "Monthly");
                break;
            case 2:
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                facebookBundle.putString("fb_content_type", "Annual");
                break;
            case 3:
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                facebookBundle.putString("fb_content_type", "Biennial");
                break;
        }
        try {
            analyticsParams.putDouble("price_", Double.valueOf(amountText));
        } catch (Exception e) {
            e.printStackTrace();
        }
        analyticsParams.putString("CatName", examName);
        facebookBundle.putString("CatName", examName);
    }

    /**
     * Only the latest dialog from showProgressDialog can be reached here.
     */
    public final void dismissDialog() {
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    public final void registerReceivers() {
        // These receivers hear only broadcasts sent through LocalBroadcastManager, which is how
        // the senders send them on every API level. onDestroy unregisters them the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both branches register the same six receivers for the same actions. onDestroy
            // removes all six, so a receiver added here needs a matching unregister there.
            localBroadcastManager.registerReceiver(switchTabReceiver, new IntentFilter("profile_updated"));
            localBroadcastManager.registerReceiver(partnerPurchaseReceiver, new IntentFilter("partner_course_purchased"));
            localBroadcastManager.registerReceiver(memberReceiver, new IntentFilter("content_purchased"));
            localBroadcastManager.registerReceiver(levelReceiver, new IntentFilter("level_updated"));
            localBroadcastManager.registerReceiver(passwordSetReceiver, new IntentFilter("password_set"));
            localBroadcastManager.registerReceiver(subscriptionExpiredReceiver, new IntentFilter("subscription_expired"));
        } else {
            localBroadcastManager.registerReceiver(switchTabReceiver, new IntentFilter("profile_updated"));
            localBroadcastManager.registerReceiver(partnerPurchaseReceiver, new IntentFilter("partner_course_purchased"));
            localBroadcastManager.registerReceiver(memberReceiver, new IntentFilter("content_purchased"));
            localBroadcastManager.registerReceiver(levelReceiver, new IntentFilter("level_updated"));
            localBroadcastManager.registerReceiver(passwordSetReceiver, new IntentFilter("password_set"));
            localBroadcastManager.registerReceiver(subscriptionExpiredReceiver, new IntentFilter("subscription_expired"));
        }
    }

    /**
     * Schedules one explore-courses notification through MyNotificationPublisher. Its visible
     * title, built from the user name, and its text are fixed here; the title and text parameters
     * travel only as the type id and name extras. alarmId is both the PendingIntent request code
     * and the notification id, so each id holds one alarm that a later call replaces.
     */
    public final void scheduleCourseNotification(String title, String text, int intervalMs, int hour, int alarmId) {
        String appName = CommonUtil.Companion.getUserName(this);
        Intent intent = new Intent(this, JoinNewCourseActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putBoolean("default_selection", false);
        bundle.putBoolean("show_all_courses", true);
        bundle.putBoolean("show_category_courses", true);
        intent.putExtras(bundle);
        Intent notificationIntent = new Intent(this, MyNotificationPublisher.class);
        notificationIntent.putExtra("intent", intent);
        notificationIntent.putExtra("title",
                String.format("%s, know about all the courses on ValmeRix?", appName));
        notificationIntent.putExtra("text", "Tap to find out now!");
        notificationIntent.putExtra("icon", DrawableIds.course_noti);
        notificationIntent.putExtra("offlineNotificationTypeID", title);
        notificationIntent.putExtra("offlineNotificationName", text);
        notificationIntent.putExtra("notification_id", alarmId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fire time is now plus intervalMs, moved to hour:00:00 on that day; milliseconds are
        // left as they are. Example: an intervalMs of 3 days and hour 21 give 21:00 three days
        // ahead. intervalMs is an int, so 15 days (1,296,000,000 ms) fits but 25 days or more
        // would overflow.
        Calendar futureCal = Calendar.getInstance();
        futureCal.setTimeInMillis(System.currentTimeMillis() + (long) intervalMs);
        futureCal.set(Calendar.HOUR_OF_DAY, hour);
        futureCal.set(Calendar.MINUTE, 0);
        futureCal.set(Calendar.SECOND, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Below API 31 exact alarms need no special access. From 31, setExact is used only when
        // canScheduleExactAlarms allows it; otherwise set lets the system defer delivery. Each
        // path cancels the previous alarm first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, futureCal.getTimeInMillis(), pendingIntent);
            }
        } else if (alarmManager != null &&
                alarmManager.canScheduleExactAlarms()) {
            alarmManager.cancel(pendingIntent);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, futureCal.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
            alarmManager.set(AlarmManager.RTC_WAKEUP, futureCal.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Runs the bottom banner's countdown only while that banner is visible and no membership is
     * pending. "infinity_time_long" holds seconds. A value over two days, or 0, is reset to
     * 172,800 seconds, so a fresh offer starts at 48 hours. The remaining time saved by onPause
     * lets the countdown continue from where it stopped.
     */
    public final void startOfferTimer() {
        if (binding.layHomeContent.infinity3.getRoot().getVisibility() == View.VISIBLE && !hasPendingEmoney) {
            long startTime = prefs.getLong("infinity_time_long", 0L) * 1000;
            String date = prefs.getString("infinity_time_date", "");

            // Set timer for 2 days if not already set
            if (startTime > 2 * 24 * 60 * 60 * 1000L || startTime == 0L) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                cal.add(Calendar.DAY_OF_MONTH, 2);
                String nextDateTime = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(cal.getTime());
                lastUpdateTime = (2 * 24 * 60 * 60);
                prefs.edit().putLong("infinity_time_long", lastUpdateTime).apply();
                prefs.edit().putString("infinity_time_date", nextDateTime).apply();
            }
            // The values are read back after a possible reset, so both cases continue from the
            // stored state in the same way.
            startTime = prefs.getLong("infinity_time_long", 0L) * 1000;
            date = prefs.getString("infinity_time_date", "");

            binding.layHomeContent.infinity3.tvTimer3.setVisibility(View.VISIBLE);

            firebaseAnalytics.logEvent("LearnTab_btm_banner_price_timer_visible", null);
            // Cancelling first keeps two timers from writing the same text view and
            // lastUpdateTime.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }

            // Hours are not wrapped at 24. Example: 90,061,000 ms left shows "Offer ends in: 25h
            // 01m 01s". Each tick stores the remaining whole seconds in lastUpdateTime for
            // onPause.
            countdownTimer = new CountDownTimer(startTime, 1000) {
                public void onTick(long millisUntilFinished) {
                    lastUpdateTime = millisUntilFinished / 1000;
                    String text = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                    binding.layHomeContent.infinity3.tvTimer3.setText(text);
                }

                // When the countdown ends, the timer text hides and lastUpdateTime becomes 0, so
                // onPause saves nothing for the finished timer.
                public void onFinish() {
                    binding.layHomeContent.infinity3.tvTimer3.setVisibility(View.GONE);
                    lastUpdateTime = 0;
                }
            };
            countdownTimer.start();
        }
    }

    public int contentCount = 0;

    /**
     * Redraws the banner greeting, title, streak icon and wallet parts of the drawer from
     * userData, examName and preferences. userData must be non-null; init and switchTabReceiver
     * check it before calling.
     */
    public final void refreshHeader() {
        if (!TextUtils.isEmpty(userData.getName())) {
            // Only the first word of a multi-word name replaces the "Name" token in the banner
            // text; for example, "Two Words" becomes "Two".
            String name = userData.getName().split(" ").length > 1 ? userData.getName().split(" ")[0] : userData.getName();
            binding.layHomeContent.upgradeInfinity2.tvGetInfinityBanner.setText(getString(StringResources.why_wait_long).replace("Name", name));
        }


        if (!TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {
            courseTitle = buildCourseTitle(examName);
            if (!TextUtils.isEmpty(authToken) && authToken.equalsIgnoreCase("Profile Tab")) {
                binding.layHomeContent.tvTitle.setText(userData.getName());
                binding.layHomeContent.tvTitle.setVisibility(View.GONE);
            } else
                binding.layHomeContent.tvTitle.setText(courseTitle);
            binding.layHomeContent.tvTitle.setEnabled(true);
        } else {
            binding.layHomeContent.tvTitle.setEnabled(false);
        }
        // Looks up today's streak row, then yesterday's when today has none, through the streak
        // content URI with the date appended as a path segment. Column 1 is "streak_count" because
        // of the projection order. Any non-zero count shows the fire animation instead of the
        // plain icon. A failed query is printed and leaves both views as they were.
        try {
            int streakCount = 0;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.set(Calendar.HOUR_OF_DAY, 0);
            Date today = new Date(cal.getTimeInMillis());
            long millis = cal.getTimeInMillis() - (24 * 60 * 60 * 1000L);
            Date yesterday = new Date(millis);
            String yDate = DateConstants.DATE_FORMAT.format(yesterday);
            String nDate = DateConstants.DATE_FORMAT.format(today);
            // Define a projection that specifies which columns from the database
            // you will actually use after this query.
            Uri todayUri = Uri.withAppendedPath(StreakContract.DailyStreakEntry.CONTENT_URI, nDate);
            String[] projection = {
                    "date",
                    "streak_count"
            };
            Cursor todayCursor = getContentResolver().query(todayUri, projection, null, null, null);
            if (todayCursor != null && todayCursor.moveToFirst()) {
                streakCount = todayCursor.getInt(1);
                todayCursor.close();
            } else {
                if (todayCursor != null) {
                    todayCursor.close();
                }
                // no streak row for today, fall back to yesterday
                Uri yesterdayUri = Uri.withAppendedPath(StreakContract.DailyStreakEntry.CONTENT_URI, yDate);
                Cursor yesterdayCursor = getContentResolver().query(yesterdayUri, projection, null, null, null);
                if (yesterdayCursor != null && yesterdayCursor.moveToFirst()) {
                    streakCount = yesterdayCursor.getInt(1);
                    yesterdayCursor.close();
                } else if (yesterdayCursor != null) {
                    yesterdayCursor.close();
                }
            }
            if (streakCount != 0) {
                binding.layHomeContent.ivStreak.setVisibility(View.GONE);
                binding.layHomeContent.fireAnimation.setVisibility(View.VISIBLE);
            } else {
                binding.layHomeContent.ivStreak.setVisibility(View.VISIBLE);
                binding.layHomeContent.fireAnimation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String total_emoney = prefs.getString("total_emoney", "");
        String currency = prefs.getString("total_emoney_currency", "₹");
        // An empty, "0" or "0.0" balance, or a device-check member, hides the wallet amount.
        // Members get the member label, the infinity image and the referral text; everyone else
        // gets the pricing and golden upgrade rows.
        if (TextUtils.isEmpty(total_emoney) || total_emoney.equalsIgnoreCase("0") || total_emoney.equalsIgnoreCase("0.0") || isDeviceCheckEnabled) {
            if (isDeviceCheckEnabled) {
                binding.navDrawer.rlCheckPricing.setVisibility(View.GONE);
                binding.navDrawer.ivInfinityImage.setVisibility(View.VISIBLE);
                binding.navDrawer.llUpgradeToInfinityGolden.setVisibility(View.GONE);
                binding.navDrawer.llUpgradeToInfinityBlack.setVisibility(View.GONE);
                ((TextView) binding.navDrawer.tvWalletAmount).setVisibility(View.GONE);
                binding.navDrawer.tvUpgradeToInfinity.setText(StringResources.infinity_member);
                ((TextView) binding.navDrawer.tvShareApp).setText(StringResources.refer_app_and_earn);
            } else {
                binding.navDrawer.rlCheckPricing.setVisibility(View.VISIBLE);
                binding.navDrawer.ivInfinityImage.setVisibility(View.GONE);
                ((TextView) binding.navDrawer.tvWalletAmount).setVisibility(View.GONE);
                binding.navDrawer.tvUpgradeToInfinity.setText(StringResources.upgrade);

                binding.navDrawer.llUpgradeToInfinityGolden.setVisibility(View.VISIBLE);
                binding.navDrawer.llUpgradeToInfinityBlack.setVisibility(View.GONE);
                ((TextView) binding.navDrawer.tvShareApp).setText(StringResources.share_app);
            }
        } else {
            // drop a trailing ".0" only
            if (total_emoney.endsWith(".0")) {
                // For example, "150.0" becomes "150", while "150.5" and "150.05" stay as they are.
                total_emoney = total_emoney.substring(0, total_emoney.length() - 2);
            }
            binding.layHomeContent.tvEmony.setText(String.format("%s%s", currency, total_emoney));
            ((TextView) binding.navDrawer.tvWalletAmount).setText(String.format("ValmeRix Money: %s%s", currency, total_emoney));
            ((TextView) binding.navDrawer.tvWalletAmount).setVisibility(View.VISIBLE);
            binding.navDrawer.tvUpgradeToInfinity.setVisibility(View.VISIBLE);
            binding.navDrawer.llUpgradeToInfinityGolden.setVisibility(View.GONE);
            binding.navDrawer.llUpgradeToInfinityBlack.setVisibility(View.VISIBLE);
            ((TextView) binding.navDrawer.tvShareApp).setText(StringResources.share_app);
            ((TextView) binding.navDrawer.tvWalletAmount).setOnClickListener(v -> {
                // With a balance, the wallet row opens the payment screen with e-money applied and
                // its own text as "ad_text"; offline it opens nothing. The listener is set again
                // on every refresh.
                if (!CommonUtil.Companion.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    CommonUtil.Companion.setPurchaseSource(HomeActivity.this, "Sidebar Total EMoney");
                    Bundle mBundle = new Bundle();
                    mBundle.putString("courseId", "0");
                    mBundle.putString("source", "ValmeRix Money SideBar");
                    mBundle.putString("ad_text", ((TextView) binding.navDrawer.tvWalletAmount).getText().toString());
                    mBundle.putBoolean("apply_emoney", true);
                    Intent mIntent = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                    mIntent.putExtras(mBundle);
                    HomeActivity.this.startActivity(mIntent);
                }
            });
        }
    }

    /**
     * Compares the fetched level with the stored one and may show the level-up popup, then writes
     * the counts and the new level to userPrefs so the next comparison starts from this level. The
     * previous level comes from userPrefs, or else from the cached user, or else -1, which blocks
     * the popup. currentPopupType must also be null, so any popup shown earlier in the launch
     * suppresses this one.
     */
    public final void storeUserStats(UserLevelDetail userLevelDetail) {
        int newLevel = userLevelDetail.getUserLevel();
        int oldLevel = userPrefs.getInt("user_level", -1);
        if (oldLevel == -1) {
            if (userCacheManager.getUserData() != null)
                oldLevel = userCacheManager.getUserData().getLevel();
            else
                oldLevel = -1;
        }
        if ((oldLevel > -1) && (newLevel > oldLevel) && (currentPopupType == null)) {
            showLevelUpPopup(newLevel, oldLevel);
        }
        // Each apply() writes one key in the background, but the in-memory values change at once,
        // so reads right after this see the new numbers.
        userPrefs.edit().putInt("content", userLevelDetail.getContentCount()).apply();
        userPrefs.edit().putInt("test", userLevelDetail.getTestCount()).apply();
        userPrefs.edit().putInt("correct_answers", userLevelDetail.getCorrectAnswers()).apply();
        userPrefs.edit().putInt("user_level", newLevel).apply();
        // The balance is saved as text through decimalFormat; for example, 123.456 is saved as
        // "123.46" and 50.0 as "50". A null currency is passed as null, which SharedPreferences
        // treats as removing the key, so later reads fall back to "₹".
        if (userLevelDetail.getTotalEmoney() != null) {

            double emoneyRec = userLevelDetail.getTotalEmoney();
            prefs.edit().putString("total_emoney", decimalFormat.format(emoneyRec)).apply();
            prefs.edit().putString("total_emoney_currency", userLevelDetail.getEmoneyCurrency()).apply();
            String currency = decimalFormat.format(emoneyRec);
        }
    }

    /**
     * Kept so setupTabs can remove its previous listener before adding a new one. setupTabs runs
     * again from memberReceiver and loadTopClasses.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Rebuilds the tab strip from the pager and puts a custom icon-and-label view on each tab. The
     * adapter must already have four pages, since getTabAt(0) to getTabAt(3) are used without null
     * checks, so setupViewPager must run first. The custom views go to positions 0, 2, 1 and 3,
     * labeled home, profile, store and more.
     */
    public final void setupTabs() {
        // setupWithViewPager removes the old tabs and creates one per adapter page, so the custom
        // views below must be set again on every call.
        binding.layHomeContent.tabs.setupWithViewPager(binding.layHomeContent.pager);
        View tab1 = LayoutInflater.from(this).inflate(LayoutIds.custom_tab2, null);
        TextView title = tab1.findViewById(ViewIds.tab);
        LinearLayout layout_tab_root = tab1.findViewById(ViewIds.llTab);
        ImageView icon = tab1.findViewById(ViewIds.ivTabIcon);
        icon.setImageResource(DrawableIds.home_selector);
        title.setText(StringResources.home);
        binding.layHomeContent.tabs.getTabAt(0).setCustomView(layout_tab_root);

        View tab3 = LayoutInflater.from(this).inflate(LayoutIds.custom_tab2, null);
        LinearLayout layout_tab_profile = tab3.findViewById(ViewIds.llTab);
        TextView profileTitle = tab3.findViewById(ViewIds.tab);
        ImageView profileIcon = tab3.findViewById(ViewIds.ivTabIcon);
        profileTitle.setText(StringResources.profile);
        profileIcon.setImageResource(DrawableIds.profile_icon_selector);
        profileIcon.setAdjustViewBounds(true);
        binding.layHomeContent.tabs.getTabAt(2).setCustomView(layout_tab_profile);

        View tab4 = LayoutInflater.from(this).inflate(LayoutIds.custom_tab2, null);
        LinearLayout layout_tab_store = tab4.findViewById(ViewIds.llTab);
        TextView storeTitle = tab4.findViewById(ViewIds.tab);
        ImageView storeIcon = tab4.findViewById(ViewIds.ivTabIcon);
        storeTitle.setText(StringResources.store);
        storeIcon.setImageResource(DrawableIds.cart_icon_selector);
        binding.layHomeContent.tabs.getTabAt(1).setCustomView(layout_tab_store);

        View tab5 = LayoutInflater.from(this).inflate(LayoutIds.custom_tab2, null);
        LinearLayout layout_tab_more = tab5.findViewById(ViewIds.llTab);
        TextView moreTitle = tab5.findViewById(ViewIds.tab);
        ImageView moreIcon = tab5.findViewById(ViewIds.ivTabIcon);
        moreTitle.setText(StringResources.more);
        moreIcon.setImageResource(DrawableIds.more_icon_selector);
        binding.layHomeContent.tabs.getTabAt(3).setCustomView(layout_tab_more);

        if (tabSelectedListener != null) {
            binding.layHomeContent.tabs.removeOnTabSelectedListener(tabSelectedListener);
        }
        binding.layHomeContent.tabs.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Each selection replays the shield animation, the share icon animation when that icon
            // is visible, and the selected tab's icon animation. The arrow next to the title shows
            // only on page 0. Selecting page 3 also performs a click on its custom view.
            @Override
            public void onTabSelected(TabLayout.Tab p1) {
                AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_more);
                animatorSet.setTarget(binding.layHomeContent.ivShield);
                animatorSet.start();

                if (binding.layHomeContent.ivShare.getVisibility() == View.VISIBLE) {
                    AnimatorSet animatorSet2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_animation);
                    animatorSet2.setTarget(binding.layHomeContent.ivShare);
                    animatorSet2.start();
                }
                View tabView = p1.getCustomView();
                if (p1.getPosition() == 0) {
                    binding.layHomeContent.ivArrow.setVisibility(View.VISIBLE);
                } else {
                    binding.layHomeContent.ivArrow.setVisibility(View.GONE);
                }

                if (tabView != null) {
                    if (p1.getPosition() == 3) {
                        tabView.performClick();
                        AnimatorSet animatorSet1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_more);
                        animatorSet1.setTarget(moreIcon);
                        animatorSet1.start();
                    }
                }
                if (p1.getPosition() == 1) {
                    AnimatorSet animatorSet1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_cart);
                    animatorSet1.setTarget(storeIcon);
                    animatorSet1.start();
                }
                if (p1.getPosition() == 2) {
                    AnimatorSet animatorSet1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_more);
                    animatorSet1.setTarget(profileIcon);
                    animatorSet1.start();
                }
                if (p1.getPosition() == 0) {
                    AnimatorSet animatorSet1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_more);
                    animatorSet1.setTarget(icon);
                    animatorSet1.start();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The casts below depend on the page order set in setupViewPager (learn 0, store
                // 1, profile 2, more 3), and pos is checked against pagerAdapter.getCount() before any of
                // them. Reordering the pages without updating these cases causes a
                // ClassCastException.
                int pos = tab.getPosition();
                HomePagerAdapter pagerAdapter = (HomePagerAdapter) binding.layHomeContent.pager.getAdapter();
                if ((pagerAdapter != null) && (pos < pagerAdapter.getCount())) {
                    switch (pos) {
                        case 0:
                            binding.layHomeContent.tvTitle.setVisibility(View.VISIBLE);
                            LearnFragmentNew homeFragment = (LearnFragmentNew) pagerAdapter.getItem(pos);
                            NestedScrollView homeScroll = homeFragment.getView().findViewById(ViewIds.mScroll);
                            if (homeScroll != null)
                                homeScroll.smoothScrollTo(0, 0);
                            break;
                        case 1:
                            binding.layHomeContent.tvTitle.setVisibility(View.VISIBLE);
                            if (pos < pagerAdapter.getCount()) {
                                StoreFragment storeFragment = (StoreFragment) pagerAdapter.getItem(pos);
                                if (storeFragment.scrollView != null)
                                    storeFragment.scrollView.smoothScrollTo(0, 0);
                            }
                            break;
                        case 2:
                            ProfileFragment profileFragment = (ProfileFragment) pagerAdapter.getItem(pos);
                            if (profileFragment.appBarLayout != null)
                                profileFragment.appBarLayout.setExpanded(true);
                            profileFragment.onTabReselected();
                            break;
                        case 3:
                            binding.layHomeContent.tvTitle.setVisibility(View.VISIBLE);
                            MoreFragment moreFragment = (MoreFragment) pagerAdapter.getItem(pos);
                            if ((moreFragment.recyclerView != null) && (moreFragment.recyclerView.getLayoutManager() != null))
                                ((LinearLayoutManager) moreFragment.recyclerView.getLayoutManager()).scrollToPosition(0);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter with four pages in the order learn, store, profile, more; the casts in
     * onTabReselected and onNewIntent depend on that order. The learn, profile and more pages
     * share one arguments bundle holding the cached user as text and isDeviceCheckEnabled as
     * "isSubscribed". The store page gets no arguments.
     */
    public final void setupViewPager() {
        Bundle bundle = new Bundle();
        // String.valueOf turns the cached data into text, giving "null" when nothing is cached.
        bundle.putString("data", String.valueOf(userCacheManager.getCachedUserData()));
        bundle.putBoolean("isSubscribed", isDeviceCheckEnabled);
        if (isPaymentPending) {
            bundle.putBoolean("scrollTo", true);
        }

        // loadTopClasses may have shown the inner placeholder layout, so both it and the
        // placeholder root are hidden before the pager appears.
        binding.layHomeContent.placeholder.getRoot().setVisibility(View.GONE);
        binding.layHomeContent.placeholder.rlPlaceholder.setVisibility(View.GONE);
        HomePagerAdapter mPageAdapter = new HomePagerAdapter(getSupportFragmentManager());
        LearnFragmentNew homeFragment = new LearnFragmentNew();
        homeFragment.setArguments(bundle);
        mPageAdapter.addFragment(homeFragment, getString(StringResources.learn));
        StoreFragment storeFragment = new StoreFragment();
        mPageAdapter.addFragment(storeFragment, getString(StringResources.store));
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(bundle);
        mPageAdapter.addFragment(profileFragment, getString(StringResources.profile));
        MoreFragment moreFragment = new MoreFragment();
        moreFragment.setArguments(bundle);
        mPageAdapter.addFragment(moreFragment, getString(StringResources.more));

        binding.layHomeContent.pager.setAdapter(mPageAdapter);
        // A limit of 3 keeps all four pages alive, because three neighbors on each side cover
        // every other page.
        binding.layHomeContent.pager.setOffscreenPageLimit(3);
        binding.layHomeContent.pager.addOnPageChangeListener(new TabChangeListener(this));
        // The start page is bannerClickCount unless that is past the last index. For example,
        // tab_index 2 opens the profile page, and 5 falls back to 0.
        int startPage = bannerClickCount > (mPageAdapter.getCount() - 1) ? 0 : bannerClickCount;
        binding.layHomeContent.pager.setCurrentItem(startPage);

        binding.layHomeContent.pager.setVisibility(View.VISIBLE);
        binding.layHomeContent.placeholder.progressWheel.setVisibility(View.GONE);
        CommonUtil.Companion.trackScreen(this, "HomeActivity");
        // With no exam selected, the title falls back to the home label and courseTitle follows
        // it.
        if (TextUtils.isEmpty(examName) || examName.equalsIgnoreCase("0")) {
            binding.layHomeContent.tvTitle.setText(StringResources.home);
            binding.layHomeContent.tvTitle.setVisibility(View.VISIBLE);
            courseTitle = getString(StringResources.home);
        }
    }

    /* Function to shorten long course name */
    public final String shortenCourseName(String shortenExamName) {
        // Maps the known long exam names to short labels, otherwise keeps the name as given, then
        // puts a line break before any result longer than 7 characters. Example: "Mechanical
        // Engineering" gives "Mechanical", which has 10 characters and becomes "\nMechanical";
        // "Biotech" has 7 and stays on one line. It also overwrites the courseTitle field.
        if (shortenExamName.equalsIgnoreCase("Computer science engineering (CSE)")) {
            courseTitle = "CSE";
        } else if (shortenExamName.equalsIgnoreCase("Biotechnology Engineering (BT)")) {
            courseTitle = "Biotech";
        } else if (shortenExamName.equalsIgnoreCase("Electrical Engineering (EE)")) {
            courseTitle = "EE";
        } else if (shortenExamName.equalsIgnoreCase("Civil Engineering (CE)")) {
            courseTitle = "Civil";
        } else if (shortenExamName.equalsIgnoreCase("Mechanical Engineering")) {
            courseTitle = "Mechanical";
        } else if (shortenExamName.equalsIgnoreCase("Chemical Engineering")) {
            courseTitle = "Chemical";
        } else if (shortenExamName.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) {
            courseTitle = "ECE ";
        } else {
            courseTitle = shortenExamName;
        }

        if (courseTitle.length() > 7) {
            courseTitle = "\n" + courseTitle;
        }

        return courseTitle;
    }

    /**
     * Saves examName as "catName" and returns the app-name string resource followed by a short
     * label, storing the result in courseTitle too. Names are matched ignoring case; an unknown
     * name is appended whole after one space. The Mechanical case joins the two parts with two
     * spaces.
     */
    public final String buildCourseTitle(String examName) {

        prefs.edit().putString("catName", examName).apply();

        if (examName.equalsIgnoreCase("Computer science engineering (CSE)")) {
            courseTitle = getString(StringResources.valmerix) + " CSE";
        } else if (examName.equalsIgnoreCase("Biotechnology Engineering (BT)")) {
            courseTitle = getString(StringResources.valmerix) + " Biotech";
        } else if (examName.equalsIgnoreCase("Electrical Engineering (EE)")) {
            courseTitle = getString(StringResources.valmerix) + " EE";
        } else if (examName.equalsIgnoreCase("Civil Engineering (CE)")) {
            courseTitle = getString(StringResources.valmerix) + " Civil";
        } else if (examName.equalsIgnoreCase("Mechanical Engineering")) {
            courseTitle = getString(StringResources.valmerix) + "  Mechanical";
        } else if (examName.equalsIgnoreCase("Chemical Engineering")) {
            courseTitle = getString(StringResources.valmerix) + " Chemical";
        } else if (examName.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) {
            courseTitle = getString(StringResources.valmerix) + " ECE ";
        } else {
            courseTitle = getString(StringResources.valmerix) + " " + examName;
        }

        return courseTitle;
    }

    /* Dialog asking the user to confirm the selected exam */
    public Dialog changeExamDialog;

    /**
     * Inflates the exam-confirmation dialog and null-checks each required view; a missing one ends
     * in a NullPointerException naming the id held in ll1 at that point. The dialog cannot be
     * cancelled, so one of its two buttons must close it. Both buttons store
     * "isChangeExamPopupShown", which keeps onCreate from calling checkAccountAge again. The
     * change button also opens ChangeAddRemoveClassActivity.
     */
    public final void showChangeExamDialog() {
        View inflate = getLayoutInflater().inflate(LayoutIds.dialog_change_exam, null, false);
        int ll1 = ViewIds.llButtons;
        View ll = com.facebook.internal.security.b.r(ll1, inflate);
        if (ll != null) {
            DialogChangeExamBinding ll1Binding = DialogChangeExamBinding.bind(ll);

            ll1 = ViewIds.tvOfflineSubTitle;
            TextView tvOfflineSubTitle = (TextView) com.facebook.internal.security.b.r(ll1, inflate);
            if (tvOfflineSubTitle != null) {

                ll1 = ViewIds.tvOfflineTitle;
                TextView tvOfflineTitleText = (TextView) com.facebook.internal.security.b.r(ll1, inflate);
                if (tvOfflineTitleText != null) {

                    RelativeLayout rootView = (RelativeLayout) inflate;
                    if (!TextUtils.isEmpty(examName))
                        tvOfflineSubTitle.setText(CommonUtil.Companion.fromHtml(String.format(getString(StringResources.confirm_if_preparing) + " <b>%s Exam</b> ", examName)));


                    ll1Binding.btnChangeExam.setText(getString(StringResources.no_change_exam));
                    ll1Binding.btnKeepExam.setText(StringResources.yes);

                    changeExamDialog = new AlertDialog.Builder(this)
                            .setView(rootView)
                            .setCancelable(false)
                            .create();

                    // show() is skipped on a finishing or destroyed activity, where adding a
                    // window is not allowed. After show, the window background is replaced with a
                    // transparent inset of 20 pixels.
                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            changeExamDialog.show();
                            if (changeExamDialog.getWindow() != null) {

                                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                InsetDrawable inset = new InsetDrawable(back, 20);
                                changeExamDialog.getWindow().setBackgroundDrawable(inset);


                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ll1Binding.btnChangeExam.setOnClickListener(v -> {
                        if (changeExamDialog != null && changeExamDialog.isShowing() && !isFinishing())
                            changeExamDialog.dismiss();
                        firebaseAnalytics.logEvent("Popup_confirmExam_yes_click", null);
                        prefs.edit().putBoolean("isChangeExamPopupShown", true).apply();
                        startActivity(new Intent(this, ChangeAddRemoveClassActivity.class));
                    });

                    ll1Binding.btnKeepExam.setOnClickListener(v -> {
                        if (changeExamDialog != null && changeExamDialog.isShowing() && !isFinishing()) {
                            changeExamDialog.dismiss();
                        }
                        firebaseAnalytics.logEvent("Popup_confirmExam_no_click", null);
                        prefs.edit().putBoolean("isChangeExamPopupShown", true).apply();
                    });
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(ll1);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Picks at most one promotion for this launch from launchCount and preference flags. The first
     * branch runs on two launches out of three and rotates four full-screen offers; the other two
     * branches show the top or bottom banner on multiples of 9 or 6. Each full-screen offer
     * rechecks currentPopupType when its delay ends, so a popup that claimed the screen meanwhile
     * wins. The top and bottom banners do not check it.
     */
    public final void showPromoBanner() {
        boolean isFullBAnnerOneViewed = prefs.getBoolean("fullBAnnerOneViewed", false);
        boolean isFullBAnnerTwoViewed = prefs.getBoolean("banner_special_offer", false);
        boolean isFullBAnnerThirdViewed = prefs.getBoolean("banner_coupon_unlock", false);
        boolean isFullBAnnerFailed = prefs.getBoolean("failed_status", false);

        launchCount = launchPrefs.getLong("launch_count", 0);

        // Java's % keeps the sign, so launches 1 and 2 give -2 and -1 and fail the test, while
        // launch 0 gives 0. From launch 3 on, the remainder cycles 0, 1, 2: launches 3 and 4
        // qualify, 5 does not, and 6 and 7 do.
        long remainder2 = (launchCount - 3) % 3;

        if ((remainder2 == 0 || remainder2 == 1) && !hasPendingEmoney && isExamSelected && !TextUtils.isEmpty(examName)
                && !examName.equalsIgnoreCase("0") && !isFullBAnnerFailed && !finishOnBack) {

            // The four offers rotate through three flags. With none set, banner 2 shows and sets
            // "banner_coupon_unlock". That flag shows the coupon sheet, which sets
            // "banner_special_offer". That one shows the special offer, which sets
            // "fullBAnnerOneViewed". That flag shows banner 1, which clears all three and restarts
            // the cycle. Each offer appears 4000 ms after this call.
            if (isFullBAnnerOneViewed) {

                new Handler().postDelayed(() -> {
                    // Banner 1 writes its flags before showing, so the rotation moves on even if
                    // the banner is never looked at.
                    if (currentPopupType == null) {
                        currentPopupType = PopupType.INFINITY;
                        prefs.edit().putBoolean("fullBAnnerOneViewed", false).apply();
                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                        prefs.edit().putBoolean("banner_coupon_unlock", false).apply();

                        ((RelativeLayout) binding.layHomeContent.upgradeInfinity.upgradeInfinity).setVisibility(View.VISIBLE);
                        firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner_ad_visible", null);
                        ((RelativeLayout) binding.layHomeContent.upgradeInfinity.upgradeInfinity)
                                .setOnClickListener(new FullBannerClickListener(HomeActivity.this));
                        ((TextView) binding.layHomeContent.upgradeInfinity.tvMainText).setText(String.format(getString(StringResources.unlock_all_docs_vids_tests) + " %s", examName));

                         // The price and currency fall back to "99" and "₹" when they are not
                         // stored.
                         String mins_offer_new_str = prefs.getString("per_month_cost", "99");
                         String mins_offer_curr_str = prefs.getString("total_emoney_currency", "₹");

                        ((TextView) binding.layHomeContent.upgradeInfinity.tvSubText).setText(String.format(getString(StringResources.plans_starting) + " @%s%s/month", mins_offer_curr_str, mins_offer_new_str));

                        ((RelativeLayout) binding.layHomeContent.upgradeInfinity.rlInfinityBanner)
                                .setOnClickListener(new FullBannerButtonClickListener(HomeActivity.this));
                        ((TextView) binding.layHomeContent.upgradeInfinity.tvLater)
                                .setOnClickListener(new FullBannerTextClickListener(HomeActivity.this));
                    }

                }, 4000L);
            }

            else if (isFullBAnnerThirdViewed) {
                new Handler().postDelayed(() -> {
                    // The coupon sheet changes its flags only inside the isFinishing check, just
                    // before show, so a sheet that was not shown is offered again next time.
                    if(HomeActivity.currentPopupType == null) {
                        View rootView = getLayoutInflater().inflate(LayoutIds.bottom_sheet_coupon_unlocked, null, false);
                        // Each required view is looked up in turn; the id of the first missing one is reported
                        int id;
                        missingView:
                        {
                            id = ViewIds.ivBGCoupon;
                            ImageView ivBGCoupon = (ImageView) com.facebook.internal.security.b.r(id, rootView);
                            if (ivBGCoupon == null) {
                                break missingView;
                            }
                            id = ViewIds.ivCouponTop;
                            ImageView ivCouponTop = (ImageView) com.facebook.internal.security.b.r(id, rootView);
                            if (ivCouponTop == null) {
                                break missingView;
                            }
                            id = ViewIds.tvApply;
                            TextView tvApply = (TextView) com.facebook.internal.security.b.r(id, rootView);
                            if (tvApply == null) {
                                break missingView;
                            }
                            id = ViewIds.tvCouponCode;
                            TextView tvCouponCode = (TextView) com.facebook.internal.security.b.r(id, rootView);
                            if (tvCouponCode == null) {
                                break missingView;
                            }
                            id = ViewIds.tvCouponUnlocked;
                            if ((TextView) com.facebook.internal.security.b.r(id, rootView) == null) {
                                break missingView;
                            }
                            id = ViewIds.tvDiscount;
                            TextView tvDiscount = (TextView) com.facebook.internal.security.b.r(id, rootView);
                            if (tvDiscount == null) {
                                break missingView;
                            }
                            id = ViewIds.tvUpgradeNow;
                            TextView tvUpgradeNow = (TextView) com.facebook.internal.security.b.r(id, rootView);
                            if (tvUpgradeNow == null) {
                                break missingView;
                            }

                            ConstraintLayout layout = (ConstraintLayout) rootView;
                            BottomSheetCouponUnlockedBinding couponBinding = new BottomSheetCouponUnlockedBinding(layout,
                                    ivBGCoupon, ivCouponTop, tvApply, tvCouponCode, tvDiscount, tvUpgradeNow);
                            BottomSheetDialog bottomSheetDialogCoupon = new BottomSheetDialog(HomeActivity.this);
                            bottomSheetDialogCoupon.setContentView(layout);
                            bottomSheetDialogCoupon.setCancelable(true);

                            // An empty stored coupon falls back to a fixed default code.
                            if (!prefs.getString("COUPON_DATA", "").isEmpty()) {
                                tvCouponCode.setText(prefs.getString("COUPON_DATA", ""));
                            } else {
                                tvCouponCode.setText("WELCOME200");
                            }
                            tvApply.setOnClickListener(new CouponApplyClickListener(HomeActivity.this, couponBinding, bottomSheetDialogCoupon));

                            tvUpgradeNow.setOnClickListener(new CouponUpgradeClickListener(couponBinding));
                            try {
                                if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                                    HomeActivity.currentPopupType = PopupType.INFINITY;
                                    prefs.edit().putBoolean("fullBAnnerOneViewed", false).apply();
                                    prefs.edit().putBoolean("banner_special_offer", true).apply();
                                    prefs.edit().putBoolean("banner_coupon_unlock", false).apply();
                                    bottomSheetDialogCoupon.show();
                                }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            return;
                        }
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(id)));
                    }

                }, 4000);
            }
            else if (isFullBAnnerTwoViewed) {
                new Handler().postDelayed(() -> {
                    String offer_new_str = prefs.getString("showingprice", "");
                    String newPrice = prefs.getString("priceAfterEmoneyApply", "");
                    // Both prices must be stored. Otherwise no sheet appears and the flags still
                    // move on to banner 1, so the rotation does not stop at this step.
                    if (!TextUtils.isEmpty(offer_new_str) && !TextUtils.isEmpty(newPrice))
                    {
                        if(HomeActivity.currentPopupType == null) {
                            View rootView = getLayoutInflater().inflate(LayoutIds.bottom_sheet_specialoffers, null, false);
                            // Each required view is looked up in turn; the id of the first missing one is reported
                            int id;
                            missingView:
                            {
                                id = ViewIds.ivSpecialOffer;
                                if ((ImageView) com.facebook.internal.security.b.r(id, rootView) == null) {
                                    break missingView;
                                }
                                id = ViewIds.ivSpecialOfferUnlockBlock;
                                if ((ImageView) com.facebook.internal.security.b.r(id, rootView) == null) {
                                    break missingView;
                                }
                                id = ViewIds.tvClaimOffer;
                                TextView tvClaimOffer = (TextView) com.facebook.internal.security.b.r(id, rootView);
                                if (tvClaimOffer == null) {
                                    break missingView;
                                }
                                id = ViewIds.tvFinalPrice;
                                TextView tvFinalPrice = (TextView) com.facebook.internal.security.b.r(id, rootView);
                                if (tvFinalPrice == null) {
                                    break missingView;
                                }
                                id = ViewIds.tvPriceSlashed;
                                if ((TextView) com.facebook.internal.security.b.r(id, rootView) == null) {
                                    break missingView;
                                }
                                id = ViewIds.tvStrikePrice;
                                TextView tvStrikePrice = (TextView) com.facebook.internal.security.b.r(id, rootView);
                                if (tvStrikePrice == null) {
                                    break missingView;
                                }
                                id = ViewIds.tvUnlockCourse;
                                TextView tvUnlockCourse = (TextView) com.facebook.internal.security.b.r(id, rootView);
                                if (tvUnlockCourse == null) {
                                    break missingView;
                                }
                                id = ViewIds.tvlimitedTimeOffer;
                                if ((TextView) com.facebook.internal.security.b.r(id, rootView) == null) {
                                    break missingView;
                                }

                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HomeActivity.this);
                                bottomSheetDialog.setContentView(layout);
                                bottomSheetDialog.setCancelable(true);
                                String includedCourses = prefs.getString(catId + "includedCoursesSize","");

                                // Exam names longer than 8 characters get a line break after "of"
                                // in the headline.
                                if (examName.length() > 8) {
                                    tvUnlockCourse.setText(String.format("Unlock %s+ courses of\n %s at", includedCourses, examName));
                                } else {
                                    tvUnlockCourse.setText(String.format("Unlock %s+ courses of %s at", includedCourses, examName));
                                }
                                tvStrikePrice.setText(prefs.getString("showingprice", ""));
                                tvFinalPrice.setText(prefs.getString("priceAfterEmoneyApply", ""));
                                // OR-ing STRIKE_THRU_TEXT_FLAG keeps the paint flags already set,
                                // such as anti-aliasing.
                                tvStrikePrice.setPaintFlags(tvStrikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // Apply strike-through

                                tvClaimOffer.setOnClickListener(new SpecialOfferClaimClickListener(HomeActivity.this, bottomSheetDialog));

                                try {
                                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                                        HomeActivity.currentPopupType = PopupType.INFINITY;
                                        prefs.edit().putBoolean("fullBAnnerOneViewed", true).apply();
                                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                                        prefs.edit().putBoolean("banner_coupon_unlock", false).apply();
                                        bottomSheetDialog.show();
                                    }
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(rootView.getResources().getResourceName(id)));
                        }
                    }
                    else {
                        prefs.edit().putBoolean("fullBAnnerOneViewed", true).apply();
                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                        prefs.edit().putBoolean("banner_coupon_unlock", false).apply();
                    }
                }, 4000);
            }
            else {


                new Handler().postDelayed(() -> {
                    // Banner 2 is the cycle's starting point. Like banner 1, it writes its flags
                    // before showing.
                    if(HomeActivity.currentPopupType == null) {
                        HomeActivity.currentPopupType = PopupType.INFINITY;
                        prefs.edit().putBoolean("fullBAnnerOneViewed", false).apply();
                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                        prefs.edit().putBoolean("banner_coupon_unlock", true).apply();

                        ((ScrollView) binding.layHomeContent.upgradeInfinity2.upgradeInfinity2).setVisibility(View.VISIBLE);
                        firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner2_ad_visibl", null);
                        ((ScrollView) binding.layHomeContent.upgradeInfinity2.upgradeInfinity2)
                                .setOnClickListener(new SecondBannerClickListener(HomeActivity.this));
                        ((TextView) binding.layHomeContent.upgradeInfinity2.tvMainText).setText(String.format(getString(StringResources.learn_practice_test) + " %s", examName));
                        ((TextView) binding.layHomeContent.upgradeInfinity2.tvSubText).setText(String.format(getString(StringResources.docs4000_videos) + " %s " + getString(StringResources.exam_prep_one_place), examName));

                        ((RelativeLayout) binding.layHomeContent.upgradeInfinity2.rlInfinityBanner)
                                .setOnClickListener(new SecondBannerButtonClickListener(HomeActivity.this));
                        binding.layHomeContent.upgradeInfinity2.tvLater
                                .setOnClickListener(new SecondBannerTextClickListener(HomeActivity.this));
                    }
                }, 4000L);
            }

        }
        else if (launchCount % 9 == 0 && !hasPendingEmoney && isExamSelected && !TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {

            // Every multiple of 9, including 0, also gives a remainder of 0 above. This branch
            // therefore runs only when the first branch failed on "failed_status" or finishOnBack
            // while the conditions shared with it hold.
            String updatedBannerTitle = shortenCourseName(examName);


            // The top banner slides in after 1500 ms, and a 50 ms vibration follows at 2500 ms,
            // only when VIBRATE is granted. Unlike the full-screen offers, this banner neither
            // checks nor sets currentPopupType.
            new android.os.Handler().postDelayed(() -> {
                binding.layHomeContent.infinity2.tvAdMainText2.setText(getString(StringResources.all_you_need).replace("Category", updatedBannerTitle));
                binding.layHomeContent.infinity2.getRoot().setVisibility(View.VISIBLE);
                binding.layHomeContent.infinity2.getRoot().startAnimation(AnimationUtils.loadAnimation(HomeActivity.this, AnimResources.anim_slide_up));
                firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_visible", null);
            }, 1500);

            new android.os.Handler().postDelayed(() -> {
                // Check if the VIBRATE permission is granted
                if (checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                    // The VIBRATE permission is granted, vibrate the device
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(50); // Vibrate for 50ms
                    }
                }
            }, 2500);


            // startOfferTimer runs now, but it counts down only when the bottom banner is already
            // visible.
            startOfferTimer();


        }
        else if (launchCount % 6 == 0 && !hasPendingEmoney && binding.layHomeContent.infinity3.getRoot().getVisibility() == View.GONE && launchCount % 20 != 0) {

            // Multiples of 6 also pass the first branch's remainder test, so the bottom banner
            // appears only when that branch and the multiple-of-9 branch were both ruled out, the
            // banner is hidden, and the count is not a multiple of 20. Example: launch 12 with no
            // exam selected. The view event is logged now, 1500 ms before the banner appears.
            new android.os.Handler().postDelayed(() -> {

                binding.layHomeContent.infinity3.getRoot().setVisibility(View.VISIBLE);
                binding.layHomeContent.infinity3.getRoot().startAnimation(AnimationUtils.loadAnimation(HomeActivity.this, AnimResources.anim_slide_up));

            }, 1500);

            firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_visibl", null);

        }

    }

    /**
     * Shows a level-up dialog at most twice per calendar day, and only while the full-screen
     * banner 1 is hidden. It formats the new level, the jump and the level title, applies the
     * daily limit kept in userPrefs, and dismisses the dialog after 3 seconds.
     */
    public final void showLevelUpPopup(int newLevel, int previousLevel) {
        // Inflate custom layout
        View popupView = LayoutInflater.from(this).inflate(LayoutIds.dialog_level_upgraded, null);

        TextView tvNewLevel = popupView.findViewById(ViewIds.tvNewLevel);
        TextView tvCongrats = popupView.findViewById(ViewIds.tvCongrats);

        TextView tvContinue = popupView.findViewById(ViewIds.tvContinueLevel);
        TextView tvLevel = popupView.findViewById(ViewIds.tvLevel);



        DecimalFormat df = new DecimalFormat("#.#");
        df.setDecimalSeparatorAlwaysShown(false); // To avoid showing ".0" for whole numbers

        // Levels from 1000 to 999,998 show as thousands with at most one decimal: 1500 shows as
        // "1.5K" and 2000 as "2K". Above 999,999 they show as millions, so 1,500,000 shows as
        // "1.5M". Exactly 999,999 matches neither range and is printed in full.
        if (newLevel > 999 && newLevel<999999 ) {
            // Show suffix K for levels above 999
            tvNewLevel.setText(df.format(newLevel / 1000.0) + "K");
        }
        else if(newLevel>999999)
            tvNewLevel.setText(df.format(newLevel / 1000000.0) + "M");

        else {
            // Otherwise show the level as it is
            tvNewLevel.setText(String.valueOf(newLevel));
        }


        // Example: going from 3 to 4 gives a jump of 1 and the singular label; going from 3 to 6
        // gives the plural one.
        int raisedLevel = newLevel - previousLevel;


        if(raisedLevel == 1)
            tvCongrats.setText(getString(StringResources.you_jumped_by)+" "+raisedLevel+" "+getString(StringResources.level_s));
        else
            tvCongrats.setText(getString(StringResources.you_jumped_by)+" "+raisedLevel+" "+getString(StringResources.levels));


        tvLevel.setText(getString(StringResources.level_c)+" "+newLevel);


        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(popupView)
                .setCancelable(true)
                .create();


        tvContinue.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("Act_level_popup_continue", null);

            dialog.dismiss();


        });

        // The count's date is compared in "MM/dd/yyyy" with Locale.US, so both dates parse to
        // midnight. A missing date defaults to today, which gives a difference of 0.
        int levelPopUpCount = userPrefs.getInt("level_popup_count", 0);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String currentTime = format.format(calendar.getTime());

        String savedDateString = userPrefs.getString("level_popup_date", currentTime);
        try {
            Date dateBefore = format.parse(savedDateString);
            Date dateAfter = format.parse(currentTime);
            long difference = dateAfter.getTime() - dateBefore.getTime();
            boolean show =  false;
            // A difference under one day covers the same day and also a stored date in the future;
            // there the popup shows while fewer than two have been shown. A day or more resets the
            // count to 0 and the date to today, and allows the popup. Example: the third level-up
            // on one day is not shown.
            if (difference < 24 * 60 * 60 * 1000) {
                if (difference == 0) {
                    // Here the stored date already equals today. commit()
                    // writes it before continuing.
                    userPrefs.edit().putString("level_popup_date", currentTime).commit();
                }
                if(levelPopUpCount < 2)
                    show = true;
            }else{
                levelPopUpCount = 0;
                userPrefs.edit().putString("level_popup_date", currentTime).putInt("level_popup_count", 0).commit();
                show = true;
            }

            // The count grows only when the dialog is actually shown. Setting LEVEL_UP blocks the
            // other popups that check currentPopupType.
            if (!isFinishing() && !isDestroyed() && show && ((RelativeLayout) binding.layHomeContent.upgradeInfinity.upgradeInfinity).getVisibility() == View.GONE) {
                firebaseAnalytics.logEvent("Act_level_popup_view",null);
                HomeActivity.currentPopupType = PopupType.LEVEL_UP;
                dialog.show();
                userPrefs.edit().putInt("level_popup_count", levelPopUpCount+1).apply();
            }
            // The dismissal is scheduled whether or not the dialog was shown; the isShowing check
            // makes it do nothing when the dialog is not showing.
            new Handler().postDelayed(() -> {
                if (!HomeActivity.this.isFinishing() && !HomeActivity.this.isDestroyed() && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, 3000); // 3 seconds
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates a new full-screen translucent dialog on every call, with a spinning wheel and a 0.6
     * dim behind it. Neither the back button nor an outside tap can close it; dismissDialog closes
     * the latest one. Nothing is shown while the activity is finishing.
     */
    public final void showProgressDialog() {
        progressDialog = new Dialog(HomeActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(LayoutIds.dialog_progress);
        TextView tvMsg = progressDialog.findViewById(ViewIds.tvProgress);
        TextView progress = progressDialog.findViewById(ViewIds.progress);
        tvMsg.setText(StringResources.loading_);
        progress.setText("");
        ProgressWheel progressWheel = (ProgressWheel) progressDialog.findViewById(ViewIds.progress_wheel);
        progressWheel.spin();

        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.6f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if(!isFinishing())
            progressDialog.show();
    }

    public TextView textView;
    // payment
    public String failedCommaSeperatedIds;
    public Long lastClickTime = 0L;

    /**
     * Offers either to switch to the companion app, which clicks the drawer's switch row, or, when
     * isForDownloadApp is true, to open its store page. onCreate calls it on launch 8 and every
     * sixth launch after (14, 20 and so on) when no popup has claimed the screen. currentPopupType
     * is set only once the sheet actually shows. A missing required view throws with that view's
     * id.
     */
    public final void showAlreadyInstalledDialog(boolean isForDownloadApp) {
        View sheetView = getLayoutInflater().inflate(LayoutIds.dialog_valmerix_already_installed, null, false);

        int id = ViewIds.tvCancel;
        TextView tvCancel = (TextView) com.facebook.internal.security.b.r(id, sheetView);
        if (tvCancel != null) {
            id = ViewIds.tvDescription;
            TextView tvDescription = (TextView) com.facebook.internal.security.b.r(id, sheetView);
            if (tvDescription != null) {
                id = ViewIds.tvSwitchApp;
                TextView tvSwitchApp = (TextView) com.facebook.internal.security.b.r(id, sheetView);
                if (tvSwitchApp != null) {
                    id = ViewIds.tvTitle;
                    TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, sheetView);
                    if (tvTitle != null) {
                        LinearLayout linearLayout = (LinearLayout) sheetView;

                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

                        bottomSheetDialog.setContentView(linearLayout);
                        bottomSheetDialog.setCancelable(true);

                        tvSwitchApp.setOnClickListener(view -> {
                            // A failure to open the store page is ignored, and the sheet closes
                            // either way.
                            if (isForDownloadApp) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.learnapp"));
                                    startActivity(intent);
                                } catch (Exception ignored) {
                                }
                            } else {
                                binding.navDrawer.tvSwitchToValmerix.performClick();
                            }

                            bottomSheetDialog.dismiss();
                        });

                        tvCancel.setOnClickListener(new DismissDialogClickListener(bottomSheetDialog));

                        // Download mode swaps in its own title, button and description texts;
                        // switch mode keeps the layout's texts.
                        if (isForDownloadApp) {
                            tvTitle.setText(getString(StringResources.download_the_main_app));
                            tvSwitchApp.setText(getString(StringResources.download));
                            tvDescription.setText(getString(StringResources.unlock_download_app));
                        }
                        try {
                            if (!isDestroyed() && !isFinishing()) {
                                bottomSheetDialog.show();
                                currentPopupType = PopupType.SWITCH_OR_DOWNLOAD_APP;
                            }
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                }
            }
        }
        String contentResourceName = sheetView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(contentResourceName));
    }

    /**
     * Claims currentPopupType before anything else, so the claim holds even if the sheet is never
     * shown. The sheet cannot be cancelled. "Not now" logs its event, closes the sheet and reports
     * notifications as disabled to the server. "Turn on" stores 2 in "NOTIF_PERMISSION_COUNT",
     * opens the app's notification settings on API 26 and above, and reports notifications as
     * enabled before the user has chosen anything there.
     */
    public final void showNotificationPermissionDialog(String title, String message) {
        currentPopupType = PopupType.NOTIFICATION_PERMISSION_USER;
        firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_view", null);
        DialogNotificationPermissionBinding notificationPermissionBinding = DialogNotificationPermissionBinding.inflate(getLayoutInflater());
        ((MaterialTextView) notificationPermissionBinding.tvTitle).setText(title);
        ((MaterialTextView) notificationPermissionBinding.tvMessage).setText(message);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, StyleResources.AppBottomSheetDialogTheme2);
        bottomSheetDialog.setContentView(notificationPermissionBinding.getRoot());
        bottomSheetDialog.setCancelable(false);

        notificationPermissionBinding.tvNotNow.setOnClickListener(v -> {
            if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_no_click", null);
                androidx.activity.o.i(prefs, "NOTIF_PERMISSION_DECLINED", true);
                bottomSheetDialog.dismiss();
            }
            // syncNotificationPermission runs even when the activity is finishing and the sheet
            // was not dismissed.
            syncNotificationPermission(true);
        });

        // The turn-on steps run inside a try. If the settings screen cannot be opened, the
        // exception is printed and the remaining steps, including the server update, are skipped.
        View.OnClickListener yesClickListener = v -> {
            try {
                prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 2).apply();
                firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_yes_click", null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                        bottomSheetDialog.dismiss();
                    }
                } else {
                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                        bottomSheetDialog.dismiss();
                    }
                }
                syncNotificationPermission(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        notificationPermissionBinding.tvTurnOn.setOnClickListener(yesClickListener);
        if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
            bottomSheetDialog.show();
        }
    }


    /**
     * Reloads the last failed payment from the "failed_*" preferences into the fields that
     * trackPurchaseEvent and the callbacks below read, counts this showing and claims
     * currentPopupType. It then builds the retry fragment with a callback that shows the card form
     * and sends gateway results on to completePayment. Offline it returns before loading anything.
     */
    public final void showPaymentFailurePopup() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) {
            return;
        }

        prefs.getInt("failed_default_payment_gateway_phonepe", -1);
        prefs.getInt("failed_default_payment_gateway_gpay", -1);


        failedCommaSeperatedIds = prefs.getString("failed_courseid", "");
        prefs.getString("failed_catid", "");
        prefs.getString("failed_cat_name", "");
        failedPurchasedType = prefs.getInt("failed_purchased_type", -1);
        adText = prefs.getString("failed_currency_type", "");
        failedBundleEndDate = prefs.getString("failed_bundle_end_date", "");
        failedActualAmount = prefs.getString("failed_actual_amount", "");
        couponCode = prefs.getString("failed_invite_token", "");
        amountText = prefs.getString("failed_final_amount", "");

        prefs.getString("failed_gift_name", "");
        prefs.getString("failed_gift_email", "");
        prefs.getString("failed_gift_phone", "");


        deepLinkUrl = prefs.getString("failed_currency_symbol", "");

        // The counter is stored after each call but never above 4, which stays under onCreate's
        // limit of 5.
        failedPopupShownCount++;
        if (failedPopupShownCount > 3) {
            failedPopupShownCount = 4;
        }
        prefs.edit().putInt("failed_popup_shown_count", failedPopupShownCount).apply();



        firebaseAnalytics.logEvent("Learn_FailPop_View", null);

        // A missing "failed_payment_ip" counts as true and is passed to the fragment as
        // "isIndianIP".
        boolean isIndianIP = prefs.getBoolean("failed_payment_ip", true);

        currentPopupType = PopupType.PAYMENT_FAILURE;


        // The use-case object is rebuilt on each showing and kept in payUtilUseCases, which
        // onActivityResult uses for request codes it does not handle itself.
        payUtilUseCases = new PayUtilUseCases(homeActivity, subscriptionViewModel, HomeActivity.this);

        final PaymentFailureDialogFragment paymentFailureDialogFragment = new PaymentFailureDialogFragment(payUtilUseCases, this, binding.layHomeContent.placeholder.getRoot(), new PaymentFragmentCallback() {
            // Stores the checkout object and ids, shows the card form and fills the membership and
            // discount lines from the failed-payment fields. gatewayName, amount and hash go only
            // to the buy button's listener.
            @Override
            public void onPaymentFormRequested(Razorpay razorpay, String gatewayName, String key, String hash, String amount, String transactionId, String appVersion) {
                HomeActivity.this.razorpay = razorpay;
                HomeActivity.this.transactionId = transactionId;
                HomeActivity.this.appVersion = appVersion;
                binding.layHomeContent.llCardRazorPay.paymentRoot.setVisibility(View.VISIBLE);

                LoadingDialog.dismiss();


                binding.layHomeContent.llCardRazorPay.tvMembership.setText(String.format(getString(StringResources.membership) + " %s", failedBundleEndDate));


                // For plans other than type 1, the discount line shows the saving and its
                // percentage of the full price. Example: a full price of 999 and a final price of
                // 799 give 200 saved and 200 / 999 × 100 = 20.02, shown after the currency symbol
                // as "200 (20.02%)". Amounts that do not parse are printed and leave the line as
                // it was.
                if (failedPurchasedType != 1) {
                    try {

                        Log.e("actualAmountSubcourse33", Double.parseDouble(failedActualAmount) + "");
                        String mrp = String.format("%s%s", deepLinkUrl, decimalFormat.format(Double.parseDouble(failedActualAmount)));

                        int endIndex = (mrp != null) ? mrp.length() : 0; // Check for null before getting length
                        SpannableStringBuilder spannable = new SpannableStringBuilder(mrp);
                        spannable.setSpan(new StrikethroughSpan(), 0, endIndex, 0);
                        double save = (Double.parseDouble(failedActualAmount) - Double.parseDouble(amountText));
                        double percentage = ((Double.parseDouble(failedActualAmount) - Double.parseDouble(amountText)) / Double.parseDouble(failedActualAmount)) * 100;
                        binding.layHomeContent.llCardRazorPay.tvDiscount.setText(String.format("%s%s", deepLinkUrl, decimalFormat.format(save) + " (" + String.format("%s%%", decimalFormat.format(percentage)) + ")"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // For type 1, a full price of "0" hides the discount. Otherwise only the
                    // percentage shows, and an exact 0% hides it as well. These parses are not
                    // inside a try, so both amounts must be numeric here.
                    if (failedActualAmount.equalsIgnoreCase("0")) {
                        binding.layHomeContent.llCardRazorPay.tvDiscount.setText("0%");
                        binding.layHomeContent.llCardRazorPay.tvDiscount.setVisibility(View.GONE);
                        binding.layHomeContent.llCardRazorPay.tvDiscountLabel.setVisibility(View.GONE);
                    } else {
                        String mrp = String.format("%s%s", deepLinkUrl, decimalFormat.format(Double.parseDouble(failedActualAmount)));

                        int endIndex = (mrp != null) ? mrp.length() : 0; // Check for null before getting length
                        SpannableStringBuilder spannable = new SpannableStringBuilder(mrp);
                        spannable.setSpan(new StrikethroughSpan(), 0, endIndex, 0);
                        double perc = ((Double.parseDouble(failedActualAmount) - Double.parseDouble(amountText)) / Double.parseDouble(failedActualAmount)) * 100;

                        if (perc != 0.0) {
                            binding.layHomeContent.llCardRazorPay.tvDiscount.setText(String.format("%s%%", decimalFormat.format(perc)));
                        } else {
                            binding.layHomeContent.llCardRazorPay.tvDiscount.setVisibility(View.GONE);
                            binding.layHomeContent.llCardRazorPay.tvDiscountLabel.setVisibility(View.GONE);
                        }
                    }


                }

                if (amountText.equalsIgnoreCase("0")) {
                    try {

                        binding.layHomeContent.llCardRazorPay.tvFinalAmount.setText(String.format("%s%s", deepLinkUrl, decimalFormat.format(Double.parseDouble(amountText))));
                    } catch (Exception e) {
                        binding.layHomeContent.llCardRazorPay.tvFinalAmount.setText(String.format("%s%s", deepLinkUrl, amountText));
                    }
                }

                CardRazorPayBinding paymentLayout = binding.layHomeContent.llCardRazorPay;
                TextInputEditText editTextCity = paymentLayout.etCity;

                // The address fields are emptied each time the form opens, so details from an
                // earlier attempt are not kept.
                paymentLayout.etPinCode.getText().clear();
                binding.layHomeContent.llCardRazorPay.etState.getText().clear();
                editTextCity.getText().clear();
                binding.layHomeContent.llCardRazorPay.etAddress.getText().clear();

                binding.layHomeContent.llCardRazorPay.etState.setOnKeyListener(null);
                binding.layHomeContent.llCardRazorPay.etState.setOnFocusChangeListener(new PaymentStateFocusListener(HomeActivity.this));
                binding.layHomeContent.llCardRazorPay.etState.setOnClickListener(new PaymentStateClickListener(HomeActivity.this));

                PaymentUtil paymentUtil = new PaymentUtil(HomeActivity.this);
                editTextCity.addTextChangedListener(new PaymentCityWatcher(HomeActivity.this, paymentUtil, editTextCity));
                binding.layHomeContent.llCardRazorPay.btnBuyNow.setOnClickListener(new PaymentBuyNowClickListener(HomeActivity.this, gatewayName, amount, hash));
            }

            // Only stores the checkout object and ids; completion arrives later through
            // onPaymentSuccess or onPaymentError.
            @Override
            public void onRazorpayReady(Razorpay razorpay, String baseUrl, String payId, String transactionId, String appVersion) {
                HomeActivity.this.razorpay = razorpay;
                HomeActivity.this.transactionId = transactionId;
                HomeActivity.this.appVersion = appVersion;
            }

            // The intent is launched with request code 777, which onActivityResult routes to
            // onPaymentResultOk, and only when the package checked below is installed.
            // getPackageInfo throws NameNotFoundException when it is not, and then nothing is
            // launched.
            @Override
            public void onPhonePeIntentReady(Intent intent, String transactionId) {
                HomeActivity.this.transactionId = transactionId;
                try {
                    LoadingDialog.dismiss();
                    PackageManager packageManager = HomeActivity.this.getPackageManager();
                    boolean isAppInstalled;

                    try {
                        packageManager.getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES);
                        isAppInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        isAppInstalled = false;
                    }

                    if (isAppInstalled) {
                        HomeActivity.this.startActivityForResult(intent, 777);
                    }
                } catch (Exception e) {
                }
            }


            // isOpened true covers the screen with the placeholder and LoadingDialog and hides the
            // card form. False hides both views and dismisses the loader.
            @Override
            public void onPaymentLoading(final String transactionIdd, String appVersion1, boolean isOpened) {
                HomeActivity.this.transactionId = transactionIdd;
                HomeActivity.this.appVersion = appVersion1;
                if (isOpened) {
                    try {
                        binding.layHomeContent.placeholder.getRoot().setVisibility(View.VISIBLE);
                        LoadingDialog.show(HomeActivity.this);
                        binding.layHomeContent.llCardRazorPay.paymentRoot.setVisibility(View.GONE);
                    } catch (Exception e) {
                        binding.layHomeContent.llCardRazorPay.paymentRoot.setVisibility(View.GONE);
                        binding.layHomeContent.placeholder.getRoot().setVisibility(View.GONE);
                        Log.e("com.example", "Exception: ", e);
                    }

                } else {

                    binding.layHomeContent.llCardRazorPay.paymentRoot.setVisibility(View.GONE);
                    binding.layHomeContent.placeholder.getRoot().setVisibility(View.GONE);

                    if (!isFinishing() && !isDestroyed()) {
                        if (LoadingDialog.isShowing()) {
                            LoadingDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onTransactionStarted(final String transactionIdd) {
                HomeActivity.this.transactionId = transactionIdd;
            }


            // Razorpay
            @Override
            public void onPaymentError(int i, String s) {
                // Ignored unless a checkout object was stored. With a known transactionId it still
                // asks the server to complete the payment, sending an empty payment id and letting
                // the server decide the outcome. appVersion is the value that goes out as orderId.
                if (razorpay != null) {
                    binding.layHomeContent.placeholder.getRoot().setVisibility(View.GONE);

                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            if (LoadingDialog.isShowing()) {
                                LoadingDialog.dismiss();
                            }
                        }

                        if (TextUtils.isEmpty(transactionId)) {

                        } else {
                            completePayment("", appVersion);
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }

            // Completes with the gateway's payment id after hiding the loaders; appVersion again
            // goes out as orderId.
            @Override
            public void onPaymentSuccess(String razorpayPaymentId) {
                binding.layHomeContent.placeholder.getRoot().setVisibility(View.GONE);
                if (!isFinishing() && !isDestroyed()) {
                    if (LoadingDialog.isShowing()) {
                        LoadingDialog.dismiss();
                    }
                }
                completePayment(razorpayPaymentId, appVersion);
            }

        });


        Bundle bundle = new Bundle();

        bundle.putBoolean("isIndianIP", isIndianIP);

        paymentFailureDialogFragment.setArguments(bundle);

        // The fragment is shown only when the failed payment's currency symbol equals the wallet
        // currency, which is "₹" by default. Example: a failed symbol of "$" with no stored wallet
        // currency shows nothing, although the counter and currentPopupType were already updated.
        if (!isFinishing() && !isDestroyed()) {

            String failedCurrencyType = prefs.getString("failed_currency_type", "");
            String currencyType = prefs.getString("total_emoney_currency", "₹");
            String failed_currency_symbol = prefs.getString("failed_currency_symbol", "");
            if (deepLinkUrl.equalsIgnoreCase(prefs.getString("total_emoney_currency", "₹"))) {
                paymentFailureDialogFragment.show(getSupportFragmentManager(), paymentFailureDialogFragment.getTag());
            }
        }
    }

    /**
     * Handles a failed or cancelled payment. An unverified user is first asked for a phone number,
     * through Truecaller when its SDK is usable and the number was not verified before, otherwise
     * through PhoneVerifyActivity. Every call then sets "failed_status" so the failure popup can
     * appear on later launches, saves the bundle, and logs eventName with the purchase bundles.
     * appEventsLogger must not be null.
     */
    public final void handlePhoneVerification(final String eventName) {
        final UserData userData = userCacheManager.getUserData();

        if (userData != null && !userData.isMobileVerified()) {

            final TruecallerSDK truecallerSDK = TruecallerSdkHolder.getInstance(homeActivity);
            if (truecallerSDK.isUsable() && !prefs.getBoolean("number_already_verified", false)) {
                firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                // The profile result returns through onActivityResult, which passes request code
                // 100 back to the SDK.
                truecallerSDK.getUserProfile(this);
            } else {
                // If Truecaller is not usable or the number is already verified
                Intent intent = new Intent(HomeActivity.this, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", false);
                intent.putExtra("header", "Please share your contact details so that we can get back to you");
                intent.putExtra("BundleTitle", bundleTitle != null ? bundleTitle : "");
                intent.putExtra("BundleIcon", "");
                startActivity(intent);
            }
        }

        prefs.edit().putBoolean("failed_status", true).apply();


        PaymentUtil paymentUtil = new PaymentUtil(HomeActivity.this);
        paymentUtil.saveBundleInfo(bundleId, bundleTitle);
        paymentUtil.logPaymentEvent(eventName, transactionId);
        appEventsLogger.logEvent(eventName, facebookBundle);
        firebaseAnalytics.logEvent(eventName, analyticsParams);
    }

    /**
     * Receives the chosen exam or class. A non-empty name is broadcast locally as
     * "firstTimeCategoryCourse" and saved as "catName". The title then shows the built course
     * title, or whatever courseTitle held before when the name is empty or "0".
     */
    @Override
    public final void onCategorySelected(String name) {
        binding.layHomeContent.tvTitle.setVisibility(View.VISIBLE);

        examName = name;
        if (!TextUtils.isEmpty(name)) {
            Intent intent = new Intent("firstTimeCategoryCourse");
            intent.putExtra("catName", examName);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            prefs.edit().putString("catName", examName).apply();

        }


        if (!TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {
            courseTitle = buildCourseTitle(examName);
        }

        binding.layHomeContent.tvTitle.setText(courseTitle);
        binding.layHomeContent.tvTitle.setEnabled(true);

        if (!TextUtils.isEmpty(examName)) {
            if (examName.contains("Class") || examName.contains("class")) {
                binding.navDrawer.tvJoinLeave.setText(StringResources.change_add_exam);

            } else {
                binding.navDrawer.tvJoinLeave.setText(StringResources.change_add_exam);
            }
        } else {
            binding.navDrawer.tvJoinLeave.setText(StringResources.change_add_exam);
        }
    }


    /**
     * Sends the purchase to Facebook and Firebase. amountText must be numeric, and adText must be
     * a valid ISO 4217 code once upper-cased, since Currency.getInstance throws
     * IllegalArgumentException otherwise. trackPurchaseEvent should run first to fill the bundles.
     */
    public final void logPurchase() {
        appEventsLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(amountText)), Currency.getInstance(adText.toUpperCase()), facebookBundle);
        firebaseAnalytics.logEvent("purchase", analyticsParams);
    }

    public static AppState appState;
    public String domain;
    /**
     * Shared by the store-info sheet and the two exit sheets in onBackPressed. Each assignment
     * replaces the last, and onDestroy dismisses whichever is current.
     */
    public BottomSheetDialog bottomSheetDialog;
    public int scrollPosition;
    public boolean dataLoaded;
    public boolean popupShown;
    public boolean adShown;
    public boolean timerRunning;

    /**
     * Wires the screen once onCreate has loaded preferences and the cached user. It sets the
     * drawer labels, the header, the pager, every toolbar and drawer click handler, referral
     * coupon handling and the local notification alarms. With no usable user it shows only an
     * error dialog, whose retry signs the user out, and returns before doing any of the rest.
     */
    public final void init() {
        HomeContentBinding homeContentBinding = binding.layHomeContent;
        adContainer = homeContentBinding.infinity2.getRoot();
        appBarLayout = homeContentBinding.homeAppBarLayout;
        titleView = homeContentBinding.tvTitle;
        ((TextView)binding.navDrawer.tvSwitchToValmerix).setVisibility(View.VISIBLE);
        // Exam names containing "Class" or "class" get the class wording for the change and report
        // rows; any other exam, or none, gets the exam wording.
        if(!TextUtils.isEmpty(examName)) {
            if(examName.contains("Class") || examName.contains("class")) {
                binding.navDrawer.tvJoinLeave.setText(StringResources.change_your_class);
                ((TextView)binding.navDrawer.testActivity).setText(StringResources.myreport_card);
            }
            else {
                binding.navDrawer.tvJoinLeave.setText(StringResources.change_your_exam);
                ((TextView)binding.navDrawer.testActivity).setText(StringResources.my_analysis);
            }
        }
        else {
            binding.navDrawer.tvJoinLeave.setText(StringResources.change_add_exam);
            ((TextView)binding.navDrawer.testActivity).setText(StringResources.my_analysis);
        }
        // A missing user, or an id of 0 or below, stops init here.
        if (userData == null || userData.getUserId() <= 0) {
            new CommonDialog(this).showDialog("Error", getString(StringResources.something_went_wrong), getString(StringResources.retry), false, new CommonDialog.OnOkListener() {
                @Override
                public final void onOk() {
                    // Signs the user out and clears all locally stored data before returning to the splash screen
                    try {
                        // checkStreak runs first because "streak_date" lives in settingsPrefs,
                        // which is cleared further down. A missing date falls back to today. A
                        // stored date that DateConstants.DATE_FORMAT cannot parse throws, and the
                        // catch below then skips every later step: nothing is cleared and the
                        // splash screen is not opened.
                        Date date = new Date(System.currentTimeMillis());
                        DateFormat streakFormat = DateConstants.DATE_FORMAT;
                        String today = streakFormat.format(date);
                        Date streakDate = streakFormat.parse(settingsPrefs.getString("streak_date", today));
                        CommonUtil.Companion.checkStreak(HomeActivity.this, streakDate);
                        // cancelAll removes notifications already on screen; scheduled alarms are
                        // cancelled separately by the helper calls that follow.
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            manager.cancelAll();
                        }
                        if (AccessToken.getCurrentAccessToken() != null) {
                            com.facebook.login.LoginManager.getInstance().logOut();
                        }
                        cancelProfileReminder();
                        CommonUtil.Companion.clearReminders(HomeActivity.this);
                        CommonUtil.Companion.clearNotificationAlarms(HomeActivity.this);
                        CommonUtil.Companion.clearOfflineData(HomeActivity.this);
                        // These clears use apply(), which writes in the background, but the
                        // in-memory values are gone at once, so the splash screen already reads
                        // empty data.
                        userCacheManager.clear();
                        settingsPrefs.edit().clear().apply();
                        getSharedPreferences("user_data", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("phonenumber", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("profile_alarm", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("personal_chat_alarm", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("user_level", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("weak_topic_test_caching", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("weak_topic_test_api_hit_date", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("is_new_testattempted", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("message_sent_pref", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("test_attempt_pref", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("question_view_pref", Context.MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("doc_video_view_pref", Context.MODE_PRIVATE).edit().clear().apply();
                        prefs.edit().remove("dynamic_test_count").apply();
                        prefs.edit().remove("infinity_time_long").apply();
                        prefs.edit().remove("infinity_tIMER_show").apply();
                        prefs.edit().putBoolean("new_account", false).apply();
                        prefs.edit().remove("failed_status").apply();
                        prefs.edit().remove("recommended_tests").apply();
                        prefs.edit().remove("infinity_back_pressed").apply();
                        prefs.edit().remove("skip_test_instructions").apply();
                        prefs.edit().remove("catId").apply();
                        prefs.edit().remove("dynamic_test_alert").apply();
                        prefs.edit().remove("catName").apply();
                        prefs.edit().remove("initial_course_notification").apply();
                        prefs.edit().remove("banner_data").apply();
                        prefs.edit().remove("total_emoney").apply();
                        prefs.edit().remove("progress_date").apply();
                        prefs.edit().remove("user_activation_read_doc").apply();
                        prefs.edit().remove("user_activation_attempt_test").apply();
                        prefs.edit().remove("user_activation_watch_video").apply();
                        prefs.edit().remove("user_activation_dynamic_test").apply();
                        prefs.edit().remove("user_activation_explore_course").apply();
                        prefs.edit().remove("USER_ACTIVATION_COMPLETE").apply();
                        prefs.edit().remove("pref_has_opened_edit_profile").apply();
                        prefs.edit().remove("one_tap_cancel_count").apply();
                        prefs.edit().remove("learningTime").apply();
                        prefs.edit().remove("CorrectAnswer").apply();
                        prefs.edit().remove("total_emoney_currency").apply();
                        prefs.edit().remove("user_currency_converter").apply();
                        prefs.edit().remove("IS_MOBILE_VERIFY").apply();
                        userPrefs.edit().clear().apply();
                        CommonUtil.Companion.clearAppCache(HomeActivity.this);
                        getContentResolver().delete(CourseContract.CourseEntry.CONTENT_URI, null, null);
                        getContentResolver().delete(ContentPageContract.DiscussOffline.CONTENT_URI, null, null);
                        getContentResolver().delete(ContentPageContract.QuestionsOffline.CONTENT_URI, null, null);
                        getContentResolver().delete(StreakContract.DailyStreakEntry.CONTENT_URI, null, null);
                        getContentResolver().delete(ActivityFeedContract.ActivityFeedOffline.CONTENT_URI, null, null);
                        getContentResolver().delete(ContentPageContract.ContentPageOffline.CONTENT_URI, null, null);
                        FirebaseMessaging.getInstance().deleteToken();
                        firebaseAnalytics.logEvent("Splash_Screen_View", null);
                        startActivity(new Intent(HomeActivity.this, SplashActivity.class).putExtra("logout", true));
                        finish();
                        WorkManager.getInstance(HomeActivity.this).cancelUniqueWork("save_device_data_15min");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }
        refreshHeader();

        if (CommonUtil.Companion.isLoggedIn(this)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addParam(userCacheManager.getToken(), "token");
            builder.addParam("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = new CommonParams(builder);
            RestClient.getNewApiInterface().getNotificationCount(commonParams.getMap())
                    .enqueue(new NotificationCountCallback(this, this, userCacheManager.getToken().concat(" YOUR_API_KEY")));
        }
        if(hasPartnerCourses) {
            loadTopClasses();
        }
        else if(prefs.getBoolean("partner_courses_available",false)) {
            setupViewPager();
            setupTabs();
        }
        else {
            setupViewPager();
            setupTabs();
        }
        DrawerLayout drawerLayout = binding.drawerLayout;
        DrawerLayout.SimpleDrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public final void onDrawerSlide(View drawerView, float slideOffset) {
                if(slideOffset == 1.0f) {
                    firebaseAnalytics.logEvent("SideBar_SideBar_Swipe", null);
                }
            }
        };
        drawerLayout.addDrawerListener(drawerListener);
        binding.layHomeContent.ivNavButton.setVisibility(View.VISIBLE);
        binding.layHomeContent.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firebaseAnalytics.logEvent("SideBar_Button_Click", null);
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        binding.layHomeContent.ivNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firebaseAnalytics.logEvent("SideBar_Button_Click", null);
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        binding.layHomeContent.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String screen_name;
                switch (binding.layHomeContent.pager.getCurrentItem()) {
                    case 0:
                        screen_name = "Learn Tab";
                        break;
                    case 1:
                        screen_name = "Discuss Tab";
                        break;
                    case 2:
                        screen_name = "My Profile Tab";
                        break;
                    default:
                        screen_name = "";
                }
                Bundle bundle = new Bundle();
                bundle.putString("Screen_Name", screen_name);
                Bundle extras = new Bundle();
                extras.putBoolean("default_selection", false);
                extras.putBoolean("show_all_courses", true);
                extras.putBoolean("show_category_courses", true);
                firebaseAnalytics.logEvent("Search_Icon_Click", bundle);
                startActivity(new Intent(HomeActivity.this, SearchActivity.class)
                        .putExtras(extras)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));

            }
        });
        binding.layHomeContent.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firebaseAnalytics.logEvent("Store_infoBtn_click", null);
                InfinityFaqBinding infinityFaqBinding = InfinityFaqBinding.inflate(getLayoutInflater());
                infinityFaqBinding.titleText.setText("Welcome to ValmeRix Store!");
                bottomSheetDialog = new BottomSheetDialog(HomeActivity.this);
                bottomSheetDialog.setContentView(infinityFaqBinding.root);
                bottomSheetDialog.setCancelable(true);
                StoreInfoClickListener clickListener = new StoreInfoClickListener(HomeActivity.this);
                infinityFaqBinding.actionButton.setOnClickListener(clickListener);
                firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
                try {
                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                        firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
                        bottomSheetDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        binding.layHomeContent.rlNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {

                    if (binding.layHomeContent.pager.getCurrentItem() == 0) {
                        firebaseAnalytics.logEvent("LearnScr_notification_icon_click", null);
                    }
                    else if (binding.layHomeContent.pager.getCurrentItem() == 1) {
                        firebaseAnalytics.logEvent("MyProfileScr_notif_icon_click", null);
                    }
                    else if(binding.layHomeContent.pager.getCurrentItem() == 2) {
                        firebaseAnalytics.logEvent("Store_notifBtn_click", null);
                    }
                    else if(binding.layHomeContent.pager.getCurrentItem() == 3) {
                        firebaseAnalytics.logEvent("More_Notif_click", null);
                    }
                    else {
                        firebaseAnalytics.logEvent("Discuss_Notification_Click", null);
                    }
                    Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
                    startActivity(intent);
                    binding.layHomeContent.tvNotificationCount.setVisibility(View.GONE);
                }
            }
        });
        binding.layHomeContent.lrEmony.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    firebaseAnalytics.logEvent("MyProfile_top_emoney_click", null);
                    CommonUtil.Companion.setPurchaseSource(homeActivity, "Toolbar Total EMoney");
                    Log.d("TAG", "onClick: " + catId + examName);
                    catId = prefs.getString("catId", "");
                    examName = prefs.getString("catName", "");
                    Bundle extras = new Bundle();
                    extras.putString("courseId", "0");
                    extras.putString("source", "User Timeline");
                    extras.putString("ad_text", "toolbar emony");
                    extras.putBoolean("apply_emoney", true);
                    Intent intent = new Intent(homeActivity, PaymentBaseActivity.class);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            }
        });
        binding.layHomeContent.ivDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, DiscussActivity.class));
            }
        });

        if (isDeviceCheckEnabled) {
            binding.navDrawer.llUpgradeToInfinityGolden.setVisibility(View.GONE);
            binding.navDrawer.llUpgradeToInfinityBlack.setVisibility(View.GONE);

        } else {
            binding.navDrawer.llUpgradeToInfinityGolden.setVisibility(View.VISIBLE);
            binding.navDrawer.llUpgradeToInfinityBlack.setVisibility(View.GONE);
        }

        binding.navDrawer.tvUpgradeToInfinity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    String total_emoney = prefs.getString("total_emoney", "");
                    String catId = prefs.getString("catId", "0");
                    String catName = prefs.getString("catName", "0");
                    boolean hasAccess = CommonUtil.Companion.hasPlanAccess(userCacheManager, catId);
                    if (isDeviceCheckEnabled) {
                        courseName = "sb_infinity_member";
                    }
                    if ((isDeviceCheckEnabled || hasInfinity) && hasAccess) {
                        startActivity(new Intent(HomeActivity.this, MyPurchasesActivityK.class));
                    } else {
                        courseName = "sb_Upgrade";
                        if (!TextUtils.isEmpty(total_emoney) && !total_emoney.equalsIgnoreCase("0")) {
                            CommonUtil.Companion.setPurchaseSource(HomeActivity.this, "Sidebar Total EMoney");
                            Bundle extra = new Bundle();
                            extra.putString("courseId", "0");
                            extra.putInt("bundleId", Integer.parseInt(prefs.getString("bundleId_primary_cat", "0")));
                            extra.putString("source", "ValmeRix Money SideBar");
                            String adText = ((TextView)binding.navDrawer.tvWalletAmount).getText().toString();
                            extra.putString("ad_text", adText);
                            extra.putBoolean("apply_emoney", true);
                            Intent in = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                            in.putExtras(extra);
                            startActivity(in);
                        } else {
                            CommonUtil.Companion.setPurchaseSource(HomeActivity.this, "Sidebar Total EMoney");
                            Bundle extra = new Bundle();
                            extra.putString("source", "ValmeRix Money SideBar");
                            extra.putBoolean("apply_emoney", false);
                            extra.putInt("bundleId", Integer.parseInt(prefs.getString("bundleId_primary_cat", "0")));
                            extra.putString("courseId", "0");
                            Intent in = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                            in.putExtras(extra);
                            startActivity(in);
                        }
                    }
                    firebaseAnalytics.logEvent(courseName, null);
                }
            }
        });

        binding.navDrawer.llUpgradeToInfinityGolden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this))
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                else {
                    courseName = "sb_upgrade_new";
                    firebaseAnalytics.logEvent(courseName, null);
                    String total_emoney = prefs.getString("total_emoney", "");
                    String catId = prefs.getString("catId", "0");
                    String catName = prefs.getString("catName", "0");
                    if (!TextUtils.isEmpty(total_emoney) && !total_emoney.equalsIgnoreCase("0")) {
                        CommonUtil.Companion.setPurchaseSource(HomeActivity.this, "Sidebar Total EMoney");
                        Bundle extra = new Bundle();
                        extra.putString("courseId", "0");
                        extra.putString("source", "ValmeRix Money SideBar");
                        String adText = ((TextView)binding.navDrawer.tvWalletAmount).getText().toString();
                        extra.putString("ad_text", adText);
                        extra.putBoolean("apply_emoney", true);
                        Intent in = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                        in.putExtras(extra);
                        startActivity(in);
                    } else {
                        CommonUtil.Companion.setPurchaseSource(HomeActivity.this, "Sidebar Total EMoney");
                        Bundle extra = new Bundle();
                        extra.putString("source", "ValmeRix Money SideBar");
                        extra.putBoolean("apply_emoney", false);
                        extra.putString("courseId", "0");
                        Intent in = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                        in.putExtras(extra);
                        startActivity(in);
                    }

                }
            }
        });

        binding.navDrawer.llUpgradeToInfinityBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this))
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                else {
                    courseName = "sb_upgrade_new";
                    firebaseAnalytics.logEvent(courseName, null);
                    String total_emoney = prefs.getString("total_emoney", "");
                    String catId = prefs.getString("catId", "0");
                    String catName = prefs.getString("catName", "0");
                    if (!TextUtils.isEmpty(total_emoney) && !total_emoney.equalsIgnoreCase("0")) {
                        CommonUtil.Companion.setPurchaseSource(HomeActivity.this, "Sidebar Total EMoney");
                        Bundle extra = new Bundle();
                        extra.putString("courseId", "0");
                        extra.putString("source", "ValmeRix Money SideBar");
                        String adText = ((TextView)binding.navDrawer.tvWalletAmount).getText().toString();
                        extra.putString("ad_text", adText);
                        extra.putBoolean("apply_emoney", true);
                        Intent in = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                        in.putExtras(extra);
                        startActivity(in);
                    } else {
                        CommonUtil.Companion.setPurchaseSource(HomeActivity.this, "Sidebar Total EMoney");
                        Bundle extra = new Bundle();
                        extra.putString("source", "ValmeRix Money SideBar");
                        extra.putBoolean("apply_emoney", false);
                        extra.putString("courseId", "0");
                        Intent in = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                        in.putExtras(extra);
                        startActivity(in);
                    }
                }
            }
        });

        binding.navDrawer.tvJoinNewCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    firebaseAnalytics.logEvent("sb_explore_courses", null);
                    courseName = "sb_Explore_Courses";
                    Bundle extras = new Bundle();
                    extras.putBoolean("isOpenedFromExplore", true);
                    extras.putBoolean("default_selection", false);
                    extras.putBoolean("show_all_courses", true);
                    extras.putBoolean("show_category_courses", true);
                    startActivity(new Intent(HomeActivity.this, JoinNewCourseActivity.class)
                            .putExtras(extras));
                }
            }
        });

        ((TextView)binding.navDrawer.inReferEarn.tvLearnEarn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseName = "sb_ShareApp_and_Earn";
                firebaseAnalytics.logEvent(courseName, null);
                LearnEarnPopupBinding learnEarnPopupBinding = LearnEarnPopupBinding.inflate(getLayoutInflater());
                firebaseAnalytics.logEvent("Popup_LearnEarn_view", null);
                learnEarnPopupBinding.titleText.setText(StringResources.learn_earn);
                learnEarnPopupBinding.closeView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(prefs.getString("user_coupon_code", ""))) {
                    String couponCode = prefs.getString("user_coupon_code", "");
                    learnEarnPopupBinding.couponCodeText.setText(couponCode);
                }
                String convertedEarnEmoney = prefs.getString("converted_earn_emoney", "");
                if (!TextUtils.isEmpty(convertedEarnEmoney)) {
                    Spanned line1 = CommonUtil.Companion.fromHtml("Share your invite code and<br>earn " + convertedEarnEmoney + " for every<br>friend you invite");
                    learnEarnPopupBinding.inviteText.setText(line1);
                    Spanned line2 = CommonUtil.Companion.fromHtml("<b>Invite your friends<br></b> to study<br> on ValmeRix App");
                    learnEarnPopupBinding.stepOneText.setText(line2);
                    Spanned line3 = CommonUtil.Companion.fromHtml("<b>Friend signs up<br></b>using your<br>invite link/code");
                    learnEarnPopupBinding.stepTwoText.setText(line3);
                    Spanned line4 = CommonUtil.Companion.fromHtml("You both get<br><b>" + convertedEarnEmoney + " as ValmeRix<br>Money</b>");
                    learnEarnPopupBinding.stepThreeText.setText(line4);

                }
                BottomSheetDialog ruralCoursePricingDialog = new BottomSheetDialog(homeActivity);
                ruralCoursePricingDialog.setContentView(learnEarnPopupBinding.root);
                ruralCoursePricingDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                com.valmerix.Course.CategoryClickListener clickListener = new com.valmerix.Course.CategoryClickListener(3, HomeActivity.this, ruralCoursePricingDialog);
                learnEarnPopupBinding.copyCodeButton.setOnClickListener(clickListener);
                com.valmerix.Course.FeaturedClickListener shareListener = new com.valmerix.Course.FeaturedClickListener(2, HomeActivity.this, ruralCoursePricingDialog);
                learnEarnPopupBinding.shareButton.setOnClickListener(shareListener);
                learnEarnPopupBinding.closeView.setOnClickListener(new com.valmerix.Course.SheetDismissListener(2, HomeActivity.this, ruralCoursePricingDialog));
                try {
                    if (!HomeActivity.this.isFinishing() && !HomeActivity.this.isDestroyed()) {
                        ruralCoursePricingDialog.show();
                        firebaseAnalytics.logEvent("Share_popup1_view", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        binding.navDrawer.tvEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    startActivity(new Intent(HomeActivity.this, EditProfileActivityKot.class));
                }
            }
        });

        ((TextView)binding.navDrawer.testActivity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    firebaseAnalytics.logEvent("sb_MyAnalysis", null);
                    boolean drawerOpen = binding.drawerLayout.isDrawerOpen(GravityCompat.START);
                    if (drawerOpen) {
                        binding.drawerLayout.closeDrawers();
                    }
                    startActivity(new Intent(HomeActivity.this, BaseFragActivity.class));
                }
            }
        });

        ((TextView)binding.navDrawer.tvUnAttemptedTest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseName = "sb_My_Unattempted_Tests";
                firebaseAnalytics.logEvent(courseName, null);
                Bundle bundle = new Bundle();
                bundle.putBoolean("attempted", true);
                Intent intent = new Intent(HomeActivity.this, RecommendedDocActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.navDrawer.flashCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FlashCardActivityNew.class));
            }
        });

        binding.navDrawer.tvMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseName = "sb_My_Messages";
                firebaseAnalytics.logEvent(courseName, null);
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {

                    if (androidx.compose.ui.input.key.c.u()) {
                        if(hasInfinity) {
                            startActivity(new Intent(HomeActivity.this, DiscussActivity.class));
                        }
                        else {
                            CommonUtil.Companion.setPurchaseSource(HomeActivity.this, "Sidebar Messages");
                            String catId2 = prefs.getString("catId", "0");
                            String catName2 = prefs.getString("catName", "0");
                            Bundle bundle = new Bundle();
                            bundle.putString("courseId", "0");
                            bundle.putString("source", "Sidebar Messages");
                            bundle.putString("ad_text", "Messages");
                            bundle.putBoolean("isInfinity", true);
                            bundle.putBoolean("loader_icon_Invisible", true);
                            String loader = "Messaging \nFeature of ValmeRix Infinity Package";
                            bundle.putString("loader", loader);
                            Intent in1 = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                            in1.putExtras(bundle);
                            startActivity(in1);
                        }
                    } else {
                        CommonDialog2 dialog = CommonDialog2.getInstance(HomeActivity.this);
                        dialog.showDialog(null, "This feature is now available only on the main ValmeRix app. Please switch to the original ValmeRix app to access.", "Switch App", "Cancel", true, new SwitchAppListener(HomeActivity.this));
                    }
                }

            }
        });

        ((TextView) binding.navDrawer.tvShareApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firebaseAnalytics.logEvent("sb_ftr_ShareApp_bnr_click", null);
                CommonUtil.Companion.shareApp(HomeActivity.this);

            }
        });

        binding.navDrawer.tvApplyInviteCode.setOnClickListener(new ApplyInviteClickListener(this));

        binding.navDrawer.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseName = "sb_More";
                firebaseAnalytics.logEvent(courseName, null);
                binding.navDrawer.llMenuLayout.setVisibility(View.VISIBLE);
                binding.navDrawer.tvMore.setVisibility(View.GONE);
            }
        });

        binding.navDrawer.rlCheckPricing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "SideBar Check Pricing", "ValmeRix Pricing");
                courseName = "sb_Pricing_Plans";
                firebaseAnalytics.logEvent(courseName, null);
            }
        });

        binding.layHomeContent.infinity3.tvAdMainText31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Learn Tab Top Ad", binding.layHomeContent.infinity2.tvAdMainText2.getText().toString());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        isNewUser = true;
                        binding.layHomeContent.infinity2.getRoot().setVisibility(View.GONE);
                    }
                }, 1000);
                if(binding.layHomeContent.infinity2.tvTimer2.getVisibility() == View.VISIBLE) {
                    firebaseAnalytics.logEvent("LearnTab_top_banner_price_timer_click", null);
                }
                else {
                    firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_click", null);
                }

            }
        });

        binding.layHomeContent.infinity2.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Learn Tab Top Ad", binding.layHomeContent.infinity2.tvAdMainText2.getText().toString());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        isNewUser = true;
                        binding.layHomeContent.infinity2.getRoot().setVisibility(View.GONE);
                    }
                }, 1000);
                if(binding.layHomeContent.infinity2.tvTimer2.getVisibility() == View.VISIBLE) {
                    firebaseAnalytics.logEvent("LearnTab_top_banner_price_timer_click", null);
                }
                else {
                    firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_click", null);
                }

            }
        });

        binding.layHomeContent.infinity3.tvJoinNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Home Screen Bottom Ad", binding.layHomeContent.infinity3.tvAdMainText31.getText().toString());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        binding.layHomeContent.infinity3.getRoot().setVisibility(View.GONE);
                    }
                }, 1000);
                isBottomBannerDismissed = true;
                firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_click", null);

            }
        });

        binding.layHomeContent.infinity2.ivHideDialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isNewUser = true;
                binding.layHomeContent.infinity2.getRoot().setVisibility(View.GONE);

            }
        });

        ((ImageView)binding.layHomeContent.infinity3.ivHideDialog3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBottomBannerDismissed = true;
                binding.layHomeContent.infinity3.getRoot().setVisibility(View.GONE);
            }
        });

        ((LinearLayout)binding.layHomeContent.infinity3.linearLayoutAd3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Home Screen Bottom Ad", binding.layHomeContent.infinity3.tvAdMainText31.getText().toString());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        binding.layHomeContent.infinity3.getRoot().setVisibility(View.GONE);
                    }
                }, 1000);
                isBottomBannerDismissed = true;
                firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_click", null);

            }
        });

        binding.layHomeContent.retryFailure.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Home Screen Failure Popup", binding.layHomeContent.retryFailure.tvText2.getText().toString());
                binding.layHomeContent.retryFailure.getRoot().setVisibility(View.GONE);
                prefs.edit().putBoolean("failed_status", false).commit();
                scrollPosition = 0;

            }
        });

        binding.layHomeContent.rlStreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    if (binding.layHomeContent.pager.getCurrentItem() == 1) {
                        firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
                    }
                    else {
                        firebaseAnalytics.logEvent("More_streaks_click", null);
                    }
                    startActivity(new Intent(HomeActivity.this, StreakDetailActivityNew.class));
                }
            }
        });

        binding.layHomeContent.ivStreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    if (binding.layHomeContent.pager.getCurrentItem() == 1) {
                        firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
                    }
                    else {
                        firebaseAnalytics.logEvent("More_streaks_click", null);
                    }
                    startActivity(new Intent(HomeActivity.this, StreakDetailActivityNew.class));
                }
            }
        });

        ((TextView)binding.navDrawer.tvSwitchToValmerix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseName = "sb_Switch_to_ER";
                firebaseAnalytics.logEvent(courseName, null);
                try {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.valmerix"));
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    PackageManager packageManager = HomeActivity.this.getPackageManager();
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"));
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(HomeActivity.this, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        ((TextView)binding.navDrawer.tvNeedHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseName = "sb_Need_Help";
                firebaseAnalytics.logEvent(courseName, null);
                View dialogView = getLayoutInflater().inflate(LayoutIds.dialog_need_help_drawer, null, false);
                // Each required view is looked up in turn; missingId holds the id that was not found
                int missingId = ViewIds.ivImage;
                if ((ImageView) com.facebook.internal.security.b.r(missingId, dialogView) != null) {
                    missingId = ViewIds.tvFaqs;
                    View tvFaqs = (TextView) com.facebook.internal.security.b.r(missingId, dialogView);
                    if (tvFaqs != null) {
                        missingId = ViewIds.tvPrivacyPolicy;
                        View tvPrivacyPolicy = (TextView) com.facebook.internal.security.b.r(missingId, dialogView);
                        if (tvPrivacyPolicy != null) {
                            missingId = ViewIds.tvReport;
                            View tvReport = (TextView) com.facebook.internal.security.b.r(missingId, dialogView);
                            if (tvReport != null) {
                                missingId = ViewIds.tvScheduleCall;
                                View tvScheduleCall = (TextView) com.facebook.internal.security.b.r(missingId, dialogView);
                                if (tvScheduleCall != null) {
                                    missingId = ViewIds.tvType;
                                    if ((TextView) com.facebook.internal.security.b.r(missingId, dialogView) != null) {
                                        RelativeLayout layout = (RelativeLayout) dialogView;
                                        alertDialog = new AlertDialog.Builder(HomeActivity.this)
                                                .setView(layout)
                                                .setCancelable(true).create();

                                        if(isDeviceCheckEnabled) {
                                            tvScheduleCall.setVisibility(View.GONE);
                                        }
                                        else {
                                            tvScheduleCall.setVisibility(View.VISIBLE);
                                        }

                                        tvFaqs.setOnClickListener(new FaqClickListener(HomeActivity.this));
                                        tvReport.setOnClickListener(new ReportClickListener(HomeActivity.this));
                                        tvPrivacyPolicy.setOnClickListener(new PrivacyClickListener(HomeActivity.this));
                                        tvScheduleCall.setOnClickListener(new ScheduleCallClickListener(HomeActivity.this));
                                        try {
                                            if (!HomeActivity.this.isFinishing() && !HomeActivity.this.isDestroyed()) {
                                                alertDialog.show();

                                                if (alertDialog.getWindow() != null) {
                                                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                                    InsetDrawable inset = new InsetDrawable(back, 20);
                                                    alertDialog.getWindow().setBackgroundDrawable(inset);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });

        binding.navDrawer.tvDarkMode.setOnClickListener(new DarkModeClickListener(this));

        binding.navDrawer.tvJoinLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    if (!TextUtils.isEmpty(examName)) {
                        if (examName.contains("Class") || examName.contains("class")) {
                            firebaseAnalytics.logEvent("sb_Change_your_Class", null);
                        } else {
                            firebaseAnalytics.logEvent("sb_Change_your_Exam", null);
                        }
                    } else {
                        firebaseAnalytics.logEvent("sb_Change_your_Exam_Class", null);

                    }
                    courseName = "sb_Change_your_Exam_Class";
                    firebaseAnalytics.logEvent(courseName, null);
                    Intent intent = new Intent(HomeActivity.this, ChangeAddRemoveClassActivity.class);
                    startActivity(intent);
                }
            }
        });

        ((TextView)binding.navDrawer.tvShareUniqueId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String androidAdvertiserId = prefs.getString("AndroidAdvertiserId", "");
                String adver_id = prefs.getString("AndroidAdvertiserId", "");
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Advertiser Id: " + adver_id);
                shareIntent.setType("text/plain");

                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share using"));
                }
            }
        });

        ((TextView)binding.navDrawer.tvMyPurchases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    courseName = "sb_My_Purchases";
                    firebaseAnalytics.logEvent(courseName, null);
                    Intent in = new Intent(HomeActivity.this, MyPurchasesActivityK.class);
                    startActivity(in);

                }
            }
        });

        ((TextView)binding.navDrawer.tvStudyReminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseName = "sb_Study_Reminder";
                firebaseAnalytics.logEvent(courseName, null);
                View dialogView = getLayoutInflater().inflate(LayoutIds.dialog_study_reminder, null, false);
                // Each required view is looked up in turn; missingId holds the id that was not found
                int missingId = ViewIds.llTime;
                View llTime = (LinearLayout) com.facebook.internal.security.b.r(missingId, dialogView);
                if (llTime != null) {
                    missingId = ViewIds.tvAmPm;
                    if ((TextView) com.facebook.internal.security.b.r(missingId, dialogView) != null) {
                        missingId = ViewIds.tvDialogTitle;
                        if ((TextView) com.facebook.internal.security.b.r(missingId, dialogView) != null) {
                            missingId = ViewIds.tvDisable;
                            View tvDisable = (TextView) com.facebook.internal.security.b.r(missingId, dialogView);
                            if (tvDisable != null) {
                                missingId = ViewIds.tvHours;
                                if ((TextView) com.facebook.internal.security.b.r(missingId, dialogView) != null) {
                                    missingId = ViewIds.tvMessage;
                                    if ((TextView) com.facebook.internal.security.b.r(missingId, dialogView) != null) {
                                        missingId = ViewIds.tvMinutes;
                                        if ((TextView) com.facebook.internal.security.b.r(missingId, dialogView) != null) {
                                            missingId = ViewIds.tvSet;
                                            TextView tvSet = (TextView) com.facebook.internal.security.b.r(missingId, dialogView);
                                            if (tvSet != null) {
                                                missingId = ViewIds.tvSetTime;
                                                View tvSetTime = (TextView) com.facebook.internal.security.b.r(missingId, dialogView);
                                                if (tvSetTime != null) {
                                                    LinearLayout layout = (LinearLayout) dialogView;
                                                    boolean alreadyScheduled = prefs.getBoolean("study_reminder_alarm_set", false);
                                                    if (alreadyScheduled) {
                                                        llTime.setVisibility(View.GONE);
                                                        tvSet.setText(getString(StringResources.change_reminder));
                                                        tvSetTime.setVisibility(View.GONE);
                                                        tvSet.setVisibility(View.VISIBLE);
                                                        tvDisable.setVisibility(View.VISIBLE);
                                                        alertDialog = new AlertDialog.Builder(HomeActivity.this)
                                                                .setView(layout)
                                                                .setCancelable(true).create();
                                                        try {
                                                            if (!HomeActivity.this.isFinishing() && !HomeActivity.this.isDestroyed()) {
                                                                alertDialog.show();
                                                                if (alertDialog.getWindow() != null) {
                                                                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                                                    InsetDrawable inset = new InsetDrawable(back, 20);
                                                                    alertDialog.getWindow().setBackgroundDrawable(inset);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                        }
                                                    } else {
                                                        showPracticeReminderDialog(HomeActivity.this, false);
                                                    }

                                                    // Changing the reminder reopens the practice
                                                    // reminder sheet in edit mode; disabling goes
                                                    // through ReminderDisableListener.
                                                    tvSet.setOnClickListener(v1 -> showPracticeReminderDialog(HomeActivity.this, true));
                                                    tvDisable.setOnClickListener(new com.valmerix.Course.CourseActionListener(new ReminderDisableListener(HomeActivity.this), 3));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });

        ((TextView)binding.navDrawer.tvStudyActivity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    courseName = "sb_Study_Activity";
                    firebaseAnalytics.logEvent(courseName, null);
                    startActivity(new Intent(HomeActivity.this, StudyActivity.class));
                }
            }
        });

        binding.navDrawer.tvEditProfileScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseName = "sb_My_Edit_Profile";
                firebaseAnalytics.logEvent(courseName, null);
                Intent in = new Intent(HomeActivity.this, EditProfileActivityKot.class);
                startActivity(in);
            }
        });


        if(!prefs.getBoolean("referral_applied", false)) {
            binding.navDrawer.tvApplyInviteCode.setVisibility(View.VISIBLE);
            String test = prefs.getString("install_referrer", "");
            if (!TextUtils.isEmpty(test) && !URLUtil.isValidUrl(test) && CommonUtil.Companion.isLoggedIn(this)) {
                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                String adver_id = prefs.getString("AndroidAdvertiserId", "");

                CommonParams.Builder builder = new CommonParams.Builder();
                builder.addParam(userCacheManager.getToken(), "token");
                builder.addParam("YOUR_API_KEY", "apiKey");
                builder.addParam(test, "couponCode");
                builder.addParam(adver_id, "advertisementId");
                builder.addParam(android_id, "androidId");
                builder.addParam("", "instanceId");
                CommonParams commonParams = new CommonParams(builder);
                RestClient.getNewApiInterface().applyUserSpecificCouponCode(commonParams.getMap()).enqueue(new CouponCallback(this, this, commonParams.toString()));
            }
        }else {
            binding.navDrawer.tvApplyInviteCode.setVisibility(View.GONE);
        }

        if (!isDeviceCheckEnabled) {

            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("offlineNotificationClicked", true);
            Intent repeatIntent = new Intent(this, MyNotificationPublisher.class);
            repeatIntent.putExtra("intent", intent);
            repeatIntent.putExtra("scrollTo", true);
            repeatIntent.putExtra("clearTask", true);

            if (launchCount == 11 || launchCount == 55) {
                repeatIntent.putExtra("title", "Invite 5 Friends & Get INR 250");
                repeatIntent.putExtra("text", "Share the App with 5 Friends and get INR 250 on ValmeRix Infinity!");
                repeatIntent.putExtra("offlineNotificationTypeID", "3156");
                repeatIntent.putExtra("offlineNotificationName", "OLN_Invite_5_Friends_Get_INR_250");
                sendBroadcast(repeatIntent);
            } else if (launchCount == 22 || launchCount == 75) {
                String catName = prefs.getString("catName", "0");
                if (!TextUtils.isEmpty(catName) && !catName.equalsIgnoreCase("0")) {
                    repeatIntent.putExtra("title", "Invite Friends Preparing for " + catName);
                    repeatIntent.putExtra("text", "Share the App with 5 Friends and get INR 250 on ValmeRix Infinity!");
                    repeatIntent.putExtra("offlineNotificationTypeID", "3158");
                    repeatIntent.putExtra("offlineNotificationName", "OLN_Invite_Friends_Preparing_for");
                    sendBroadcast(repeatIntent);
                }

            } else if (launchCount == 33 || launchCount == 95) {
                repeatIntent.putExtra("title", "Get Friends to Follow You");
                repeatIntent.putExtra("text", "Invite your Friends to Study, Compete & Discuss together + Get ValmeRix Money for each friend who joins from your invite!");
                repeatIntent.putExtra("offlineNotificationTypeID", "3160");
                repeatIntent.putExtra("offlineNotificationName", "OLN_Get_Friends_to_Follow_You");
                sendBroadcast(repeatIntent);

            } else if (launchCount == 46 || launchCount == 105) {
                repeatIntent.putExtra("title", "Study Together, Grow Together!");
                repeatIntent.putExtra("text", "Invite your Good Friends to study together with you on ValmeRix and make high scores together + Get Bonus ValmeRix Money when any of your friend joins!");
                repeatIntent.putExtra("offlineNotificationTypeID", "3162");
                repeatIntent.putExtra("offlineNotificationName", "OLN_Study_Together_Grow_Together");
                sendBroadcast(repeatIntent);
            }

        }

        String whichSignUp = prefs.getString("home_method", "");
        switch (whichSignUp) {
            case "google":
                firebaseAnalytics.logEvent("Learn_view_From_Google", null);
                break;
            case "signup":
                firebaseAnalytics.logEvent("Learn_view_From_SignUp", null);
                break;
            case "login":
                firebaseAnalytics.logEvent("Learn_view_From_Login", null);
                break;
            case "facebook":
                firebaseAnalytics.logEvent("Learn_view_From_Facebook", null);
                break;
        }
        prefs.edit().putString("home_method", "").commit();

        try {
            if (!TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {
                Intent repeatIntent = new Intent(this, StreakDetailActivityNew.class);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Calendar alarmStartTime = Calendar.getInstance();
                alarmStartTime.setTimeInMillis(System.currentTimeMillis());
                alarmStartTime.set(Calendar.HOUR_OF_DAY, 13);
                alarmStartTime.set(Calendar.MINUTE, 0);
                alarmStartTime.set(Calendar.SECOND, 0);
                alarmStartTime.set(Calendar.MILLISECOND, 0);
                Intent intent1 = new Intent(this, MyNotificationPublisher.class);
                intent1.putExtra("intent", repeatIntent);
                intent1.putExtra("title", "Got 10 minutes?");
                intent1.putExtra("text", "Practice for " + examName + " today and take your streak forward!");
                intent1.putExtra("offlineNotificationTypeID", "3148");
                intent1.putExtra("offlineNotificationName", "OLN_Got_10_minutes");
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 473, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.cancel(pendingIntent2);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 24 * 60 * 60 * 1000, pendingIntent2);

                } else {
                    alarmManager.cancel(pendingIntent2);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 24 * 60 * 60 * 1000, pendingIntent2);
                }
            } else if (alarmManager != null) {
                alarmManager.cancel(pendingIntent2);
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 24 * 60 * 60 * 1000, pendingIntent2);
            }
                Intent i1 = new Intent(this, MyNotificationPublisher.class);
                i1.putExtra("intent", repeatIntent);
                i1.putExtra("title", "Don\u2019t break your learning streak!");
                i1.putExtra("text", "Continue your preparation for " + examName + " today and carry forward your streak");
                i1.putExtra("offlineNotificationTypeID", "3150");
                i1.putExtra("offlineNotificationName", "OLN_Don\u2019t_break_your_learning_streak");
                PendingIntent pendingIntent22 = PendingIntent.getBroadcast(this, 474, i1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent22);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 2 * 24 * 60 * 60 * 1000, pendingIntent22);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 2 * 24 * 60 * 60 * 1000, pendingIntent22);
                    }
                }
            }
        } catch (Exception t) {

        }

        try {
            boolean alarmSet = prefs.getBoolean("class_group_notifications_set", false);
            if (!alarmSet) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("offlineNotificationClicked", true);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Calendar alarmStartTime = Calendar.getInstance();
                alarmStartTime.setTimeInMillis(System.currentTimeMillis());
                alarmStartTime.set(Calendar.HOUR_OF_DAY, 14);
                alarmStartTime.set(Calendar.MINUTE, 0);
                alarmStartTime.set(Calendar.SECOND, 0);
                alarmStartTime.set(Calendar.MILLISECOND, 0);
                Intent intent1 = new Intent(this, MyNotificationPublisher.class);
                intent1.putExtra("intent", intent);
                intent1.putExtra("title", "Feature Update: ValmeRix Groups");
                intent1.putExtra("text", "Now you can make your personal group of friends on ValmeRix. Add your friends now and let the competitions begin!");
                intent1.putExtra("offlineNotificationTypeID", "3152");
                intent1.putExtra("offlineNotificationName", "OLN_Feature_Update_ValmeRix_Groups");
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 66546, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent2);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 24 * 60 * 60 * 1000, pendingIntent2);

                    } else {
                        alarmManager.cancel(pendingIntent2);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 24 * 60 * 60 * 1000, pendingIntent2);
                    }
                } else if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent2);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 24 * 60 * 60 * 1000, pendingIntent2);
                }

                Intent i6 = new Intent(this, MyNotificationPublisher.class);
                i6.putExtra("intent", intent);
                i6.putExtra("title", "ValmeRix Groups are here!");
                i6.putExtra("text", "Learn, Share and Compete at one place. Make your personal group on ValmeRix now and learn like never before!");
                i6.putExtra("offlineNotificationTypeID", "3154");
                i6.putExtra("offlineNotificationName", "OLN_ValmeRix_Groups_are_here");
                PendingIntent pendingIntent6 = PendingIntent.getBroadcast(this, 33131, i6, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent6);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 3 * 24 * 60 * 60 * 1000, pendingIntent6);
                    } else {
                        alarmManager.cancel(pendingIntent6);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 3 * 24 * 60 * 60 * 1000, pendingIntent6);
                    }
                } else if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent6);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 3 * 24 * 60 * 60 * 1000, pendingIntent6);
                }


                Intent i2 = new Intent(this, MyNotificationPublisher.class);
                i2.putExtra("intent", intent);
                i2.putExtra("title", "Feature Update: ValmeRix Groups");
                i2.putExtra("text", "Now you can make your personal group of friends on ValmeRix. Add your friends now and let the competitions begin!");
                i2.putExtra("offlineNotificationTypeID", "3152");
                i2.putExtra("offlineNotificationName", "OLN_Feature_Update_ValmeRix_Groups");
                PendingIntent pendingIntent3 = PendingIntent.getBroadcast(this, 66548, i2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent3);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 5 * 24 * 60 * 60 * 1000, pendingIntent3);

                    } else {
                        alarmManager.cancel(pendingIntent3);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 5 * 24 * 60 * 60 * 1000, pendingIntent3);
                    }
                } else if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent3);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 5 * 24 * 60 * 60 * 1000, pendingIntent3);
                }

                Intent i7 = new Intent(this, MyNotificationPublisher.class);
                i7.putExtra("intent", intent);
                i7.putExtra("title", "ValmeRix Groups are here!");
                i7.putExtra("text", "Learn, Share and Compete at one place. Make your personal group on ValmeRix now and learn like never before!");
                i7.putExtra("offlineNotificationTypeID", "3154");
                i7.putExtra("offlineNotificationName", "OLN_ValmeRix_Groups_are_here");
                PendingIntent pendingIntent7 = PendingIntent.getBroadcast(this, 66549, i7, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent7);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 11 * 24 * 60 * 60 * 1000, pendingIntent7);
                    } else {
                        alarmManager.cancel(pendingIntent7);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 11 * 24 * 60 * 60 * 1000, pendingIntent7);
                    }
                } else if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent7);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 11 * 24 * 60 * 60 * 1000, pendingIntent7);
                }

                prefs.edit().putBoolean("class_group_notifications_set", true).apply();
            }
        }catch(Exception e) {

        }

        scheduleCourseNotification("3535", "Notif_OFF_explore_courses_D03_2100", 3 * 24 * 60 * 60 * 1000, 21, 175);
        scheduleCourseNotification("3528", "Notif_OFF_explore_courses_D05_1800", 5 * 24 * 60 * 60 * 1000, 18, 176);
        scheduleCourseNotification("3530", "Notif_OFF_explore_courses_D10_2200", 10 * 24 * 60 * 60 * 1000, 22, 177);
        scheduleCourseNotification("3532", "Notif_OFF_explore_courses_D15_1000", 15 * 24 * 60 * 60 * 1000, 10, 178);

        String name = CommonUtil.Companion.getUserName(this);

        Intent reportIntent = new Intent(this, HomeActivity.class);
        reportIntent.putExtra("tab_index", 2);
        Intent repeatIntent1 = new Intent(this, MyNotificationPublisher.class);
        repeatIntent1.putExtra("intent", reportIntent);
        repeatIntent1.putExtra("title", String.format("%s, your weekly report card \u2705 \uD83D\uDCC3", name));
        repeatIntent1.putExtra("text", "Tap to check how you performed last week.");
        repeatIntent1.putExtra("icon", DrawableIds.course_noti);
        repeatIntent1.putExtra("offlineNotificationTypeID", "3548");
        repeatIntent1.putExtra("offlineNotificationName", "Notif_trig_weekly_report");
        repeatIntent1.putExtra("notification_id", 174);
        PendingIntent pendingIntentWeekly = PendingIntent.getBroadcast(this, 174, repeatIntent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        int dayofWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if(dayofWeek >= 1){
            calendar.setTimeInMillis(System.currentTimeMillis() + (7L * 24 * 60 * 60 * 1000));
        }
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Objects.toString(calendar.getTime());


        AlarmManager weeklyAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (weeklyAlarmManager != null && weeklyAlarmManager.canScheduleExactAlarms()) {
                weeklyAlarmManager.cancel(pendingIntentWeekly);
                weeklyAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntentWeekly);

            } else {
                weeklyAlarmManager.cancel(pendingIntentWeekly);
                weeklyAlarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntentWeekly);
            }
        } else if (weeklyAlarmManager != null) {
            weeklyAlarmManager.cancel(pendingIntentWeekly);
            weeklyAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntentWeekly);
        }

        String nameMonthly = CommonUtil.Companion.getUserName(this);

        Intent reportIntentMonthly = new Intent(this, HomeActivity.class);
        reportIntentMonthly.putExtra("tab_index", 2);
        Intent repeatIntentMonthly = new Intent(this, MyNotificationPublisher.class);
        repeatIntentMonthly.putExtra("intent", reportIntentMonthly);
        repeatIntentMonthly.putExtra("title", String.format("%s, your monthly report card \u2705 \uD83D\uDCC3", nameMonthly));
        repeatIntentMonthly.putExtra("text", "Tap to check how you performed last month.");
        repeatIntentMonthly.putExtra("icon", DrawableIds.course_noti);
        repeatIntentMonthly.putExtra("offlineNotificationTypeID", "3552");
        repeatIntentMonthly.putExtra("offlineNotificationName", "Notif_trig_monthly_report");
        repeatIntentMonthly.putExtra("notification_id", 173);
        PendingIntent pendingIntentMonthly = PendingIntent.getBroadcast(this, 173, repeatIntentMonthly, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        Calendar calendarMonthly = Calendar.getInstance();
        calendarMonthly.set(Calendar.MONTH, 1 + calendarMonthly.getTime().getMonth());
        calendarMonthly.set(Calendar.DATE, 1);
        calendarMonthly.set(Calendar.HOUR_OF_DAY, 10);
        calendarMonthly.set(Calendar.MINUTE, 0);
        calendarMonthly.set(Calendar.SECOND, 0);
        Objects.toString(calendarMonthly.getTime());

        AlarmManager monthlyAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (monthlyAlarmManager != null && monthlyAlarmManager.canScheduleExactAlarms()) {
                monthlyAlarmManager.cancel(pendingIntentMonthly);
                monthlyAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendarMonthly.getTimeInMillis(), pendingIntentMonthly);

            } else {
                monthlyAlarmManager.cancel(pendingIntentMonthly);
                monthlyAlarmManager.set(AlarmManager.RTC_WAKEUP, calendarMonthly.getTimeInMillis(), pendingIntentMonthly);
            }
        } else if (monthlyAlarmManager != null) {
            monthlyAlarmManager.cancel(pendingIntentMonthly);
            monthlyAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendarMonthly.getTimeInMillis(), pendingIntentMonthly);
        }
    }

    public static long lastBackPressTime;
    public final void syncNotificationPermission(boolean disabled) {
        if (userData == null) return;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addParam(userData.getToken(), "token");
        builder.addParam("YOUR_API_KEY", "apiKey");
        builder.addParam(disabled, "disabled");
        CommonParams commonParams = new CommonParams(builder);
        Call<CommonResponse> call = RestClient.getNewApiInterface().updateNotifications(commonParams.getMap());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.code() == 200) {
                    prefs.edit().putBoolean("NOTIF_PERM_UPDATED_BACKEND", disabled).apply();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 777 || resultCode == 777) {
            if (data != null && data.getExtras() != null) {
                onPaymentResultOk(transactionId);
                trackPurchaseEvent();
            }
        }else if (requestCode == 101 || requestCode == 100 || requestCode == 3554) {
            if (requestCode == 101) {
                if (data != null && data.getExtras() != null && TextUtils.isEmpty(transactionId)) {
                    if (data.getExtras().getString("txnId", "") != null && !data.getExtras().getString("txnId", "").isEmpty()) {
                        transactionId = data.getExtras().getString("txnId", "");
                    } else {
                        try {
                            if (data.getExtras().getString("payu_response") != null) {
                                JSONObject payuResponse = new JSONObject(data.getExtras().getString("payu_response"));
                                JSONObject result = payuResponse.getJSONObject("result");
                                if (!TextUtils.isEmpty(payuResponse.getString("txnId"))) {
                                    transactionId = payuResponse.getString("txnId");
                                } else if (!TextUtils.isEmpty(result.getString("txnId"))) {
                                    transactionId = result.getString("txnId");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                trackPurchaseEvent();
                if (resultCode == RESULT_OK) {
                    onPaymentResultOk(transactionId);
                } else if (resultCode == RESULT_CANCELED) {
                    handlePhoneVerification("Transaction Cancelled");
                } else if (resultCode == 3) {
                    handlePhoneVerification("Transaction Failed");
                }
                subscriptionViewModel.paymentLiveData.postValue(null);
            } else if (requestCode == 3554) {
                switch (resultCode) {
                    case RESULT_OK:
                        Toast.makeText(this, "Downloading update...", Toast.LENGTH_SHORT).show();
                        break;
                    case RESULT_CANCELED:
                        Toast.makeText(this, "App Update Cancelled", Toast.LENGTH_SHORT).show();
                        break;
                    case RESULT_FIRST_USER:
                        Toast.makeText(this, "App Update Failed", Toast.LENGTH_SHORT).show();
                        break;
                }
            } else if(requestCode == 100) {
                TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
            }
        } else {
            if(payUtilUseCases!=null)payUtilUseCases.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        if(finishOnBack) finish();
        long now = System.currentTimeMillis();
        if((now - lastBackPressMillis) > 1000) {
            lastBackPressMillis = now;
            long seconds = settingsPrefs.getLong("streak_duration", 0) / 60;
            String streakSavedDate = settingsPrefs.getString("streak_date", "");
            // Streak time only counts when it was saved today
            boolean hasToSaveStreak = true;
            if (!TextUtils.isEmpty(streakSavedDate)) {
                try {
                    Date streakDate = DateConstants.DATE_FORMAT.parse(streakSavedDate);
                    Date todayDate = new Date(System.currentTimeMillis());
                    Calendar streakSavedDateCalendar = Calendar.getInstance();
                    streakSavedDateCalendar.setTimeInMillis(streakDate.getTime());
                    Calendar todayDateCal = Calendar.getInstance();
                    todayDateCal.setTimeInMillis(todayDate.getTime());
                    hasToSaveStreak = todayDateCal.get(Calendar.DATE) == streakSavedDateCalendar.get(Calendar.DATE) && todayDateCal.get(Calendar.MONTH) == streakSavedDateCalendar.get(Calendar.MONTH) && todayDateCal.get(Calendar.YEAR) == streakSavedDateCalendar.get(Calendar.YEAR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!hasToSaveStreak) {
                seconds = 0;
            }
            if (binding.layHomeContent.paymentSuccess.getRoot().getVisibility() == View.VISIBLE) {
                binding.layHomeContent.paymentSuccess.getRoot().setVisibility(View.GONE);
            }else if (binding.layHomeContent.retryFailure.getRoot().getVisibility() == View.VISIBLE) {
                binding.layHomeContent.retryFailure.getRoot().setVisibility(View.GONE);
            } else if (binding.layHomeContent.paymentWebview.getVisibility() == View.VISIBLE) {
                super.onBackPressed();
            } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawers();
                exitRequested = true;
            } else if (binding.layHomeContent.pager.getCurrentItem() != 0) {
                binding.layHomeContent.pager.setCurrentItem(0);
            } else if (exitRequested) {
                finish();
            } else if (seconds < 10 && (launchCount % 3) != 0) {
                int lessSeconds = (int) (10 - seconds);
                //show dialog streaks ending
                bottomSheetDialog = new BottomSheetDialog(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.dialog_exit_streaks_new, null);
                TextView tvContinueLearn = dialogView.findViewById(R.id.tvContinueLearn);
                TextView tvQuit = dialogView.findViewById(R.id.tvQuit);
                ImageView ivStreakFullFire = dialogView.findViewById(R.id.ivStreakFullFire);
                ImageView imageView13 = dialogView.findViewById(R.id.imageView13);
                TextView tvTimeRemaining = dialogView.findViewById(R.id.tvTimeRemaining);
                MaterialTextView tvMessage = dialogView.findViewById(R.id.tvMessage);
                CircularProgressIndicator cirStreakTimePg = dialogView.findViewById(R.id.cirStreakTimePg);
                if (seconds == 0) {
                    imageView13.setVisibility(View.GONE);
                    ivStreakFullFire.setVisibility(View.VISIBLE);
                    cirStreakTimePg.setVisibility(View.INVISIBLE);
                    tvTimeRemaining.setVisibility(View.INVISIBLE);
                } else {
                    imageView13.setVisibility(View.VISIBLE);
                    float progress = (((float) (seconds * 100) / 10));
                    cirStreakTimePg.setProgress((int) progress);
                    tvTimeRemaining.setText((seconds) + " MINS");
                    ivStreakFullFire.setVisibility(View.GONE);
                    cirStreakTimePg.setVisibility(View.VISIBLE);
                    tvTimeRemaining.setVisibility(View.VISIBLE);
                }

                tvMessage.setText(getString(R.string.only) + " " + lessSeconds + " " + getString(R.string.more_minutes_left));

                tvContinueLearn.setOnClickListener(v -> {
                    firebaseAnalytics.logEvent("Act_streaks_Exitpop_continue", null);
                    bottomSheetDialog.dismiss();
                });
                tvQuit.setOnClickListener(v -> {
                    firebaseAnalytics.logEvent("Act_streaks_Exitpop_quit", null);
                    bottomSheetDialog.dismiss();
                    finish();
                });

                bottomSheetDialog.setContentView(dialogView);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        firebaseAnalytics.logEvent("Act_streaks_Exitpop_view", null);
                        bottomSheetDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(launchCount % 3 == 0 && seconds >= 10) {
                bottomSheetDialog = new BottomSheetDialog(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.dialog_exit_correct_questions, null);
                TextView tvContinue = dialogView.findViewById(R.id.tvContinue);
                TextView tvQuit = dialogView.findViewById(R.id.tvQuit);
                TextView tvQuestionsLeft = dialogView.findViewById(R.id.tvQuestionsLeft);
                int correctAnswers = userPrefs.getInt("correct_answers", 0) % 10;
                int questionsLeft = 10 - correctAnswers;
                tvQuestionsLeft.setText(getString(R.string.give) + " " + questionsLeft + " " + getString(R.string.more_correct_answers));

                tvContinue.setOnClickListener(v -> {
                    startActivity(new Intent(this, RecommendedTestActivity.class));
                    firebaseAnalytics.logEvent("Act_levelup_Exitpop_continue", null);
                    bottomSheetDialog.dismiss();
                });
                tvQuit.setOnClickListener(v -> {
                    firebaseAnalytics.logEvent("Act_levelup_Exitpop_quit", null);
                    bottomSheetDialog.dismiss();
                    finish();
                });

                bottomSheetDialog.setContentView(dialogView);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        firebaseAnalytics.logEvent("Act_levelup_Exitpop_view", null);
                        bottomSheetDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (backPressHandler != null && backPressHandler.canHandleBackPress()) {
                backPressHandler.performBack();
            } else if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                finish();
            } else {
                Toast.makeText(this, "Press once again to exit!", Toast.LENGTH_SHORT).show();
            }
            exitRequested = false;
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int currentNightMode = newConfig.uiMode;
    }

    public boolean isRefreshPending;
    public String pendingText;
    public NetworkCallbackHandler networkCallback;
    public long lastEventTime;
    public boolean isFromLeaveActivity;
    public final BroadcastReceiver passwordSetReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (userData != null) {
                userData.markPasswordSet();
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);

        // Binding initialization: every required view must be present, otherwise the id of the missing one is reported
        View view = getLayoutInflater().inflate(LayoutIds.activity_home, null, false);
        ActivityHomeBinding homeBinding = null;
        int missingId = ViewIds.home_screen_layout;
        bindViews:
        {
            View homeScreenLayout = b.r(missingId, view);
            if (homeScreenLayout == null) break bindViews;
            missingId = ViewIds.fire_animation;
            LottieAnimationView fireAnimation = (LottieAnimationView) b.r(missingId, homeScreenLayout);
            if (fireAnimation == null) break bindViews;
            missingId = ViewIds.homeAppBarLayout;
            AppBarLayout homeAppBarLayout = (AppBarLayout) b.r(missingId, homeScreenLayout);
            if (homeAppBarLayout == null) break bindViews;
            CoordinatorLayout homeScreenRoot = (CoordinatorLayout) homeScreenLayout;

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
        if (homeBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = homeBinding;
        homeActivity = this;
        subscriptionViewModel = new SubscriptionViewModel(this);
        setContentView(binding.rootView);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String appTheme = CommonUtil.Companion.getDarkModeSetting(this);
        Dialog dialog = alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        switch (appTheme) {
            case "dark_mode_system":
                if (Build.VERSION.SDK_INT >= 31) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "dark_mode_no":
                if (Build.VERSION.SDK_INT >= 31) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark_mode_yes":
                if (Build.VERSION.SDK_INT >= 31) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                break;
        }
        CommonUtil.Companion.getDarkModeSetting(this);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d("u_know_what", "onCreateView: " + StringResources.correct_ans);

        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (!TextUtils.isEmpty(getIntent().getExtras().getString("TIMER_NOT", ""))) {
                    prefs.edit().putInt("IS_RUNNING", 1).apply();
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
        try {
            appEventsLogger = AppEventsLogger.newLogger(this);
        } catch (Exception ignored) {

        }

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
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
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkRequest.Builder builder;
                builder = new NetworkRequest.Builder();
                networkCallback = new NetworkCallbackHandler(this);
                connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
            }
        }
        userPrefs = getSharedPreferences("user_level", Context.MODE_PRIVATE);
        launchPrefs = getSharedPreferences("apprater", 0);

        if (prefs.getBoolean("is_signup", false)) {
            androidx.activity.o.i(prefs, "is_signup_seven_daychallenge", true);
        }
        settingsPrefs = getSharedPreferences("pref_streak_cache", MODE_PRIVATE);
        userCacheManager = new UserCacheManager(this);
        userData = userCacheManager.getUserData();
        catId = prefs.getString("catId", "0");
        examName = prefs.getString("catName", "0");
        CommonUtil.catId = catId;
        CommonUtil.catName = examName;
        Log.d("TAG", "onCreate: ....CAT_ID.." + catId + examName);

        isDeviceCheckEnabled = userData != null && userData.isDeviceCheckEnabled();
        hasInfinity = userData != null && userData.isSubscribed();
        hasPartnerCourses = userCacheManager.hasPartnerCourses();
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            manager.getSimOperatorName();
            AppConstants.carrierName = manager.getSimOperatorName();
        }
        prefs.getString("user_currency_converter", "");

        if (CommonUtil.Companion.isNetworkAvailable(this)) {
            CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
            CommonParams params = androidx.activity.o.e(userCacheManager, builder, "token", builder);

            RestClient.getNewApiInterface().getUserCurrencyTypeAndSymbol(params.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CurrencyTypeObserver(this));
        }

        hasPendingPayment = getIntent().getBooleanExtra("scrollTo", false);
        isExamSelected = getIntent().getBooleanExtra("showInfinityPopup", true);
        isDataLoaded = getIntent().getBooleanExtra("isScheduleCallbackRequest", false);
        bannerClickCount = getIntent().getIntExtra("tab_index", 0);
        isPaymentPending = getIntent().getBooleanExtra("IS_FROM_SIGNUP", false);
        Log.d("HomeActivy", "onCreate: isShowSevenDayPopUp---" + isPaymentPending);
        analysisCaseId = getIntent().getIntExtra("analysis", 0);
        isFromLeaveActivity = getIntent().getBooleanExtra("isFromLeaveActivity", false);
        finishOnBack = getIntent().getBooleanExtra("isFromQuizScore", false);
        if (getIntent().getStringExtra("sourceUrl") != null) {
            sourceUrl = getIntent().getStringExtra("sourceUrl");
        }
        if (getIntent().getExtras() != null) {
            inviteToken = getIntent().getExtras().getString("token", "");
        }

        if (isDataLoaded)
            startActivity(new Intent(this, ScheduleCallBackActivity.class));

        if (CommonUtil.Companion.isNetworkAvailable(this)) {
            fetchUserInfo();
        }
        if (userData != null)
            FirebaseCrashlytics.getInstance()
                    .setUserId(String.valueOf(userData.getUserId()));

        init();
        handleUnlimitedAccessReset();
        registerReceivers();
        // The signed-in user's data is refreshed; its reply comes back as "profile_updated".
        new com.valmerix.asynctask.TokenLoginTask(this).execute();
        // The device report runs every 15 minutes while signed in; logging out cancels it by name.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("save_device_data_15min", androidx.work.ExistingPeriodicWorkPolicy.KEEP,
                new androidx.work.PeriodicWorkRequest.Builder(com.valmerix.asynctask.DeviceDataWorker.class, 15, TimeUnit.MINUTES).build());
        if (androidx.compose.ui.input.key.c.u() && !prefs.getBoolean("isChangeExamPopupShown", false)) {
            checkAccountAge();
        }
        if (!TextUtils.isEmpty(inviteToken)) {
            new Handler().post(() -> {
                if (CommonUtil.Companion.isNetworkAvailable(this)) {
                    CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
                    builder.add(userCacheManager.getToken(), "token");
                    CommonParams params = androidx.activity.r.g(builder, inviteToken, "inviteToken", builder);
                    RestClient.getNewApiInterface().getClassInfoByToken(params.getMap()).enqueue(new ClassInfoByTokenCallback(this, this, params.toString()));
                }
            });
        }

        ((TextView) binding.navDrawer.tvVersion).setText("V 4.4.5_class10");

        binding.layHomeContent.tvTitle.setOnClickListener(v -> binding.layHomeContent.llUser.performClick());
        binding.layHomeContent.tvViewDownloads.setOnClickListener(v -> {
            startActivity(new Intent(this, OfflineContentActivity.class));
        });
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
        if (timeGap > 345600000L && CommonUtil.Companion.isNetworkAvailable(this)) {
            AdvertisingIdTask task = new AdvertisingIdTask();
            task.execute();
        }
        appUpdateManager = AppUpdateManagerFactory.create(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            appUpdateManager.registerListener(appUpdateListener);
        if (!finishOnBack) {
            if (currentPopupType == null)
                CommonUtil.Companion.showStartupPopup(this);
            prefs.getInt("NOTIF_PERMISSION_COUNT", 0);
            int notifPermissionCount = prefs.getInt("NOTIF_PERMISSION_COUNT", 0);
            if (!(notifPermissionCount == 2) && currentPopupType == null && !prefs.getBoolean("NOTIF_PERMISSION_DECLINED", false))
                requestNotificationPermission();
            int permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            if (permissionStatus == PackageManager.PERMISSION_GRANTED && prefs.getBoolean("NOTIF_PERM_UPDATED_BACKEND", false))
                syncNotificationPermission(false); // grant
            if (permissionStatus != PackageManager.PERMISSION_GRANTED && !prefs.getBoolean("NOTIF_PERM_UPDATED_BACKEND", false))
                syncNotificationPermission(true); // revoke

            androidx.compose.foundation.lazy.j0.g(this);
            launchCount = launchPrefs.getLong("launch_count", 0L);
            boolean failedStatus = prefs.getBoolean("failed_status", false);
            failedPopupShownCount = prefs.getInt("failed_popup_shown_count", 0);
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
        launchCount = launchPrefs.getLong("launch_count", 0L);

        if ((prefs.getBoolean("NOTIF_PERMISSION_DECLINED", false) || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {
            if (currentPopupType == null)
                // ask again on the 7th and 13th launch, then every 10 launches
                if (launchCount == 7 || launchCount == 13 || (launchCount > 13 && (launchCount - 13) % 10 == 0))
                    showNotificationPermissionDialog("Don't miss out on\nImportant Notifications!", "This will help you build habits and get you the right content for your daily study routine. All offers, exam announcements, study reminders come via notifications, so enable now and don't get left out.");
        }

        if (TextUtils.isEmpty(prefs.getString("USER_LEVEL_DETAIL_API_CALL_DATE", "")) || androidx.compose.runtime.saveable.e.n(prefs.getString("USER_LEVEL_DETAIL_API_CALL_DATE", ""))) {
            fetchUserLevelDetails();
        } else {
            if (TextUtils.isEmpty(prefs.getString("USER_LEVEL_DETAIL_API_RESPONSE", "")))
                fetchUserLevelDetails();
            else
                storeUserStats((UserLevelDetail) new Gson().fromJson(prefs.getString("USER_LEVEL_DETAIL_API_RESPONSE", ""), UserLevelDetail.class));
        }

        if (CommonUtil.Companion.isCompanionAppInstalled(this)) {
            if ((launchCount == 8 || (launchCount > 8 && (launchCount - 8) % 6 == 0)) && currentPopupType == null) {
                showAlreadyInstalledDialog(false);
            }
        } else {
            if ((launchCount == 8 || (launchCount > 8 && (launchCount - 8) % 6 == 0)) && currentPopupType == null) {
                showAlreadyInstalledDialog(true);
            }
        }

        if (prefs.getBoolean("is_signup_seven_daychallenge", false)) {
            if (launchCount == 2) {
                new Handler().postDelayed(() -> {
                    if (currentPopupType == null) {
                        firebaseAnalytics.logEvent("Popup_7D_Chllnge_view", null);
                        SevenDayChallengeBinding challengeBinding = SevenDayChallengeBinding.inflate(getLayoutInflater());
                        BottomSheetDialog dialog1 = new BottomSheetDialog(this, StyleResources.AppBottomSheetDialogTheme2);
                        dialog1.setContentView(challengeBinding.rootView);
                        dialog1.setCancelable(false);
                        dialog1.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                        int currentDay = 10;
                        challengeBinding.cardOption1.setSelected(true);
                        challengeBinding.cardOption2.setSelected(false);
                        challengeBinding.cardOption3.setSelected(false);
                        pendingPopupCount = currentDay;

                        challengeBinding.rbOption1.setChecked(true);
                        challengeBinding.rbOption2.setChecked(false);
                        challengeBinding.rbOption3.setChecked(false);

                        challengeBinding.primaryButton.setOnClickListener(new com.android.wonderslate.appinapp.views.DialogActionClickListener(4, this, dialog1));
                        challengeBinding.secondaryButton.setOnClickListener(new com.android.wonderslate.appinapp.views.SecondaryActionClickListener(3, this, dialog1));
                        challengeBinding.cardOption1.setOnClickListener(new SevenDayChallengeCardClick(this, challengeBinding));
                        challengeBinding.rbOption1.setOnClickListener(new SevenDayChallengeRadioClick(challengeBinding));
                        challengeBinding.cardOption2.setOnClickListener(new SevenDayChallengeOptionClick(this, challengeBinding));
                        challengeBinding.rbOption2.setOnClickListener(new SevenDayChallengeOptionClick2(challengeBinding));
                        challengeBinding.cardOption3.setOnClickListener(new SevenDayChallengeSubmitClick(this, challengeBinding));
                        challengeBinding.rbOption3.setOnClickListener(new SevenDayChallengeCloseClick(challengeBinding));
                        if (!isFinishing() && !isDestroyed()) {
                            currentPopupType = PopupType.SEVEN_DAY_CHALLENGE;
                            dialog1.show();
                        }
                        androidx.activity.o.i(prefs, "is_signup_seven_daychallenge", false);
                    }
                }, 2000);
            }
        }
        showPromoBanner();
        CommonUtil.Companion.logUserProperties(prefs, firebaseAnalytics);
    }

    public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            AdvertisingIdClient.Info adInfo = null;
            try {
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
            if (androidAdvertiserId != null) {
                prefs.edit().putString("AndroidAdvertiserId", androidAdvertiserId).apply();
                updateAdvertiserId2(androidAdvertiserId);
            }
        }
    }

    public String payuTransactionId;

    public final void completePayment(String paymentId, String orderId) {
        if (!isFinishing() && !isDestroyed())
            LoadingDialog.show(this);
        showProgressDialog();
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.compose.animation.a.e(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(paymentId, "paymentId");
        builder.add(orderId, "orderId");
        builder.add("", "signature");
        CommonParams params = androidx.activity.r.g(builder, transactionId, "transactionId", builder);
        RestClient.getNewApiInterface().razorPayCompletePaymentApi(params.getMap())
                .enqueue(new RazorpayCompleteCallback(this, this, params.toString()));
    }

    @Override
    public final void attachBaseContext(Context c) {
        super.attachBaseContext(LocaleWrapper.wrap(c));
    }

    @Override
    public final void onDestroy() {
        if (changeExamDialog != null)
            changeExamDialog.dismiss();
        if (alertDialog != null)
            alertDialog.dismiss();
        TruecallerSDK.clear();
        if (j0.b_4 != null)
            j0.b_4.dismiss();
        if (networkCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null)
                cm.unregisterNetworkCallback(networkCallback);
        }
        appUpdateManager.unregisterListener(appUpdateListener);
        localBroadcastManager.unregisterReceiver(switchTabReceiver);
        localBroadcastManager.unregisterReceiver(partnerPurchaseReceiver);
        localBroadcastManager.unregisterReceiver(memberReceiver);
        localBroadcastManager.unregisterReceiver(subscriptionExpiredReceiver);
        localBroadcastManager.unregisterReceiver(levelReceiver);
        localBroadcastManager.unregisterReceiver(passwordSetReceiver);
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
        Typeface clato_reg = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface clato_bold = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tabIndex = intent.getIntExtra("tab_index", 0);
        // This reads the new intent, since super.onNewIntent does not replace getIntent().
        analysisCaseId = intent.getIntExtra("analysis", 0);
        binding.layHomeContent.pager.setCurrentItem(tabIndex);
        if (intent.hasExtra("profile_tab_index")) {
            ProfileFragment fragment = (ProfileFragment) ((HomePagerAdapter) binding.layHomeContent.pager.getAdapter()).getFragment(2);
            if (fragment.viewPager != null)
                fragment.viewPager.setCurrentItem(intent.getIntExtra("profile_tab_index", 0));
            if (fragment.appBarLayout != null)
                fragment.appBarLayout.setExpanded(true);
            fragment.refreshTabs();
        }
        boolean openSaved = prefs.getBoolean("OPEN_SAVED", false);
        if (intent.hasExtra("OPEN_SAVED")) {
            try {
                binding.layHomeContent.pager.setCurrentItem(2);
                ProfileFragment fragment = (ProfileFragment) ((HomePagerAdapter) binding.layHomeContent.pager.getAdapter()).getFragment(2);
                new Handler().postDelayed(new ProfileTabSwitchTask(fragment), 1000L);
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            unregisterReceiver(refreshReceiver);
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (countdownTimer != null) {
            if (lastUpdateTime != 0) {
                Date date = new Date(System.currentTimeMillis());
                String dateStr = dateFormat.format(date);
                prefs.edit().putLong("infinity_time_long", lastUpdateTime).commit();
                prefs.edit().putString("infinity_time_date", dateStr).commit();
                countdownTimer.cancel();
            }
        }
    }

    @Override
    public void onPaymentError(int code, String message) {

        if (razorpay != null) {
            binding.layHomeContent.placeholder.getRoot().setVisibility(View.GONE);
            transactionId = prefs.getString("payment_transactionId", "");
            try {
                if (!isFinishing() && !isDestroyed()) {
                    if (LoadingDialog.isShowing()) {
                        LoadingDialog.dismiss();
                    }
                }
                if (!TextUtils.isEmpty(transactionId)) {
                    completePayment("", appVersion);
                }
                message = String.valueOf(code);
            } catch (Exception e) {
                message = e.toString();
            }
        }
    }

    public void onPaymentResultOk(String response) {
        LoadingDialog.show(this);
        fetchTransactionDetails(response, String.valueOf(payuTransactionId), false);
        new PaymentUtil(this).onPaymentCompleted();
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        binding.layHomeContent.placeholder.getRoot().setVisibility(View.GONE);
        if (!isFinishing() && !isDestroyed())
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
        completePayment(paymentId, appVersion);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (razorpay != null)
            razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.layHomeContent.placeholder.getRoot().setVisibility(View.GONE);
        boolean offline_subscription_recieved = prefs.getBoolean("offline_subscription__recieved", false);
        String advertiserId = prefs.getString("AndroidAdvertiserId", "");
        if (!isFinishing() && !isDestroyed()) {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
        }
        if (userData != null
                && userData.getUserId() > 0) {
            if (!TextUtils.isEmpty(userData.getName()) && !TextUtils.isEmpty(userData.getCity()) && !TextUtils.isEmpty(userData.getEmail())
                    && !TextUtils.isEmpty(userData.getAbout()) && !userData.getUserImage().contains("mdefault") && !userData.getUserImage().contains("fdefault")) {
                cancelProfileReminder();
            } else {
                SharedPreferences alarmPrefs = getSharedPreferences("profile_alarm", Context.MODE_PRIVATE);
                boolean dontShowAgain = alarmPrefs.getBoolean("profile_alarm_dont_show_again", false);
                if (!dontShowAgain) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String currentDate = dateFormat.format(calendar.getTime());
                    String alarmDate = alarmPrefs.getString("alarm_date", currentDate);
                    if (alarmDate.equalsIgnoreCase(currentDate)) {
                        androidx.compose.foundation.gestures.r0.e(alarmPrefs, "alarm_date", currentDate);
                    }
                    try {
                        // Remind the user to complete the profile four days after the stored alarm date
                        Date date = dateFormat.parse(alarmDate);
                        long alarmTime = date.getTime() + TimeUnit.DAYS.toMillis(4);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, EditProfileReminder.class), PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager alarm = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (alarm != null && alarm.canScheduleExactAlarms()) {
                                alarm.cancel(pendingIntent);
                                alarm.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
                            } else {
                                alarm.cancel(pendingIntent);
                                alarm.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
                            }
                        } else {
                            if (alarm != null) {
                                alarm.cancel(pendingIntent);
                                alarm.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (userCacheManager != null)
            userData = userCacheManager.getUserData();
        hasPendingSync = prefs.getBoolean("isfromstartlearning", false);
        Log.d("startLearning__", "onCreate: " + hasPendingSync);
        if (hasPendingSync) {
            binding.layHomeContent.fireAnimation.setVisibility(View.VISIBLE);
        }
        if (examName.equalsIgnoreCase("0"))
            examName = prefs.getString("catName", "0");

        homeResumeCount = prefs.getInt("homeOnResumeCalledCount", -1) + 1;
        prefs.edit().putInt("homeOnResumeCalledCount", homeResumeCount).apply();
        boolean isFullBanOneViewed_in_a_session = prefs.getBoolean("fullBAnnerOneViewed_in_a_session", false);

        if (prefs != null) {
            String showBanner = prefs.getString("total_emoney", "");
            String total_emoney_currency = prefs.getString("total_emoney_currency", "₹");

            if (!TextUtils.isEmpty(showBanner)
                    && !showBanner.equalsIgnoreCase("0")
                    && !showBanner.equalsIgnoreCase("0.0")
                    && !isDeviceCheckEnabled) {
                String amount = showBanner.replaceAll("\\.0$", "");

                binding.layHomeContent.tvEmony.setText(String.format("%s%s", total_emoney_currency, amount));
                ((TextView) binding.navDrawer.tvWalletAmount).setText(String.format("ValmeRix Money: %s%s", total_emoney_currency, amount));
                ((TextView) binding.navDrawer.tvWalletAmount).setVisibility(View.VISIBLE);
            }
        }

        if (CommonUtil.Companion.isNetworkAvailable(HomeActivity.this))
            binding.layHomeContent.tvNoInternet.setVisibility(View.GONE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshReceiver, new IntentFilter("purchased_broadcast"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(connectivityReceiver, new IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"), Context.RECEIVER_NOT_EXPORTED);
        }else {
            registerReceiver(refreshReceiver, new IntentFilter("purchased_broadcast"));
            registerReceiver(connectivityReceiver, new IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"));
        }
        if (!( CommonUtil.Companion.isNetworkAvailable(HomeActivity.this))) {
            Intent i2 = new Intent();
            i2.setAction("com.valmerix.CONNECTIVITY_CHANGE");
            i2.putExtra("noConnectivity", false);
            HomeActivity.this.sendBroadcast(i2);
        }

        startOfferTimer();
        if (isDeviceCheckEnabled) {
            TextUtils.isEmpty(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""));
            androidx.compose.runtime.saveable.e.m(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""));
            if (TextUtils.isEmpty(prefs.getString("CHECKDEVICE_API_CALL_DATE", "")) || androidx.compose.runtime.saveable.e.m(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""))) {
                if (CommonUtil.Companion.isNetworkAvailable(HomeActivity.this)) {
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    String carrierName = "";
                    if (tm != null) {
                        carrierName = tm.getSimOperatorName();
                        AppConstants.carrierName = tm.getSimOperatorName();
                        AppConstants.countryCode = tm.getNetworkCountryIso();
                    }
                    String connectionMode = CommonUtil.Companion.getConnectionMode(HomeActivity.this);
                    CommonParams.Builder builder = new CommonParams.Builder();
                    androidx.compose.animation.a.e(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
                    builder.add(prefs.getString("AndroidAdvertiserId", ""), "androidId");
                    builder.add(Build.VERSION.RELEASE, "androidVersion");
                    builder.add("4.4.5_class10", "appVersion");
                    builder.add(carrierName, "carrierName");
                    builder.add(connectionMode, "connectionMode");
                    builder.add(Build.BRAND, "brand");
                    builder.add(Build.MODEL, "model");
                    builder.add(Build.MANUFACTURER, "manufacturer");
                    CommonParams commonParams = androidx.activity.r.g(builder, sourceUrl, "sourceUrl", builder);
                    prefs.getString("AndroidAdvertiserId", "");
                    commonParams.getMap().toString();
                    RestClient.getNewApiInterface().checkDeviceUseAllowed(commonParams.getMap()).enqueue(new CheckDeviceCallback(this, this, commonParams.toString()));
                }
            }
        }

        // Daily study-progress reminder, first fired tomorrow at 8 AM
        long currentTimeMillis = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTimeMillis + 1000 * 60 * 60 * 24);
        cal.set(Calendar.HOUR_OF_DAY, 8);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.format(new Date(cal.getTimeInMillis()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a ", Locale.US);
        String date = sdf.format(new Date(cal.getTimeInMillis()));

        Intent intent = new Intent(homeActivity, AlarmReciever.class);
        if (prefs.getInt("study_progress_Case_id", 0) == 4)
            androidx.activity.o.i(prefs, "study_progress_should_show", true);
        PendingIntent pending_intent = PendingIntent.getBroadcast(this, 4793, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarm != null && alarm.canScheduleExactAlarms()) {
                prefs.edit().putBoolean("study_progress_alarm_set", true).apply();
                alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending_intent);
            } else {
                alarm.cancel(pending_intent);
                alarm.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pending_intent);
            }
        } else {
            if (alarm != null) {
                prefs.edit().putBoolean("study_progress_alarm_set", true).apply();
                alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending_intent);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    public final void setHomeListener(HomeListener handler) {
        backPressHandler = handler;
    }

    @Override
    public final void o(PayuResponse payuResponse) {
    }

    @Override
    public void onPaymentRelatedDetailsResponse(PayuResponse payuResponse) {

    }
}

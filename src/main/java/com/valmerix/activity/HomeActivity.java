package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.ArrayResources;
import com.valmerix.ColorResources;
import com.valmerix.DrawableIds;
import com.valmerix.StringResources;
import com.valmerix.StyleResources;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.BtmSheetBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.UserData;
import com.valmerix.datamodels.UserLevelDetail;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.util.PopupType;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.valmerix.wheelview.WheelView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback, PaymentRelatedDetailsListener,
        com.payu.india.Interfaces.c, PaymentResultListener {

    public interface HomeListener {
        boolean canHandleBackPress();

        void handleBack();
    }

    /**
     * Static fields are shared by every HomeActivity instance in the process and outlive any one
     * activity.
     */
    public static long sessionStartTime;
    public static PopupType currentPopupType;
    public UserCacheManager userCacheManager;
    public UserData userData;
    public boolean isExamSelected;
    public String failedCourseId;
    public com.facebook.appevents.j appEventsLogger;
    public String examName;
    public boolean isBottomBannerDismissed;
    public BroadcastReceiver actionReceiver;
    public HomeListener backPressHandler;
    public com.google.android.material.bottomsheet.h reminderSheet;
    public RelativeLayout adContainer;
    public Dialog changeExamDialog;
    public FirebaseAnalytics firebaseAnalytics;
    public com.google.android.play.core.appupdate.b appUpdateManager;
    public SharedPreferences prefs;
    public SharedPreferences launchPrefs;
    public NotificationManager notificationManager;
    public SharedPreferences userPrefs;
    public SharedPreferences settingsPrefs;
    public HomeFragmentAdapter homeAdapter;
    public int failedPopupShownCount;
    public AppBarLayout appBarLayout;
    public AlertDialog alertDialog;
    public SubscriptionViewModel subscriptionViewModel;
    public String catId;
    public PayUtilUseCases payUtilUseCases;
    public String adText;
    public Dialog progressDialog;
    public String failedActualAmount;
    public com.google.android.material.bottomsheet.h paymentSheet;
    public LocalBroadcastManager localBroadcastManager;
    public int userLevel;
    public int failedPurchasedType;
    public int bundleId;
    public boolean isNewUser;
    public long lastUpdateTime;
    public long launchCount;
    public ActivityHomeBinding binding;
    public TextView titleView;
    public int bannerClickCount;
    public int analysisCaseId;
    public HomeActivity homeActivity;
    public String failedBundleEndDate;
    public String transactionId;
    public String amountText;
    public String couponCode;
    public String sourceUrl;
    public int pendingPopupCount;
    public String bundleTitle;
    public String courseTitle;
    public boolean finishOnBack;
    public String courseName;
    public boolean hasPendingPayment;
    public String appVersion;
    public boolean isSubscribed;
    public String authToken;
    public boolean isDataLoaded;
    public String deepLinkUrl;
    public boolean hasPendingEmoney;
    public String inviteToken;
    public boolean hasInfinity;
    public int advertiserIdRetryCount;
    public boolean hasPartnerCourses;
    public MainRepository mainRepository;
    public boolean isPaymentPending;
    public Razorpay razorpay;
    public boolean exitRequested;
    public boolean isFlexibleUpdateFlow;
    public int homeResumeCount = 0;
    public final BroadcastReceiver subscriptionExpiredReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // When a subscription expires, the badge is hidden and the button label reverts to
            // upgrade. No cached data is changed here.
            isSubscribed = false;
            ((TextView) binding.headerLayout.infinityBadge).setVisibility(View.GONE);
            binding.headerLayout.upgradeButton.setText(StringResources.upgrade);
        }
    };
    /**
     * Locale.US keeps the digits and the AM/PM marker fixed whatever the device language is.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /**
     * This formats with at most two decimals and no trailing zeros. For example, 3.456 becomes
     * "3.46" and 2.0 becomes "2".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public final BroadcastReceiver userRefreshReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            UserData currentUser = userData;
            if (currentUser != null) {
                currentUser.refreshState();
            }
        }
    };
    public Long lastBackPressMillis = 0L;
    public final Bundle analyticsBundle = new Bundle();
    public final Bundle eventBundle = new Bundle();
    public final com.payu.payuui.Widget.a payuWidget = new com.payu.payuui.Widget.a();
    public final DatePickerDialog.OnDateSetListener expiryDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            int shortValue = dayOfMonth % 100;
            binding.contentLayout.expiryLayout.expiryText.setText(monthOfYear + "/" + shortValue);
            if (TextUtils.isEmpty(binding.contentLayout.expiryLayout.expiryText.getText().toString())) {
            }
            if (dayOfMonth == 1 && monthOfYear < 2) {
            }
        }
    };
    public final BroadcastReceiver levelReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing "level" extra or a level of 0 is ignored, so userLevel is never set to 0
            // by this receiver.
            if (!intent.hasExtra("level")) return;
            int newLevel = intent.getIntExtra("level", 0);
            if (newLevel == 0) return;

            userLevel = newLevel;

            // -1 means no level has been stored yet. Only then is the cached user's level used as
            // the previous level.
            int oldLevel = userPrefs.getInt("user_level", -1);

            if (oldLevel == -1) {
                if (userCacheManager.getUserData() != null) {
                    oldLevel = userCacheManager.getUserData().getLevel();
                } else {
                    oldLevel = -1;
                }
            }

            // The popup needs a known previous level and a strict increase. For example, a stored
            // 3 and a broadcast 5 call showLevelUpPopup(5, 3), while a broadcast 3 shows nothing.
            if (oldLevel > -1 && userLevel > oldLevel) {
                showLevelUpPopup(userLevel, oldLevel);
            }
        }
    };
    public final BroadcastReceiver memberReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            isSubscribed = true;
            hasPendingEmoney = true;
            // The user is reloaded from the cache first. The membership flag is then set on that
            // fresh copy and saved back, so later cache readers see the subscribed state.
            userData = userCacheManager.getUserData();
            hasInfinity = userCacheManager.isSubscribed();
            userData.markAsSubscribed();
            userCacheManager.saveUserData(userData);
            ((RelativeLayout) binding.contentLayout.promoBanner.bannerLayout).setVisibility(View.GONE);
            binding.headerLayout.planLabel.setVisibility(View.GONE);
            binding.headerLayout.planDetails.setVisibility(View.GONE);
            ((TextView) binding.headerLayout.infinityBadge).setVisibility(View.GONE);
            binding.headerLayout.inviteLayout.setVisibility(View.GONE);
            ((TextView) binding.headerLayout.memberBadge).setVisibility(View.VISIBLE);
            ((TextView) binding.headerLayout.shareButton).setText(StringResources.share_app);
            binding.headerLayout.upgradeButton.setText(StringResources.infinity_member);
            ((TextView) binding.headerLayout.partnerBadge).setVisibility(View.VISIBLE);
            // The tabs are rebuilt after the header views change, so tab setup sees the updated
            // subscription state.
            setupTabs();
        }
    };
    public final BroadcastReceiver partnerPurchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The badge is only ever made visible here. It is never hidden when the cache reports
            // no subscription.
            hasInfinity = userCacheManager.isSubscribed();
            if (hasInfinity) {
                ((TextView) binding.headerLayout.partnerBadge).setVisibility(View.VISIBLE);
            }
        }
    };
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            refreshUserInfo();
            binding.headerLayout.planLabel.setVisibility(View.GONE);
            binding.headerLayout.planDetails.setVisibility(View.GONE);
            ((TextView) binding.headerLayout.partnerBadge).setVisibility(View.VISIBLE);
        }
    };
    public final BroadcastReceiver switchTabReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            userData = userCacheManager.getUserData();
            // A user id above zero is treated as a signed-in user. Otherwise the header and level
            // are left unchanged.
            if (userData != null && userData.getUserId() > 0L) {
                userLevel = userData.getLevel();
                isSubscribed = userCacheManager.isSubscribed();
                refreshHeader();
            }

            // The extra defaults to true, so a broadcast without "switchTab" also moves the pager
            // to page index 2.
            if (intent.getBooleanExtra("switchTab", true)) {
                binding.contentLayout.viewPager.setCurrentItem(2);
            }
        }
    };
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        public static final int STATE_UNKNOWN = 0;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("noConnectivity")) {
                if (intent.getBooleanExtra("noConnectivity", true)) {
                    binding.contentLayout.connectivityBanner.setVisibility(View.VISIBLE);
                    binding.contentLayout.connectivityBanner.setText(getString(StringResources.back_online));
                    binding.contentLayout.connectivityBanner.setBackgroundColor(
                            ContextCompat.getColor(HomeActivity.this, ColorResources.green));
                    binding.contentLayout.retryButton.setVisibility(View.GONE);

                    // The "back online" banner hides itself after three seconds. The offline
                    // banner below stays until the next connectivity broadcast.
                    new Handler().postDelayed(() -> {
                        binding.contentLayout.connectivityBanner.setVisibility(View.GONE);
                    }, 3000L);
                } else {
                    binding.contentLayout.connectivityBanner.setVisibility(View.VISIBLE);
                    binding.contentLayout.connectivityBanner.setBackgroundColor(
                            ContextCompat.getColor(HomeActivity.this, ColorResources.black_white));
                    binding.contentLayout.connectivityBanner.setText(getString(StringResources.no_connection));

                    if (androidx.compose.ui.input.key.c.u() && isSubscribed) {
                        binding.contentLayout.retryButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.contentLayout.retryButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
    public final AppUpdateListener appUpdateListener = new AppUpdateListener(this);
    public final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.c(), new NotificationPermissionCallback(this));
    public int retryCount = 0;
    public boolean isRetryScheduled = false;

    public static void showPracticeReminderDialog(HomeActivity homeActivity, boolean isEdit) {
        // Mutable holders are used because these values are captured by the click listeners below.
        // Later wheel or day changes are then visible to the save handler.
        AtomicInteger hour = new AtomicInteger();
        AtomicInteger mins = new AtomicInteger();
        String[] am_pm = new String[1];

        com.google.android.material.bottomsheet.h bottomSheetDialog =
                new com.google.android.material.bottomsheet.h(StyleResources.AppBottomSheetDialogTheme2, homeActivity);

        BtmSheetBinding btmSheetBinding = BtmSheetBinding.inflate(homeActivity.getLayoutInflater());
        bottomSheetDialog.setContentView(btmSheetBinding.getRoot());
        bottomSheetDialog.setCancelable(true);
        // The sheet can be dismissed with back or the cancel button but not by tapping outside it.
        // This protects unsaved wheel choices.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.f().F(3);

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
        titleLabel = btmSheetBinding.titleText;
        cancelButton = btmSheetBinding.secondaryButton;

        if (isEdit) {
            titleLabel.setText(homeActivity.getString(StringResources.edit_practice_mode));
            submitButton.setText(homeActivity.getString(StringResources.save_changes));

            cancelButton.setTextColor(ContextCompat.getColor(homeActivity, ColorResources.learn_blue));
            cancelButton.setBackground(ContextCompat.getDrawable(homeActivity, DrawableIds.blue_border_whitecard));

            try {
                SharedPreferences sharedPref = homeActivity.prefs;
                String time = sharedPref.getString("study_reminder_alarm_time", "");

                if (!time.isEmpty()) {
                    // The stored time uses the "h:mm a" pattern in the default locale. For
                    // example, "7:05 PM" gives the hour "7" (picker index 6), the minutes "05" and
                    // the marker "PM". A parse failure lands in the catch below, and the pickers
                    // keep their defaults.
                    Date date = new SimpleDateFormat("h:mm a", Locale.getDefault()).parse(time);

                    String hours = new SimpleDateFormat("h", Locale.getDefault()).format(date);
                    String minutes = new SimpleDateFormat("mm", Locale.getDefault()).format(date);
                    // The AM/PM marker depends on the device locale, so the hours_type entries
                    // must match that locale's markers for the lookup to succeed.
                    String amPm = new SimpleDateFormat("a", Locale.getDefault()).format(date);

                    hour.set(Integer.parseInt(hours));
                    mins.set(Integer.parseInt(minutes));
                    am_pm[0] = amPm;

                    // The "h" pattern gives 1 to 12, so subtracting one maps it to a zero-based
                    // wheel index from 0 to 11.
                    hourPicker.setCurrentIndex(Integer.valueOf(hours) - 1);
                    // Arrays.binarySearch only works if minute_array and hours_type are sorted and
                    // hold the exact strings produced by the formatters. A missing value gives a
                    // negative index, and that index is passed to the picker as it is.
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

            // New reminders start at the current time on the device clock.
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
            Date date = new Date();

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

        // Below API 24, the one-argument Html.fromHtml is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            btmSheetBinding.descriptionText.setText(androidx.window.layout.a.b(
                    homeActivity.getString(StringResources.practice_reminder_outperform)));
        } else {
            btmSheetBinding.descriptionText.setText(Html.fromHtml(
                    homeActivity.getString(StringResources.practice_reminder_outperform)));
        }
        btmSheetBinding.reminderLayout.setVisibility(View.VISIBLE);

        bottomSheetDialog.show();

        // Every child of the options container gets its own listener, and all of them share the
        // same hour, minute and marker holders.
        for (int index = 0; index < ((RelativeLayout) btmSheetBinding.reminderOptions.optionsContainer).getChildCount(); index++) {
            View view = ((RelativeLayout) btmSheetBinding.reminderOptions.optionsContainer).getChildAt(index);
            view.setOnClickListener(new PracticeDayClickListener(homeActivity, btmSheetBinding, hour, mins, am_pm));
        }

        cancelButton.setOnClickListener(new PracticeCancelClickListener(bottomSheetDialog));
        submitButton.setOnClickListener(new PracticeSaveClickListener(homeActivity, hour, btmSheetBinding, mins, am_pm, bottomSheetDialog));
    }

    public static void fetchUserInfo(HomeActivity homeActivity, boolean refreshTabs, boolean isRazorpaySuccess) {
        // Offline calls return without any callback, so callers get neither the refresh nor the
        // tab rebuild.
        if (!CommonUtil.Companion.isNetworkConnected(homeActivity)) return;

        CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
        androidx.activity.o.j(homeActivity.userCacheManager, builder, "userid");
        CommonParams commonParams = androidx.activity.o.e(homeActivity.userCacheManager, builder, "token", builder);

        RestClient.getApiService().getUserInfo(commonParams.getMap())
                .enqueue(new UserInfoResponseHandler(homeActivity, homeActivity, commonParams.toString(), refreshTabs, isRazorpaySuccess));
    }

    public static void openPaymentScreen(HomeActivity homeActivity, String source, String adText) {
        // Offline, the payment screen is not opened at all.
        if (!CommonUtil.Companion.isNetworkConnected(homeActivity)) {
            androidx.appcompat.app.j0.e0(homeActivity);
        } else {
            CommonUtil.Companion.logPaymentSource(homeActivity, source);
            homeActivity.prefs.getString("catId", "0");
            homeActivity.prefs.getString("catName", "0");

            Bundle b = new Bundle();
            // The course id is always "0" from this entry point. The bundle id comes from the
            // activity's current bundleId field.
            b.putString("courseId", "0");
            b.putString("source", source);
            b.putString("ad_text", adText);
            b.putInt("bundleId", homeActivity.bundleId);

            Intent i = new Intent(homeActivity, PaymentBaseActivity.class);
            i.putExtras(b);
            homeActivity.startActivity(i);
        }
    }

    public static void restartApp(HomeActivity homeActivity) {
        Intent mStartActivity = homeActivity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(homeActivity.getBaseContext().getPackageName());
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeActivity.startActivity(mStartActivity);
        }

        // The relaunch is not counted as a new launch
        long launchCount = homeActivity.launchPrefs.getLong("launch_count", 0L) - 2L;
        // commit writes synchronously, so the adjusted count is stored before the activity
        // finishes.
        homeActivity.launchPrefs.edit().putLong("launch_count", launchCount).commit();
        homeActivity.launchPrefs.getLong("launch_count", 0L);
        homeActivity.finish();
    }

    public final void fetchUserLevelDetails() {
        if (!CommonUtil.Companion.isNetworkConnected(this)) return;

        CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getToken(), "token");
        builder.add(userCacheManager.getUserId(), "UserId");
        CommonParams commonParams = new CommonParams(builder);

        // The request runs on the IO scheduler, and results are delivered on the main thread, so
        // the prefs writes and storeUserStats run on the UI thread.
        RestClient.getRxService().getUserLevelDetails(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLevelDetail>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onNext(UserLevelDetail userLevelDetail) {
                        // A null result leaves both cached keys untouched.
                        if (userLevelDetail != null) {
                            // The call time is saved with the response, for example "2024-03-05
                            // 14:07". The format uses the default locale and a 24-hour clock.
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

    public final void loadTopClasses() {
        if (!CommonUtil.Companion.isNetworkConnected(this)) return;

        if (hasPartnerCourses) {
            ((RelativeLayout) binding.contentLayout.loadingLayout.loadingContainer).setVisibility(View.VISIBLE);
            binding.contentLayout.loadingLayout.loadingText.setText(CommonUtil.Companion.getLoadingText(this));
            ((ProgressWheel) binding.contentLayout.loadingLayout.progressWheel).spin();
            ((ProgressWheel) binding.contentLayout.loadingLayout.progressWheel).setVisibility(View.VISIBLE);
            binding.contentLayout.loadingLayout.contentView.setVisibility(View.GONE);

        }

        CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = androidx.activity.o.e(userCacheManager, builder, "token", builder);
        commonParams.getMap().toString();
        RestClient.getCourseService().getTopClasses(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Course>>(this, "TopClasses", commonParams.toString()) {
            @Override
            public final void onError(APIError e) {
                // Retry once after a short delay
                if (!isRetryScheduled) {
                    isRetryScheduled = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // The retry runs two seconds later on the thread that created the
                            // Handler, and it repeats the network check and the loading UI.
                            loadTopClasses();
                        }
                    }, 2000L);
                }

                ((ProgressWheel) binding.contentLayout.loadingLayout.progressWheel).stopSpinning();
                ((ProgressWheel) binding.contentLayout.loadingLayout.progressWheel).setVisibility(View.GONE);
                ((RelativeLayout) binding.contentLayout.loadingLayout.loadingContainer).setVisibility(View.GONE);

            }

            @Override
            public void success(ArrayList<Course> classes) {
                // The view pager and tabs are rebuilt only when partner courses are shown, which
                // matches the loader shown at the start.
                if (hasPartnerCourses) {
                    int temp = classes.size();
                    setupViewPager();
                    setupTabs();
                    ((ProgressWheel) binding.contentLayout.loadingLayout.progressWheel).stopSpinning();
                    ((ProgressWheel) binding.contentLayout.loadingLayout.progressWheel).setVisibility(View.GONE);
                    ((RelativeLayout) binding.contentLayout.loadingLayout.loadingContainer).setVisibility(View.GONE);
                }
                // The flag is stored even when partner courses are off. An empty list stores
                // false, and any non-empty list stores true.
                prefs.edit().putBoolean("partner_courses_available", classes.size() != 0).apply();
            }
        });
    }

    public final void fetchTransactionDetails(String txnId, String source, boolean isPaymentDone) {
        showProgressDialog();

        LoadingDialog.show(this);

        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.compose.animation.a.e(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(txnId, "transactionId");
        // The payment-done flag is always sent as "true" from this path.
        builder.add("true", "ispaymentdoneatapp");
        CommonParams commonParams = new CommonParams(builder);

        androidx.appcompat.graphics.drawable.d.i(commonParams).getTransactionDetailsAfterPayment(commonParams.getMap())
                .enqueue(new HomeSubscriptionHolder(this, this, commonParams.toString(), source, txnId));
    }
}

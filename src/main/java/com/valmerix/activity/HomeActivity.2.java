package com.valmerix.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.ColorResources;
import com.valmerix.DrawableIds;
import com.valmerix.StringResources;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.EditProfileReminder;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PopupType;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Home screen that also handles the payment callbacks, broadcast receivers, reminder alarms and
 * the offer countdown.
 */
@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback, PaymentRelatedDetailsListener,
        com.payu.india.Interfaces.c, PaymentResultListener {

    /**
     * Static, so the value is shared across all HomeActivity instances.
     */
    public static PopupType currentPopupType;
    public UserCacheManager userCacheManager;
    public boolean hasPendingSync;
    public com.facebook.appevents.j facebookEventsLogger;
    public String catId;
    public boolean exitRequested;
    public CountDownTimer countdownTimer;
    public RelativeLayout adContainer;
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences prefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences sessionPrefs;
    public SharedPreferences cachePrefs;
    public AppBarLayout appBarLayout;
    public AlertDialog alertDialog;
    public String authToken;
    public String appVersion;
    public Dialog progressDialog;
    public LocalBroadcastManager localBroadcastManager;
    public long lastUpdateTime;
    public ActivityHomeBinding binding;
    public String transactionId;
    public String bundleTitle;
    public int failedPurchasedType;
    public String examName;
    public String adText;
    public boolean isExamSelected;
    public boolean isDeviceCheckEnabled;
    public String couponCode;
    public boolean finishOnBack;
    public String amountText;
    public boolean hasPendingEmoney;
    public boolean hasInfinity;
    public boolean hasPendingPayment;
    /**
     * Up to two decimals with no trailing zeros: 199.0 gives "199" and 49.5 gives "49.5".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.##");

    public final BroadcastReceiver passwordSetReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // userData can be null here, and then the broadcast is ignored.
            UserData userData = HomeActivity.this.userData;
            if (userData != null) {
                userData.markPasswordSet();
            }
        }
    };

    public final Bundle analyticsParams = new Bundle();
    public final Bundle facebookBundle = new Bundle();

    public final BroadcastReceiver partnerPurchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            HomeActivity activity = HomeActivity.this;
            // The badge is only ever shown here, never hidden.
            activity.hasInfinity = activity.userCacheManager.isInfinityUser();
            if (activity.hasInfinity) {
                ((TextView) activity.binding.navDrawer.tvInfinityBadge).setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Launchers must be registered before the activity starts, hence the field initializer.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.c(), new NotificationPermissionCallback(this));

    public int advertiserIdRetryCount = 0;

    /**
     * Does nothing when offline, and errors are ignored. The cached UserData must be non-null.
     */
    public final void fetchUserInfo() {
        if (!CommonUtil.Companion.isNetworkAvailable(this))
            return;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("apiKey", "YOUR_API_KEY");
        builder.add("userid", userCacheManager.getUserData().getUserId());
        builder.add("token", userCacheManager.getUserData().getToken());
        final CommonParams commonParams = builder.build();

        RestClient.getApiService().getUserInfo(commonParams.getMap()).enqueue(new ResponseResolver<UserData>(
                        HomeActivity.this, "GetUserInfo", commonParams.toString()) {

                    @Override
                    public void success(UserData userData) {
                        if (userData != null) {
                            userCacheManager.saveUserData(userData);
                            hasInfinity = userCacheManager.isInfinityUser();
                            if (userData.isInfinityMember()) {
                                // Infinity member — switch the UI accordingly
                                isDeviceCheckEnabled = true;
                                hasPendingEmoney = true;
                                // The cache is read again after the save so the marked copy is
                                // stored on top of the server data.
                                UserData updated = userCacheManager.getUserData();
                                hasInfinity = userCacheManager.isInfinityUser();
                                updated.markInfinityMember();
                                userCacheManager.saveUserData(updated);
                                ((RelativeLayout) binding.contentMain.upgradeBanner.bannerRoot).setVisibility(View.GONE);
                                ((TextView) binding.navDrawer.tvUpgrade).setVisibility(View.GONE);
                                binding.navDrawer.btnUpgrade.setVisibility(View.GONE);
                                ((TextView) binding.navDrawer.tvInfinityLabel).setVisibility(View.VISIBLE);
                                ((TextView) binding.navDrawer.tvMenuAction).setText(StringResources.share_app);
                                binding.navDrawer.tvMembership.setText(StringResources.infinity_member);
                                binding.navDrawer.offerLayout.setVisibility(View.GONE);
                                binding.navDrawer.offerDivider.setVisibility(View.GONE);
                                ((TextView) binding.navDrawer.tvInfinityBadge).setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(APIError error) {
                    }
                });
    }

    public final void updateAdvertiserId2(final String advertiserId) {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) {
            return;
        }

        CommonParams commonParams = new CommonParams.Builder()
                .add("apiKey", "YOUR_API_KEY")
                .add("token", userCacheManager.getUserData().getToken())
                .add("AndroidAdvertiserId", advertiserId)
                .build();

        // The 10-second timeout raises an error like any other failure. Results are delivered on
        // the main thread, where the field and prefs are updated.
        RestClient.getRxApiService().updateAdvertiserId(commonParams.getMap())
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
                .subscribeOn(io.reactivex.rxjava3.schedulers.a.c_3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public final void onNext(ApiResponse apiResponse) {
                        try {
                            if (apiResponse.getStatusCode() == 200) {
                                advertiserIdRetryCount = 0;
                                // An id starting with 0000 is sent but doesn't record the hit
                                // time.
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

    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (androidx.core.content.a.a(this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return;

            // The rationale flag is true only after the user has denied once, so this branch
            // records the decline. Both branches still launch the system request.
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
            androidx.core.app.x nmc = new androidx.core.app.x(this);
            try {
                areNotificationsEnabled = com.payu.custombrowser.util.c.g(nmc);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!areNotificationsEnabled) {
                // The count starts at 2, so the first call shows the dialog. After that it runs 0,
                // 1, 2, so while notifications stay off the dialog shows on every third call.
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
                // With notifications on, the count goes back to 2, so if they are turned off later
                // the dialog shows on the next call.
                prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 2).apply();
            }
        }
    }

    public final void cancelProfileReminder() {
        Intent alarmIntent = new Intent(this, EditProfileReminder.class);
        // The PendingIntent must match the scheduling one (same receiver class and request code
        // 0), or cancel finds no alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    public final void styleDialogButtons() {

        // getButton returns null until the dialog has been shown, which the null checks allow for.
        TextView btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        TextView btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btnNegative != null) {
            btnNegative.setTextColor(androidx.core.content.a.b(this, ColorResources.gray));
            btnNegative.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"));
        }
        if (btnPositive != null) {
            btnPositive.setTextColor(androidx.core.content.a.b(this,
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

        boolean hasResetToday =
                prefs.getBoolean("UNLIMITED_ACCESS_CLEAR", false);

        String storedExpiryDate =
                prefs.getString("UNLIMITED_ACCESS_DATE", "");

        if (dayOfWeek == Calendar.MONDAY) {

            boolean isAfterExpiry = false;

            try {
                today.setTime(new Date());
                // An empty stored date makes parse throw, so isAfterExpiry stays false and the
                // reset then depends only on the UNLIMITED_ACCESS_CLEAR flag.
                expiryDate.setTime(dateFormat.parse(storedExpiryDate));

                isAfterExpiry =
                        today.after(expiryDate) ||
                                TextUtils.isEmpty(storedExpiryDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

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

        // Clearing the flag on every other day lets the first call next Monday see it unset.
        if (dayOfWeek != Calendar.MONDAY) {
            prefs.edit()
                    .putBoolean("UNLIMITED_ACCESS_CLEAR", false)
                    .apply();
        }
    }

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
     * Only fills analyticsParams and facebookBundle; nothing is logged here. Both bundles are
     * fields, so keys from an earlier call, such as coupon, stay until overwritten.
     */
    public final void trackPurchaseEvent() {
        if (!TextUtils.isEmpty(amountText)) {
            // amountText must be numeric when non-empty, since this parse is not caught. The same
            // value at 420 is parsed inside a catch.
            analyticsParams.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(amountText));
        }
        if (!TextUtils.isEmpty(adText)) {
            analyticsParams.putString(FirebaseAnalytics.Param.CURRENCY, adText.toUpperCase());
        }
        analyticsParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);

        if (!TextUtils.isEmpty(couponCode)) {
            analyticsParams.putString("coupon", couponCode);
        }

        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);
        facebookBundle.putString("fb_content", bundleTitle);

        // Only types 1 to 3 set a variant. Any other value keeps the earlier variant, if there was
        // one.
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

    public final void dismissDialog() {
        // Skipping dismiss while finishing avoids touching a dialog whose window is going away.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    public final void registerReceivers() {
        // Below API 33 these receivers hear only broadcasts sent through LocalBroadcastManager.
        // Each receiver has to be unregistered the same way it was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.content.a.g(this, switchTabReceiver, new IntentFilter("profile_updated"));
            androidx.core.content.a.g(this, partnerPurchaseReceiver, new IntentFilter("partner_course_purchased"));
            androidx.core.content.a.g(this, memberReceiver, new IntentFilter("content_purchased"));
            androidx.core.content.a.g(this, levelReceiver, new IntentFilter("level_updated"));
            androidx.core.content.a.g(this, passwordSetReceiver, new IntentFilter("password_set"));
            androidx.core.content.a.g(this, upgradeReceiver, new IntentFilter("subscription_expired"));
        } else {
            localBroadcastManager.registerReceiver(switchTabReceiver, new IntentFilter("profile_updated"));
            localBroadcastManager.registerReceiver(partnerPurchaseReceiver, new IntentFilter("partner_course_purchased"));
            localBroadcastManager.registerReceiver(memberReceiver, new IntentFilter("content_purchased"));
            localBroadcastManager.registerReceiver(levelReceiver, new IntentFilter("level_updated"));
            localBroadcastManager.registerReceiver(passwordSetReceiver, new IntentFilter("password_set"));
            localBroadcastManager.registerReceiver(upgradeReceiver, new IntentFilter("subscription_expired"));
        }
    }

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
        // The title and text parameters are sent only as the type id and name. The shown title and
        // text are fixed.
        notificationIntent.putExtra("offlineNotificationTypeID", title);
        notificationIntent.putExtra("offlineNotificationName", text);
        notificationIntent.putExtra("notification_id", alarmId);
        // alarmId is the request code, so each id keeps its own alarm. FLAG_UPDATE_CURRENT
        // replaces the extras of an earlier alarm with the same id.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar futureCal = Calendar.getInstance();
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. The time becomes
        // hour:00:00 on the day reached after intervalMs. From 15:30 with intervalMs 86,400,000
        // and hour 10, it is 10:00:00 tomorrow. The result can be earlier than now + intervalMs,
        // or in the past. intervalMs is an int, so it is at most 2,147,483,647 ms (about 24.8
        // days).
        futureCal.setTimeInMillis(System.currentTimeMillis() + (long) intervalMs);
        futureCal.set(11, hour);
        futureCal.set(12, 0);
        futureCal.set(13, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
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

    public final void startOfferTimer() {
        if (binding.contentMain.offerBanner.bannerLayout.getVisibility() == View.VISIBLE && !hasPendingEmoney) {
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
            startTime = prefs.getLong("infinity_time_long", 0L) * 1000;
            date = prefs.getString("infinity_time_date", "");

            binding.contentMain.offerBanner.tvOfferTimer.setVisibility(View.VISIBLE);

            firebaseAnalytics.logEvent("LearnTab_btm_banner_price_timer_visible", null);
            // Cancel the old timer first, otherwise two timers would write to the same label.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }

            countdownTimer = new CountDownTimer(startTime, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Remaining time is kept in seconds, the same unit as infinity_time_long.
                    lastUpdateTime = millisUntilFinished / 1000;
                    // Hours are not wrapped into days: 90,061,000 ms shows "25h 01m 01s", and a
                    // fresh timer starts at "48h 00m 00s".
                    String text = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                    binding.contentMain.offerBanner.tvOfferTimer.setText(text);
                }

                public void onFinish() {
                    binding.contentMain.offerBanner.tvOfferTimer.setVisibility(View.GONE);
                    lastUpdateTime = 0;
                }
            };
            countdownTimer.start();
        }
    }

}

package com.valmerix.activity;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.foundation.lazy.j0;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.adapter.HomePagerAdapter;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.callback.AlarmReciever;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.datamodels.UserData;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.fragment.ProfileTabSwitchTask;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.EditProfileReminder;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Model.PayuResponse;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Allows the synchronous commit() calls used when saving timer state.
 */
@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {
    public ActivityHomeBinding binding;
    public HomeListener backPressHandler;
    public com.google.android.material.bottomsheet.h bottomSheetDialog;
    public com.google.android.play.core.appupdate.b appUpdateManager;
    public HomeActivity homeActivity;
    public FirebaseAnalytics firebaseAnalytics;
    public com.facebook.appevents.j appEventsLogger;
    public AlertDialog alertDialog;
    public Razorpay razorpay;
    public String appVersion, amountText, transactionId, authToken, payuTransactionId;
    /**
     * Locale.US keeps the 12-hour "a" marker in English, so strings written here parse back the
     * same on any device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    public CountdownTimer countdownTimer;
    public long lastUpdateTime;
    public boolean hasPendingPayment;
    public int analysisCaseId, homeResumeCount;
    public String examName;
    public HomeNetworkCallback networkCallback;
    public LocalBroadcastManager localBroadcastManager;

    public final BroadcastReceiver passwordSetReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // With no user loaded, the password-set event is dropped.
            UserData user = HomeActivity.this.userData;
            if (user != null) {
                user.setPasswordSet();
            }
        }
    };

    public final BroadcastReceiver partnerPurchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // This only ever makes the offer view visible and never hides it again.
            hasInfinity = userCacheManager.hasInfinity();
            if (hasInfinity)
                ((TextView) binding.appBar.tvOffer).setVisibility(View.VISIBLE);
        }
    };

    public final AppUpdateListener appUpdateListener = new AppUpdateListener(this);

    public final void completePayment(String paymentId, String orderId) {
        // The loading dialog is only shown on a live activity, since showing a dialog on a
        // finishing activity can throw.
        if (!isFinishing() && !isDestroyed())
            LoadingDialog.show(this);
        onPaymentProcessingStarted();
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.compose.animation.a.e(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(paymentId, "paymentId");
        builder.add(orderId, "orderId");
        // The signature is always sent empty from here.
        builder.add("", "signature");
        CommonParams params = androidx.activity.r.g(builder, transactionId, "transactionId", builder);
        androidx.appcompat.graphics.drawable.d.i(params).razorPayCompletePaymentApi(params.getMap())
                .enqueue(new RazorpayCompleteCallback(this, this, params.toString()));
    }

    public Dialog changeExamDialog;
    public String sourceUrl;
    public TextView titleView;

    public boolean isDeviceCheckEnabled;
    public boolean finishOnBack;
    public UserCacheManager userCacheManager;
    public SharedPreferences prefs;
    public boolean hasPendingSync;
    public UserData userData;

    @Override
    public final void attachBaseContext(Context c) {
        super.attachBaseContext(com.google.android.play.core.assetpacks.a1.R(c));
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
        // Every receiver removed below is expected to have been registered with
        // localBroadcastManager. appUpdateManager and localBroadcastManager must be non-null by
        // now.
        appUpdateManager.a(appUpdateListener);
        localBroadcastManager.unregisterReceiver(switchTabReceiver);
        localBroadcastManager.unregisterReceiver(partnerPurchaseReceiver);
        localBroadcastManager.unregisterReceiver(memberReceiver);
        localBroadcastManager.unregisterReceiver(upgradeReceiver);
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
        // This reads the activity's current intent, not the new one. super.onNewIntent does not
        // replace getIntent(), so analysisCaseId keeps the launch value.
        analysisCaseId = getIntent().getIntExtra("analysis", 0);
        binding.content.viewPager.setCurrentItem(tabIndex);
        if (intent.hasExtra("profile_tab_index")) {
            // Page 2 of the pager must hold a ProfileFragment for this cast.
            ProfileFragment fragment = (ProfileFragment) ((HomePagerAdapter) binding.content.viewPager.getAdapter()).getFragment(2);
            if (fragment.viewPager != null)
                fragment.viewPager.setCurrentItem(intent.getIntExtra("profile_tab_index", 0));
            if (fragment.appBarLayout != null)
                fragment.appBarLayout.setExpanded(true);
            fragment.refreshTabs();
        }
        boolean openSaved = prefs.getBoolean("OPEN_SAVED", false);
        if (intent.hasExtra("OPEN_SAVED")) {
            try {
                binding.content.viewPager.setCurrentItem(2);
                ProfileFragment fragment = (ProfileFragment) ((HomePagerAdapter) binding.content.viewPager.getAdapter()).getFragment(2);
                // Waits one second so the profile fragment can settle after the page switch before
                // its tab changes. Any failure here is ignored.
                new Handler().postDelayed(new ProfileTabSwitchTask(fragment), 1000L);
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws if the receiver is not registered, for example if onResume
            // did not finish. The catch keeps onPause from crashing.
            unregisterReceiver(refreshReceiver);
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The offer timer state is saved only when a timer exists and has recorded an update time.
        // commit() writes synchronously before the timer is cancelled.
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
            binding.content.paymentProgress.setVisibility(View.GONE);
            // The transaction id is restored from preferences, because this callback may arrive
            // after the field was lost.
            transactionId = prefs.getString("payment_transactionId", "");
            try {
                if (!isFinishing() && !isDestroyed()) {
                    if (LoadingDialog.isShowing()) {
                        LoadingDialog.dismiss();
                    }
                }
                if (!TextUtils.isEmpty(transactionId)) {
                    // When a transaction is pending, the server is still told about it, with an
                    // empty payment id and appVersion as the order id.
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
        // String.valueOf turns a null payuTransactionId into the text "null".
        verifyPayment(response, String.valueOf(payuTransactionId), false);
        new PaymentUtil(this).onPaymentCompleted();
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        binding.content.paymentProgress.setVisibility(View.GONE);
        if (!isFinishing() && !isDestroyed())
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
        // appVersion is passed as the order id, the same as on the error path.
        completePayment(paymentId, appVersion);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded only once a checkout instance exists.
        if (razorpay != null)
            razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.content.paymentProgress.setVisibility(View.GONE);
        boolean offline_subscription_recieved = prefs.getBoolean("offline_subscription__recieved", false);
        String advertiserId = prefs.getString("AndroidAdvertiserId", "");
        if (!isFinishing() && !isDestroyed()) {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
        }
        // Only users with a positive id get profile-reminder handling.
        if (userData != null
                && userData.getUserId() > 0) {
            // A profile counts as complete only when name, city, email and about are non-empty and
            // the image path contains neither "mdefault" nor "fdefault". This check uses the
            // userData held before it is reloaded from the cache further down.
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
                    // The default is the current timestamp, down to the second. So the equality
                    // below normally holds only when "alarm_date" was never stored. The first
                    // incomplete-profile resume therefore anchors the reminder, and later resumes
                    // reuse that stored date.
                    String alarmDate = alarmPrefs.getString("alarm_date", currentDate);
                    if (alarmDate.equalsIgnoreCase(currentDate)) {
                        androidx.compose.foundation.gestures.r0.e(alarmPrefs, "alarm_date", currentDate);
                    }
                    try {
                        // Remind the user to complete the profile four days after the stored alarm date
                        Date date = dateFormat.parse(alarmDate);
                        // The reminder fires at the stored date plus 4 * 86,400,000 = 345,600,000
                        // ms, not four days after this resume.
                        long alarmTime = date.getTime() + TimeUnit.DAYS.toMillis(4);
                        // Request code 0 and an identical intent make this the same PendingIntent
                        // each time. Cancelling before setting leaves at most one pending profile
                        // reminder.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, EditProfileReminder.class), PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager alarm = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                        // Without exact-alarm permission on API 31+, an inexact alarm is used, so
                        // delivery may be deferred.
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
            binding.startLearningView.show();
        }
        // examName must already be non-null here. The value "0" means no exam chosen yet, and the
        // stored "catName" replaces it.
        if (examName.equalsIgnoreCase("0"))
            examName = prefs.getString("catName", "0");

        // The stored default of -1 makes the first resume count 0.
        homeResumeCount = prefs.getInt("homeOnResumeCalledCount", -1) + 1;
        prefs.edit().putInt("homeOnResumeCalledCount", homeResumeCount).apply();
        boolean isFullBanOneViewed_in_a_session = prefs.getBoolean("fullBAnnerOneViewed_in_a_session", false);

        if (prefs != null) {
            String showBanner = prefs.getString("total_emoney", "");
            String total_emoney_currency = prefs.getString("total_emoney_currency", "₹");

            // The wallet balance is shown only for a non-zero amount and only when device checking
            // is off.
            if (!TextUtils.isEmpty(showBanner)
                    && !showBanner.equalsIgnoreCase("0")
                    && !showBanner.equalsIgnoreCase("0.0")
                    && !isDeviceCheckEnabled) {
                // Drops a trailing ".0" for display, e.g. "150.0" becomes "150" and is shown as
                // "₹150" with the default currency.
                String amount = showBanner.replace(".0", "");

                binding.content.tvWalletMoney.setText(String.format("%s%s", total_emoney_currency, amount));
                ((TextView) binding.appBar.tvWalletBalance).setText(String.format("Studyhub Money: %s%s", total_emoney_currency, amount));
                ((TextView) binding.appBar.tvWalletBalance).setVisibility(View.VISIBLE);
            }
        }

        if (CommonUtil.Companion.isNetworkConnected(HomeActivity.this))
            binding.content.snackbarLayout.setVisibility(View.GONE);


        // From API 33, receiver registration goes through a helper; below that, plain
        // registerReceiver is used. Both receivers are unregistered in onPause, so the two methods
        // must stay paired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.content.a.g(HomeActivity.this, refreshReceiver, new IntentFilter("purchased_broadcast"));
            androidx.core.content.a.g(HomeActivity.this, connectivityReceiver, new IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"));
        }else {
            registerReceiver(refreshReceiver, new IntentFilter("purchased_broadcast"));
            registerReceiver(connectivityReceiver, new IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"));
        }
        // Runs after connectivityReceiver is registered, so the receiver sees this broadcast when
        // the device starts a resume offline.
        if (!( CommonUtil.Companion.isNetworkConnected(HomeActivity.this))) {
            Intent i2 = new Intent();
            i2.setAction("com.valmerix.CONNECTIVITY_CHANGE");
            i2.putExtra("noConnectivity", false);
            HomeActivity.this.sendBroadcast(i2);
        }

        startOfferTimer();
        if (isDeviceCheckEnabled) {
            TextUtils.isEmpty(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""));
            androidx.compose.runtime.saveable.e.m(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""));
            // The device-use check runs only with a network, and only when no call date is stored
            // or the helper reports the stored date as due.
            if (TextUtils.isEmpty(prefs.getString("CHECKDEVICE_API_CALL_DATE", "")) || androidx.compose.runtime.saveable.e.m(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""))) {
                if (CommonUtil.Companion.isNetworkConnected(HomeActivity.this)) {
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    String carrierName = "";
                    if (tm != null) {
                        carrierName = tm.getSimOperatorName();
                        AppConstants.simOperatorName = tm.getSimOperatorName();
                        AppConstants.networkCountryIso = tm.getNetworkCountryIso();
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
                    RestClient.getInstance().checkDeviceUseAllowed(commonParams.getMap()).enqueue(new CheckDeviceCallback(this, this, commonParams.toString()));
                }
            }
        }

        // Daily study-progress reminder, first fired tomorrow at 8 AM
        long currentTimeMillis = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        // Adds 24 hours, then pins the time to 08:00:00 on that day. Resuming at 21:30 or at 00:30
        // both give 08:00 on the next calendar day, never the same morning. Milliseconds are not
        // cleared, so the trigger keeps the current millisecond offset. 1000 * 60 * 60 * 24 =
        // 86,400,000, which fits in an int.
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
        // Fixed request code 4793 with the same component gives the same PendingIntent on every
        // resume. FLAG_UPDATE_CURRENT replaces it, so repeated resumes reschedule one alarm
        // instead of stacking them.
        PendingIntent pending_intent = PendingIntent.getBroadcast(this, 4793, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The daily repeat and the "study_progress_alarm_set" flag happen only where exact alarms
        // are allowed, or below API 31. Otherwise a single non-repeating alarm is set after
        // cancelling any earlier one.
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

    public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
        @Override
        public final String doInBackground(Void... voids) {
            AdvertisingIdClient.Info info = null;
            try {
                info = AdvertisingIdClient.getAdvertisingIdInfo(homeActivity);
            } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
                firebaseAnalytics.logEvent("advertising_io_exce", null);
            }
            // Returns null on any lookup failure. onPostExecute then skips the save, so a
            // previously stored id is kept.
            return info != null ? info.getId() : null;
        }

        @Override
        public final void onPostExecute(String id) {
            if (id != null) {
                prefs.edit().putString("AndroidAdvertiserId", id).apply();
                updateAdvertiserId2(id);
            }
        }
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

    /**
     * Lets the current page decide whether it consumes a back press before the activity handles
     * it.
     */
    public interface HomeListener {
        boolean canHandleBackPress();

        void onHomeAction();
    }
}

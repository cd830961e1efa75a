package com.valmerix.activity;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.WorkManager;
import com.valmerix.DrawableIds;
import com.valmerix.LayoutIds;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.ContactUsBinding;
import com.valmerix.databinding.HomeContentBinding;
import com.valmerix.databinding.InfinityFaqBinding;
import com.valmerix.databinding.LearnEarnPopupBinding;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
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
import com.valmerix.util.UserCacheManager;
import com.facebook.AccessToken;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Home screen activity. It wires the tab pager, side-menu rows, promo banners and help dialogs,
 * and schedules local reminder notifications through AlarmManager. The ApplySharedPref lint check
 * is off because some writes here use commit(), which blocks until the preferences file is
 * written.
 */
@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {
    public static AppState appState;

    public UserCacheManager userCacheManager;
    public UserData userData;
    public boolean exitRequested;
    public String authToken;
    public com.facebook.appevents.j appEventsLogger;
    public String appVersion;
    public boolean finishOnBack;
    public RelativeLayout adContainer;
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences prefs;
    public NotificationManager notificationManager;
    public SharedPreferences userPrefs;
    public SharedPreferences settingsPrefs;
    public AppBarLayout appBarLayout;
    public AlertDialog alertDialog;
    public String domain;
    public String catId;
    public com.google.android.material.bottomsheet.h bottomSheetDialog;
    public int contentCount;
    public int bundleId;
    public int scrollPosition;
    public long launchCount;
    public ActivityHomeBinding binding;
    public TextView titleView;
    public HomeActivity homeActivity;
    public String courseName;
    public String examName;
    public boolean dataLoaded;
    public boolean isDeviceCheckEnabled;
    public boolean popupShown;
    public boolean adShown;
    public boolean hasInfinity;
    public boolean hasPartnerCourses;
    public boolean timerRunning;
    public boolean isNewUser;
    public boolean isBottomBannerDismissed;
    public int bannerClickCount = 0;
    /**
     * Locale.US keeps the AM/PM marker and the digits fixed whatever the device language, so text
     * written with this pattern parses back with it. hh is the 12-hour clock (01 to 12), so the
     * "a" marker is what separates morning from afternoon. SimpleDateFormat holds mutable state,
     * so use this instance from one thread only.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /**
     * Formats to at most two decimals with trailing zeros dropped. 3.14159 gives "3.14", 2.50
     * gives "2.5", 2.0 gives "2" and 0 gives "0".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Reloads the cached user when this broadcast arrives. The field is read once into a local, so
     * the null check and the call see the same object.
     */
    public final BroadcastReceiver passwordSetReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            UserData userData1 = userData;
            if (userData1 != null) {
                userData1.reload();
            }
        }
    };

    /**
     * Sets up the home screen. binding, userData, userCacheManager, prefs, settingsPrefs, examName
     * and firebaseAnalytics must already be assigned, because the code below and every listener
     * dereference them. With no valid user, init only shows the retry dialog.
     */
    public final void init() {
        HomeContentBinding homeContentBinding = binding.homeContent;
        adContainer = homeContentBinding.adContainer;
        appBarLayout = homeContentBinding.appBarLayout;
        titleView = homeContentBinding.titleView;
        ((TextView)binding.sideMenu.switchAppView).setVisibility(View.VISIBLE);
        // The side-menu labels follow examName. A name containing "Class" or "class" gets the
        // class wording, any other non-empty name gets the exam wording, and null or empty gets
        // the change/add wording. The match is case-sensitive, so "CLASS" takes the exam branch.
        if(!TextUtils.isEmpty(examName)) {
            if(examName.contains("Class") || examName.contains("class")) {
                binding.sideMenu.changeExamButton.setText(StringResources.change_your_class);
                ((TextView)binding.sideMenu.myAnalysisView).setText(StringResources.myreport_card);
            }
            else {
                binding.sideMenu.changeExamButton.setText(StringResources.change_your_exam);
                ((TextView)binding.sideMenu.myAnalysisView).setText(StringResources.my_analysis);
            }
        }
        else {
            binding.sideMenu.changeExamButton.setText(StringResources.change_add_exam);
            ((TextView)binding.sideMenu.myAnalysisView).setText(StringResources.my_analysis);
        }
        // An id of zero or below counts as no user. The retry action reloads nothing: it signs
        // out, clears local data and restarts at the splash screen.
        if (userData == null || userData.getId() <= 0) {
            new CommonDialog(this).show("Error", getString(StringResources.something_went_wrong), getString(StringResources.retry), false, new CommonDialog.ActionListener() {
                @Override
                public final void onAction() {
                    // Signs the user out and clears all locally stored data before returning to the splash screen
                    try {
                        // checkStreak runs first because "streak_date" lives in settingsPrefs,
                        // which is cleared further down. A missing date falls back to today. A
                        // stored date that AppConstants.DATE_FORMAT cannot parse throws, and the
                        // catch below then skips every later step: nothing is cleared and the
                        // splash screen is not opened.
                        Date date = new Date(System.currentTimeMillis());
                        DateFormat streakFormat = AppConstants.DATE_FORMAT;
                        String today = streakFormat.format(date);
                        Date streakDate = streakFormat.parse(settingsPrefs.getString("streak_date", today));
                        CommonUtil.Companion.checkStreak(HomeActivity.this, streakDate);
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            manager.cancelAll();
                        }
                        // Facebook logout runs only when a Facebook session exists.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            com.facebook.login.LoginManager.getInstance().logOut();
                        }
                        cancelProfileReminder();
                        CommonUtil.Companion.clearReminders(HomeActivity.this);
                        CommonUtil.Companion.clearNotificationAlarms(HomeActivity.this);
                        CommonUtil.Companion.clearOfflineData(HomeActivity.this);
                        // All of the clearing below sits in one try. The first exception leaves
                        // the remaining preference files, tables, push token and scheduled work
                        // untouched.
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
                        // Only these keys are dropped from prefs, and every other key in it
                        // survives sign-out. "new_account" is written as false instead of removed,
                        // so readers get false rather than their own default.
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
                        // A null selection deletes every row of each table.
                        getContentResolver().delete(CourseContract.CourseEntry.CONTENT_URI, null, null);
                        getContentResolver().delete(CourseContract.ContentEntry.CONTENT_URI, null, null);
                        getContentResolver().delete(CourseContract.ProgressEntry.CONTENT_URI, null, null);
                        getContentResolver().delete(StreakContract.StreakEntry.CONTENT_URI, null, null);
                        getContentResolver().delete(ActivityFeedContract.FeedEntry.CONTENT_URI, null, null);
                        getContentResolver().delete(ContentPageContract.PageEntry.CONTENT_URI, null, null);
                        // Deleting the messaging token invalidates it. A new token is issued only
                        // when one is requested again.
                        FirebaseMessaging.getInstance().deleteToken();
                        firebaseAnalytics.logEvent("Splash_Screen_View", null);
                        // finish() does not end this method, so the work cancellation after it
                        // still runs.
                        startActivity(new Intent(HomeActivity.this, SplashActivity.class).putExtra("logout", true));
                        finish();
                        WorkManager.getInstance(HomeActivity.this).cancelUniqueWork("save_device_data_15min");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Returning here means no listener, banner handler or alarm below is set up on this
            // pass.
            return;
        }
        refreshHeader();

        // The notification count is requested only for a signed-in user.
        if (CommonUtil.Companion.isLoggedIn(this)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addParam(userCacheManager.getToken(), "token");
            builder.addParam("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = new CommonParams(builder);
            RestClient.getService().getNotificationCount(commonParams.getMap())
                    .enqueue(new NotificationCountCallback(this, this, userCacheManager.getToken().concat(" YOUR_API_KEY")));
        }
        // When hasPartnerCourses is true, loadTopClasses runs instead of the pager and tab setup.
        // Both other branches set up the pager the same way, whatever "partner_courses_available"
        // holds.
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
        DrawerLayout.f drawerListener = new DrawerLayout.f() {
            @Override
            public final void c(float slideOffset) {
                // Logs only at an offset of exactly 1.0f. Intermediate offsets during a swipe log
                // nothing.
                if(slideOffset == 1.0f) {
                    firebaseAnalytics.logEvent("SideBar_SideBar_Swipe", null);
                }
            }
        };
        if (drawerLayout.t == null) {
            drawerLayout.t = new ArrayList<>();
        }
        drawerLayout.t.add(drawerListener);
        binding.homeContent.menuButton.setVisibility(View.VISIBLE);
        // Tapping the title and tapping the menu button do the same thing and log the same event.
        binding.homeContent.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firebaseAnalytics.logEvent("SideBar_Button_Click", null);
                binding.drawerLayout.p();
            }
        });
        binding.homeContent.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firebaseAnalytics.logEvent("SideBar_Button_Click", null);
                binding.drawerLayout.p();
            }
        });
        binding.homeContent.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String screen_name;
                // The current page index picks the analytics screen name. Any index past 2 sends
                // an empty "Screen_Name".
                switch (binding.homeContent.viewPager.getCurrentItem()) {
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
                // setFlags replaces any flags already on the intent. FLAG_ACTIVITY_NO_ANIMATION
                // opens search without a transition.
                startActivity(new Intent(HomeActivity.this, SearchActivity.class)
                        .putExtras(extras)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));

            }
        });
        binding.homeContent.storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firebaseAnalytics.logEvent("Store_infoBtn_click", null);
                InfinityFaqBinding infinityFaqBinding = InfinityFaqBinding.inflate(getLayoutInflater());
                infinityFaqBinding.titleText.setText("Welcome to ValmeRix Store!");
                // Each tap builds a new sheet and replaces the reference held in
                // bottomSheetDialog.
                bottomSheetDialog = new com.google.android.material.bottomsheet.h(HomeActivity.this);
                bottomSheetDialog.setContentView(infinityFaqBinding.root);
                bottomSheetDialog.setCancelable(true);
                StoreInfoClickListener clickListener = new StoreInfoClickListener(HomeActivity.this);
                infinityFaqBinding.actionButton.setOnClickListener(clickListener);
                firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
                // Showing a dialog on a finishing or destroyed activity fails with a window token
                // error. The check avoids that, and the catch covers a state change between the
                // check and show().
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
        binding.homeContent.notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connection the notification screen is not opened and the badge stays as
                // it is.
                if (!CommonUtil.isConnected(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {

                    if (binding.homeContent.viewPager.getCurrentItem() == 0) {
                        firebaseAnalytics.logEvent("LearnScr_notification_icon_click", null);
                    }
                    else if (binding.homeContent.viewPager.getCurrentItem() == 1) {
                        firebaseAnalytics.logEvent("MyProfileScr_notif_icon_click", null);
                    }
                    else if(binding.homeContent.viewPager.getCurrentItem() == 2) {
                        firebaseAnalytics.logEvent("Store_notifBtn_click", null);
                    }
                    else if(binding.homeContent.viewPager.getCurrentItem() == 3) {
                        firebaseAnalytics.logEvent("More_Notif_click", null);
                    }
                    else {
                        firebaseAnalytics.logEvent("Discuss_Notification_Click", null);
                    }
                    Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
                    startActivity(intent);
                    // The badge is hidden as soon as the screen is launched.
                    binding.homeContent.notificationBadge.setVisibility(View.GONE);
                }
            }
        });
        binding.homeContent.emoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    firebaseAnalytics.logEvent("MyProfile_top_emoney_click", null);
                    CommonUtil.Companion.trackEmoneyOpen(homeActivity, "Toolbar Total EMoney");
                    Log.d("TAG", "onClick: " + catId + examName);
                    // These lines overwrite the catId and examName fields from prefs, defaulting
                    // to "". After this tap, later reads of examName, such as in the change-exam
                    // row, see the stored "catName".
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
        binding.homeContent.discussButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, DiscussActivity.class));
            }
        });

        // upgradeNow shows only when device check is off. upgradeNowAlt is hidden either way here,
        // although it still gets a click handler below.
        if (isDeviceCheckEnabled) {
            binding.sideMenu.upgradeNow.setVisibility(View.GONE);
            binding.sideMenu.upgradeNowAlt.setVisibility(View.GONE);

        } else {
            binding.sideMenu.upgradeNow.setVisibility(View.VISIBLE);
            binding.sideMenu.upgradeNowAlt.setVisibility(View.GONE);
        }

        binding.sideMenu.emoneyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    // The emoney amount is stored as a string. "" and "0" both take the path
                    // without emoney, while "0.0" or "00" count as an amount.
                    String total_emoney = prefs.getString("total_emoney", "");
                    String catId = prefs.getString("catId", "0");
                    String catName = prefs.getString("catName", "0");
                    // Purchases open only when device check or infinity is on and hasPlanAccess
                    // passes for the stored catId. Otherwise the payment screen opens. The event
                    // logged at the end uses the final courseName: "sb_Upgrade" on the payment
                    // path, and "sb_infinity_member" on the purchases path when device check is
                    // on.
                    boolean hasAccess = CommonUtil.Companion.hasPlanAccess(userCacheManager, catId);
                    if (isDeviceCheckEnabled) {
                        courseName = "sb_infinity_member";
                    }
                    if ((isDeviceCheckEnabled || hasInfinity) && hasAccess) {
                        startActivity(new Intent(HomeActivity.this, MyPurchasesActivityK.class));
                    } else {
                        courseName = "sb_Upgrade";
                        if (!TextUtils.isEmpty(total_emoney) && !total_emoney.equalsIgnoreCase("0")) {
                            CommonUtil.Companion.trackEmoneyOpen(HomeActivity.this, "Sidebar Total EMoney");
                            Bundle extra = new Bundle();
                            extra.putString("courseId", "0");
                            // "bundleId_primary_cat" must hold an integer string. The "0" default
                            // applies only when the key is absent, and a stored "" or any
                            // non-numeric value makes Integer.parseInt throw
                            // NumberFormatException.
                            extra.putInt("bundleId", Integer.parseInt(prefs.getString("bundleId_primary_cat", "0")));
                            extra.putString("source", "ValmeRix Money SideBar");
                            String adText = ((TextView)binding.sideMenu.emoneyText).getText().toString();
                            extra.putString("ad_text", adText);
                            extra.putBoolean("apply_emoney", true);
                            Intent in = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                            in.putExtras(extra);
                            startActivity(in);
                        } else {
                            CommonUtil.Companion.trackEmoneyOpen(HomeActivity.this, "Sidebar Total EMoney");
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

        // Same flow as the payment path of the emoney row, but without a bundleId. The event is
        // logged before navigating.
        binding.sideMenu.upgradeNow.setOnClickListener(new View.OnClickListener() {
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
                        CommonUtil.Companion.trackEmoneyOpen(HomeActivity.this, "Sidebar Total EMoney");
                        Bundle extra = new Bundle();
                        extra.putString("courseId", "0");
                        extra.putString("source", "ValmeRix Money SideBar");
                        String adText = ((TextView)binding.sideMenu.emoneyText).getText().toString();
                        extra.putString("ad_text", adText);
                        extra.putBoolean("apply_emoney", true);
                        Intent in = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                        in.putExtras(extra);
                        startActivity(in);
                    } else {
                        CommonUtil.Companion.trackEmoneyOpen(HomeActivity.this, "Sidebar Total EMoney");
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

        binding.sideMenu.upgradeNowAlt.setOnClickListener(new View.OnClickListener() {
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
                        CommonUtil.Companion.trackEmoneyOpen(HomeActivity.this, "Sidebar Total EMoney");
                        Bundle extra = new Bundle();
                        extra.putString("courseId", "0");
                        extra.putString("source", "ValmeRix Money SideBar");
                        String adText = ((TextView)binding.sideMenu.emoneyText).getText().toString();
                        extra.putString("ad_text", adText);
                        extra.putBoolean("apply_emoney", true);
                        Intent in = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                        in.putExtras(extra);
                        startActivity(in);
                    } else {
                        CommonUtil.Companion.trackEmoneyOpen(HomeActivity.this, "Sidebar Total EMoney");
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

        binding.sideMenu.exploreCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isConnected(HomeActivity.this)) {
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

        ((TextView)binding.sideMenu.shareAndEarn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseName = "sb_ShareApp_and_Earn";
                firebaseAnalytics.logEvent(courseName, null);
                LearnEarnPopupBinding learnEarnPopupBinding = LearnEarnPopupBinding.inflate(getLayoutInflater());
                firebaseAnalytics.logEvent("Popup_LearnEarn_view", null);
                learnEarnPopupBinding.titleText.setText(StringResources.learn_earn);
                learnEarnPopupBinding.closeView.setVisibility(View.VISIBLE);
                // The code text is set only when a coupon code is stored.
                if (!TextUtils.isEmpty(prefs.getString("user_coupon_code", ""))) {
                    String couponCode = prefs.getString("user_coupon_code", "");
                    learnEarnPopupBinding.couponCodeText.setText(couponCode);
                }
                String convertedEarnEmoney = prefs.getString("converted_earn_emoney", "");
                // The four texts are filled only when a converted amount is stored. Otherwise the
                // layout's own texts stay. The amount is placed inside the markup as is, so any
                // '<' or '&' in it is read as HTML.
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
                com.google.android.material.bottomsheet.h ruralCoursePricingDialog = new com.google.android.material.bottomsheet.h(homeActivity);
                ruralCoursePricingDialog.setContentView(learnEarnPopupBinding.root);
                ruralCoursePricingDialog.f().F(3);
                com.valmerix.Course.CategoryClickListener clickListener = new com.valmerix.Course.CategoryClickListener(3, HomeActivity.this, ruralCoursePricingDialog);
                learnEarnPopupBinding.copyCodeButton.setOnClickListener(clickListener);
                com.valmerix.Course.FeaturedClickListener shareListener = new com.valmerix.Course.FeaturedClickListener(2, HomeActivity.this, ruralCoursePricingDialog);
                learnEarnPopupBinding.shareButton.setOnClickListener(shareListener);
                learnEarnPopupBinding.closeView.setOnClickListener(new com.valmerix.Course.SheetDismissListener(2, HomeActivity.this, ruralCoursePricingDialog));
                try {
                    // Same finishing/destroyed guard as the store sheet.
                    if (!HomeActivity.this.isFinishing() && !HomeActivity.this.isDestroyed()) {
                        ruralCoursePricingDialog.show();
                        firebaseAnalytics.logEvent("Share_popup1_view", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        binding.sideMenu.editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isConnected(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    startActivity(new Intent(HomeActivity.this, EditProfileActivityKot.class));
                }
            }
        });

        ((TextView)binding.sideMenu.myAnalysisView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    firebaseAnalytics.logEvent("sb_MyAnalysis", null);
                    View drawerView = binding.drawerLayout.e(GravityCompat.START);
                    boolean drawerOpen = drawerView != null && DrawerLayout.m(drawerView);
                    if (drawerOpen) {
                        binding.drawerLayout.c();
                    }
                    startActivity(new Intent(HomeActivity.this, BaseFragActivity.class));
                }
            }
        });

        ((TextView)binding.sideMenu.unattemptedTests).setOnClickListener(new View.OnClickListener() {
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

        binding.sideMenu.flashCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FlashCardActivityNew.class));
            }
        });

        binding.sideMenu.messagesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This event is logged before the sign-in check, so signed-out taps log it too.
                courseName = "sb_My_Messages";
                firebaseAnalytics.logEvent(courseName, null);
                if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {

                    if (androidx.compose.ui.input.key.c.u()) {
                        // With infinity the messages row opens DiscussActivity directly. Without
                        // it, the payment screen opens with the messaging loader text.
                        if(hasInfinity) {
                            startActivity(new Intent(HomeActivity.this, DiscussActivity.class));
                        }
                        else {
                            CommonUtil.Companion.trackEmoneyOpen(HomeActivity.this, "Sidebar Messages");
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
                        CommonDialog2 dialog = new CommonDialog2(HomeActivity.this);
                        dialog.show(null, "This feature is now available only on the main ValmeRix app. Please switch to the original ValmeRix app to access.", "Switch App", "Cancel", true, new SwitchAppListener(HomeActivity.this));
                    }
                }

            }
        });

        ((TextView)((ContactUsBinding) binding.sideMenu.contactUs).shareAppText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firebaseAnalytics.logEvent("sb_ftr_ShareApp_bnr_click", null);
                CommonUtil.Companion.shareApp(HomeActivity.this);

            }
        });

        binding.sideMenu.inviteView.setOnClickListener(new ApplyInviteClickListener(this));

        binding.sideMenu.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseName = "sb_More";
                firebaseAnalytics.logEvent(courseName, null);
                binding.sideMenu.moreMenu.setVisibility(View.VISIBLE);
                binding.sideMenu.moreButton.setVisibility(View.GONE);
            }
        });

        binding.sideMenu.pricingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "SideBar Check Pricing", "ValmeRix Pricing");
                courseName = "sb_Pricing_Plans";
                firebaseAnalytics.logEvent(courseName, null);
            }
        });

        binding.homeContent.bottomAd.adText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Learn Tab Top Ad", binding.homeContent.topAd.adText.getText().toString());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        isNewUser = true;
                        binding.homeContent.topAd.container.setVisibility(View.GONE);
                    }
                }, 1000);
                if(binding.homeContent.topAd.timerView.getVisibility() == View.VISIBLE) {
                    firebaseAnalytics.logEvent("LearnTab_top_banner_price_timer_click", null);
                }
                else {
                    firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_click", null);
                }

            }
        });

        // The top banner is hidden one second after the payment screen is started. The runnable is
        // posted through a Handler on the looper of the thread running onClick, the main thread
        // here. It sets isNewUser just as the close button does. The timer's visibility at tap
        // time decides which analytics event is logged.
        binding.homeContent.topAd.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Learn Tab Top Ad", binding.homeContent.topAd.adText.getText().toString());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        isNewUser = true;
                        binding.homeContent.topAd.container.setVisibility(View.GONE);
                    }
                }, 1000);
                if(binding.homeContent.topAd.timerView.getVisibility() == View.VISIBLE) {
                    firebaseAnalytics.logEvent("LearnTab_top_banner_price_timer_click", null);
                }
                else {
                    firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_click", null);
                }

            }
        });

        binding.homeContent.bottomAd.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Home Screen Bottom Ad", binding.homeContent.bottomAd.adText.getText().toString());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        binding.homeContent.bottomAd.getRoot().setVisibility(View.GONE);
                    }
                }, 1000);
                isBottomBannerDismissed = true;
                firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_click", null);

            }
        });

        // Closing the top banner hides it at once and opens nothing.
        binding.homeContent.topAd.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isNewUser = true;
                binding.homeContent.topAd.container.setVisibility(View.GONE);

            }
        });

        ((ImageView)binding.homeContent.bottomAd.closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon hides the bottom banner at once and opens nothing.
                isBottomBannerDismissed = true;
                binding.homeContent.bottomAd.getRoot().setVisibility(View.GONE);
            }
        });

        ((LinearLayout)binding.homeContent.bottomAd.adLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Home Screen Bottom Ad", binding.homeContent.bottomAd.adText.getText().toString());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        binding.homeContent.bottomAd.getRoot().setVisibility(View.GONE);
                    }
                }, 1000);
                // isBottomBannerDismissed is set at once, while the view itself is hidden only
                // after the one-second delay.
                isBottomBannerDismissed = true;
                firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_click", null);

            }
        });

        binding.homeContent.failurePopup.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaymentScreen(HomeActivity.this, "Home Screen Failure Popup", binding.homeContent.failurePopup.message.getText().toString());
                binding.homeContent.failurePopup.getRoot().setVisibility(View.GONE);
                // commit stores the flag synchronously, and scrollPosition goes back to the top.
                prefs.edit().putBoolean("failed_status", false).commit();
                scrollPosition = 0;

            }
        });

        binding.homeContent.streakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isConnected(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    // Page 1 logs the Discuss streak event, and every other page logs the More
                    // event. The streak icon below does the same.
                    if (binding.homeContent.viewPager.getCurrentItem() == 1) {
                        firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
                    }
                    else {
                        firebaseAnalytics.logEvent("More_streaks_click", null);
                    }
                    startActivity(new Intent(HomeActivity.this, StreakDetailActivityNew.class));
                }
            }
        });

        binding.homeContent.streakIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isConnected(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    if (binding.homeContent.viewPager.getCurrentItem() == 1) {
                        firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
                    }
                    else {
                        firebaseAnalytics.logEvent("More_streaks_click", null);
                    }
                    startActivity(new Intent(HomeActivity.this, StreakDetailActivityNew.class));
                }
            }
        });

        ((TextView)binding.sideMenu.switchAppView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseName = "sb_Switch_to_ER";
                firebaseAnalytics.logEvent(courseName, null);
                try {
                    // When the launch intent for the other package cannot be started, the catch
                    // falls back to its store listing. If no app can open that either, a toast is
                    // shown.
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

        ((TextView)binding.sideMenu.needHelp).setOnClickListener(new View.OnClickListener() {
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

                                        // The schedule-call row is hidden while device check is
                                        // on.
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
                                                    // The InsetDrawable inset is in pixels, so the
                                                    // dialog keeps a 20 px transparent margin on every
                                                    // side whatever the screen density.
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
                // Reached only when a lookup above found no view, because the complete path
                // returns after showing the dialog. The message names the first id that was not
                // found.
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });

        binding.sideMenu.darkModeButton.setOnClickListener(new DarkModeClickListener(this));

        binding.sideMenu.changeExamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isConnected(HomeActivity.this)) {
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

        ((TextView)binding.sideMenu.advertiserId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String androidAdvertiserId = prefs.getString("AndroidAdvertiserId", "");
                String adver_id = prefs.getString("AndroidAdvertiserId", "");
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Advertiser Id: " + adver_id);
                shareIntent.setType("text/plain");

                // The chooser opens only when some app accepts text/plain sends. Otherwise the tap
                // does nothing.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share using"));
                }
            }
        });

        ((TextView)binding.sideMenu.myPurchases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isConnected(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    courseName = "sb_My_Purchases";
                    firebaseAnalytics.logEvent(courseName, null);
                    Intent in = new Intent(HomeActivity.this, MyPurchasesActivityK.class);
                    startActivity(in);

                }
            }
        });

        ((TextView)binding.sideMenu.studyReminder).setOnClickListener(new View.OnClickListener() {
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
                                                    // "study_reminder_alarm_set" picks the dialog. When
                                                    // true, the layout inflated here is shown in
                                                    // change/disable mode. When false,
                                                    // showPracticeReminderDialog is used and this layout
                                                    // is never shown.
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

                                                    // Inside this anonymous listener, this refers to the
                                                    // enclosing View.OnClickListener, not to
                                                    // HomeActivity.
                                                    tvSet.setOnClickListener(new com.valmerix.Course.ReminderSetListener(this, 2));
                                                    tvDisable.setOnClickListener(new com.valmerix.Course.CourseActionListener(this, 3));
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
                // Reached only when a lookup above found no view. The message names the first id
                // that was not found.
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });

        ((TextView)binding.sideMenu.studyActivity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isConnected(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    courseName = "sb_Study_Activity";
                    firebaseAnalytics.logEvent(courseName, null);
                    startActivity(new Intent(HomeActivity.this, StudyActivity.class));
                }
            }
        });

        binding.sideMenu.editProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseName = "sb_My_Edit_Profile";
                firebaseAnalytics.logEvent(courseName, null);
                Intent in = new Intent(HomeActivity.this, EditProfileActivityKot.class);
                startActivity(in);
            }
        });


        // The invite row stays visible until "referral_applied" is true. The stored referrer is
        // sent as a coupon code only when it is non-empty, is not a URL and the user is signed in,
        // so a referrer that is a URL is never sent from here.
        if(!prefs.getBoolean("referral_applied", false)) {
            binding.sideMenu.inviteView.setVisibility(View.VISIBLE);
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
                RestClient.getService().applyUserSpecificCouponCode(commonParams.getMap()).enqueue(new CouponCallback(this, this, commonParams.toString()));
            }
        }else {
            binding.sideMenu.inviteView.setVisibility(View.GONE);
        }

        // These invite texts are broadcast straight to MyNotificationPublisher when init runs, not
        // scheduled. The whole block is skipped when device check is on.
        if (!isDeviceCheckEnabled) {

            // Tapping one of these notifications reopens HomeActivity with
            // "offlineNotificationClicked" set to true.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("offlineNotificationClicked", true);
            Intent repeatIntent = new Intent(this, MyNotificationPublisher.class);
            repeatIntent.putExtra("intent", intent);
            repeatIntent.putExtra("scrollTo", true);
            repeatIntent.putExtra("clearTask", true);

            // Only exact launch counts match, so each text goes out only at its two listed counts.
            // The category text is dropped when no category is stored or it is "0".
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

        // "home_method" is used once. The matching event is logged, then the key is reset to ""
        // with commit, so later visits log nothing. Values other than the four listed log nothing.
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
            // Streak reminders need a real exam name. When it is empty or "0" both are skipped,
            // and any reminder scheduled by an earlier run stays in place.
            if (!TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {
                Intent repeatIntent = new Intent(this, StreakDetailActivityNew.class);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // The base is today at 13:00:00.000, whatever the hour init runs. A run at 09:00
                // and one at 22:00 both set the reminders for 13:00 tomorrow and 13:00 the day
                // after.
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
                // Request codes 473 and 474 keep the two streak alarms apart. A PendingIntent's
                // identity ignores extras, so two broadcasts to the same receiver with the same
                // code would be one alarm. FLAG_UPDATE_CURRENT refreshes the extras of an existing
                // one, such as the exam name in the text. Each pair of cancel and set replaces any
                // alarm left by an earlier init, so every run of init moves both reminders forward
                // again.
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 473, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // From Android 12, exact alarms need the exact-alarm permission, and setExact throws
            // SecurityException without it. When canScheduleExactAlarms is false the alarm goes
            // through set instead, which the system may deliver late.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.cancel(pendingIntent2);
                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, and it is computed in int before being
                    // added to the long base. Multipliers up to 24 days fit. 25 days would be
                    // 2,160,000,000, which is past Integer.MAX_VALUE (2,147,483,647) and wraps.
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
                    // Two days is 172,800,000 ms.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis() + 2 * 24 * 60 * 60 * 1000, pendingIntent22);
                }
            }
        } catch (Exception t) {

        }

        try {
            // The group notifications are scheduled once. The flag is written only after all four
            // alarms are set, so an exception part way through leaves it false and the next init
            // tries again. The sign-out path does not remove this key, so a later sign-in on the
            // same install does not reschedule them.
            boolean alarmSet = prefs.getBoolean("class_group_notifications_set", false);
            if (!alarmSet) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("offlineNotificationClicked", true);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Calendar alarmStartTime = Calendar.getInstance();
                alarmStartTime.setTimeInMillis(System.currentTimeMillis());
                // The base is today at 14:00. Alarms follow at 1, 3, 5 and 11 days after it. Codes
                // 66546, 33131, 66548 and 66549 keep the four apart. The day-1 and day-5 alarms
                // carry the same texts, as do the day-3 and day-11 alarms, and only the request
                // code tells them apart.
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
                        // 11 days is 950,400,000 ms, still below the int limit of 2,147,483,647.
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

        // Each delay is an int product. The largest, 15 days, is 1,296,000,000 ms and fits.
        scheduleCourseNotification("3535", "Notif_OFF_explore_courses_D03_2100", 3 * 24 * 60 * 60 * 1000, 21, 175);
        scheduleCourseNotification("3528", "Notif_OFF_explore_courses_D05_1800", 5 * 24 * 60 * 60 * 1000, 18, 176);
        scheduleCourseNotification("3530", "Notif_OFF_explore_courses_D10_2200", 10 * 24 * 60 * 60 * 1000, 22, 177);
        scheduleCourseNotification("3532", "Notif_OFF_explore_courses_D15_1000", 15 * 24 * 60 * 60 * 1000, 10, 178);

        String name = CommonUtil.Companion.getUserName(this);

        // The weekly report notification reopens HomeActivity with "tab_index" 2. Its request code
        // 174 is also passed as "notification_id", just as the monthly one pairs 173 with 173.
        // These alarms are replaced on every init.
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
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so the date always moves one week ahead
        // first. The 7L keeps that product in long arithmetic.
        if(dayofWeek >= 1){
            calendar.setTimeInMillis(System.currentTimeMillis() + (7L * 24 * 60 * 60 * 1000));
        }
        // Setting DAY_OF_WEEK picks the Sunday inside the week of the shifted date, and that
        // week's bounds follow the default locale's first day of week. From a Wednesday, with
        // Sunday-first weeks the alarm lands 4 days later at 08:00. With Monday-first weeks it
        // lands 11 days later.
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
        // Date.getMonth is 0-based like Calendar.MONTH, so adding 1 names next month. In December,
        // 11 + 1 = 12 rolls over to January of the next year, because Calendar is lenient by
        // default.
        calendarMonthly.set(Calendar.MONTH, 1 + calendarMonthly.getTime().getMonth());
        // MONTH and DATE are both set before the time is computed again. On 31 January the result
        // is therefore 1 February at 10:00, not a day in early March.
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
}

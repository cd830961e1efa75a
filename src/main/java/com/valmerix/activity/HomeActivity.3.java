package com.valmerix.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.valmerix.StringResources;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.DrawableIds;
import com.valmerix.adapter.HomePagerAdapter;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.DialogChangeExamBinding;
import com.valmerix.datamodels.UserData;
import com.valmerix.datamodels.UserLevelDetail;
import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.fragment.MoreFragment;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.fragment.StoreFragment;
import com.valmerix.sqlite.StreakContract;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PopupType;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {
    public ActivityHomeBinding binding;
    public SharedPreferences prefs;
    public SharedPreferences userPrefs;
    public com.facebook.appevents.j appEventsLogger;
    public UserCacheManager userCacheManager;
    public UserData userData;
    /**
     * This format keeps at most two decimals and drops trailing zeros: 5.0 gives "5", 5.10 gives
     * "5.1", 3.456 gives "3.46".
     */
    public final DecimalFormat df = new DecimalFormat("#.##");
    public int bundleId;
    public String catId;

    @SuppressWarnings("FieldCanBeLocal")
    public FirebaseAnalytics firebaseAnalytics;
    public String authToken;
    public String examName;

    public boolean isDataLoaded = false;
    public boolean isDeviceCheckEnabled = false;
    public boolean isPaymentPending = false;
    public int bannerClickCount;
    public String courseTitle;
    public LocalBroadcastManager localBroadcastManager;
    public boolean hasPendingSync = false;
    public boolean hasInfinity = false;
    public boolean hasPendingEmoney = false;
    public boolean hasPendingPayment = false;
    public int contentCount = 0, failedPopupShownCount = 0;

    public boolean exitRequested = false, finishOnBack = false;

    /**
     * This field is static, so every instance shares it. A non-null value blocks the level-up
     * popup.
     */
    public static PopupType currentPopupType = null;

    /**
     * Rebuilds the greeting, title, streak badges and drawer money/upgrade views. userData, prefs
     * and binding must already be set.
     */
    public final void refreshHeader() {
        if (!TextUtils.isEmpty(userData.getName())) {
            // Only the first space-separated word is used, so a two-word name shows just its first
            // word. A single-word name is used whole.
            String name = userData.getName().split(" ").length > 1 ? userData.getName().split(" ")[0] : userData.getName();
            // The literal token "Name" in the string resource is replaced. The resource must
            // contain it with exactly that case, or the greeting is not personalised.
            binding.homeContent.layoutWhyWait.tvWhyWait.setText(getString(StringResources.why_wait_long).replace("Name", name));
        }


        // An exam name of "0" is treated like an empty one and leaves the title disabled.
        if (!TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {
            courseTitle = buildCourseTitle(examName);
            // When authToken equals "Profile Tab", ignoring case, the title gets the user's name
            // but is hidden. Any other value, including empty, shows the course title.
            if (!TextUtils.isEmpty(authToken) && authToken.equalsIgnoreCase("Profile Tab")) {
                binding.homeContent.tvTitle.setText(userData.getName());
                binding.homeContent.tvTitle.setVisibility(View.GONE);
            } else
                binding.homeContent.tvTitle.setText(courseTitle);
            binding.homeContent.tvTitle.setEnabled(true);
        } else {
            binding.homeContent.tvTitle.setEnabled(false);
        }
        // Any failure in the lookup is printed and swallowed. Because the badge updates are inside
        // the try, the badges then keep whatever state they had before.
        try {
            int streakCount = 0;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            // Only the hour field is reset; minutes, seconds and milliseconds keep the current
            // time. The lookups use only what DATE_FORMAT prints.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            Date today = new Date(cal.getTimeInMillis());
            // Yesterday is taken as exactly 24 hours earlier. For example, a reading of 00:37
            // minus 86,400,000 ms gives 00:37 on the previous day. Only the formatted date strings
            // are used afterwards.
            long millis = cal.getTimeInMillis() - (24 * 60 * 60 * 1000L);
            Date yesterday = new Date(millis);
            String yDate = AppConstants.DATE_FORMAT.format(yesterday);
            String nDate = AppConstants.DATE_FORMAT.format(today);
            // Define a projection that specifies which columns from the database
            // you will actually use after this query.
            Uri todayUri = Uri.withAppendedPath(StreakContract.DailyStreakEntry.CONTENT_URI, nDate);
            // getInt(1) below reads "streak_count", so the column order here must not change.
            String[] projection = {
                    "date",
                    "streak_count"
            };
            Cursor todayCursor = getContentResolver().query(todayUri, projection, null, null, null);
            // Today's row takes priority. Yesterday's streak_count is shown only when today has no
            // row. If neither row exists, streakCount stays 0 and the off badge is shown.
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
            // Any non-zero count turns the streak icon on.
            if (streakCount != 0) {
                binding.homeContent.streakOff.setVisibility(View.GONE);
                binding.homeContent.streakOn.setVisibility(View.VISIBLE);
            } else {
                binding.homeContent.streakOff.setVisibility(View.VISIBLE);
                binding.homeContent.streakOn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String total_emoney = prefs.getString("total_emoney", "");
        String currency = prefs.getString("total_emoney_currency", "₹");
        // "0" and "0.0" count as no balance. df never writes "0.00", because 0.0 formats as "0".
        // When isDeviceCheckEnabled is true, any balance is ignored and the infinity layout is
        // shown.
        if (TextUtils.isEmpty(total_emoney) || total_emoney.equalsIgnoreCase("0") || total_emoney.equalsIgnoreCase("0.0") || isDeviceCheckEnabled) {
            if (isDeviceCheckEnabled) {
                binding.drawerContent.layoutFreeUser.setVisibility(View.GONE);
                ((TextView) binding.drawerContent.tvInfinity).setVisibility(View.VISIBLE);
                binding.drawerContent.layoutUpgrade.setVisibility(View.GONE);
                binding.drawerContent.layoutEmoney.setVisibility(View.GONE);
                ((TextView) binding.drawerContent.tvEmoney).setVisibility(View.GONE);
                binding.drawerContent.tvUpgrade.setText(StringResources.infinity_member);
                ((TextView) binding.drawerContent.tvShare).setText(StringResources.refer_app_and_earn);
            } else {
                binding.drawerContent.layoutFreeUser.setVisibility(View.VISIBLE);
                ((TextView) binding.drawerContent.tvInfinity).setVisibility(View.GONE);
                ((TextView) binding.drawerContent.tvEmoney).setVisibility(View.GONE);
                binding.drawerContent.tvUpgrade.setText(StringResources.upgrade);

                binding.drawerContent.layoutUpgrade.setVisibility(View.VISIBLE);
                binding.drawerContent.layoutEmoney.setVisibility(View.GONE);
                ((TextView) binding.drawerContent.tvShare).setText(StringResources.share_app);
            }
        } else {
            // drop a trailing ".0" only
            if (total_emoney.endsWith(".0")) {
                total_emoney = total_emoney.substring(0, total_emoney.length() - 2);
            }
            binding.homeContent.tvEmoney.setText(String.format("%s%s", currency, total_emoney));
            ((TextView) binding.drawerContent.tvEmoney).setText(String.format("ValmeRix Money: %s%s", currency, total_emoney));
            ((TextView) binding.drawerContent.tvEmoney).setVisibility(View.VISIBLE);
            binding.drawerContent.tvUpgrade.setVisibility(View.VISIBLE);
            binding.drawerContent.layoutUpgrade.setVisibility(View.GONE);
            binding.drawerContent.layoutEmoney.setVisibility(View.VISIBLE);
            ((TextView) binding.drawerContent.tvShare).setText(StringResources.share_app);
            ((TextView) binding.drawerContent.tvEmoney).setOnClickListener(v -> {
                if (!CommonUtil.Companion.isNetworkAvailable(HomeActivity.this)) {
                    androidx.appcompat.app.j0.e0(HomeActivity.this);
                } else {
                    CommonUtil.Companion.trackSource(HomeActivity.this, "Sidebar Total EMoney");
                    Bundle mBundle = new Bundle();
                    mBundle.putString("courseId", "0");
                    mBundle.putString("source", "ValmeRix Money SideBar");
                    mBundle.putString("ad_text", ((TextView) binding.drawerContent.tvEmoney).getText().toString());
                    mBundle.putBoolean("apply_emoney", true);
                    Intent mIntent = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                    mIntent.putExtras(mBundle);
                    HomeActivity.this.startActivity(mIntent);
                }
            });
        }
    }

    /**
     * A level of -1 means unknown. If the prefs have no level, the cached profile is used; without
     * a profile it stays -1, so no level-up popup is shown. The popup also needs a strictly higher
     * new level and no popup type already set.
     */
    public final void storeUserStats(UserLevelDetail userLevelDetail) {
        int newLevel = userLevelDetail.getUserLevel();
        int oldLevel = userPrefs.getInt("user_level", -1);
        if (oldLevel == -1) {
            if (userCacheManager.getUserProfile() != null)
                oldLevel = userCacheManager.getUserProfile().getUserLevel();
            else
                oldLevel = -1;
        }
        if ((oldLevel > -1) && (newLevel > oldLevel) && (currentPopupType == null)) {
            showLevelUpPopup(newLevel, oldLevel);
        }
        // Each value goes through its own editor and apply(), so the four writes are queued
        // separately rather than as one batch.
        userPrefs.edit().putInt("content", userLevelDetail.getContentCount()).apply();
        userPrefs.edit().putInt("test", userLevelDetail.getTestCount()).apply();
        userPrefs.edit().putInt("correct_answers", userLevelDetail.getCorrectAnswers()).apply();
        userPrefs.edit().putInt("user_level", newLevel).apply();
        // A null total leaves the stored balance and currency as they were. Otherwise the total is
        // stored through df, for example 12.0 as "12".
        if (userLevelDetail.getTotalEmoney() != null) {

            double emoneyRec = userLevelDetail.getTotalEmoney();
            prefs.edit().putString("total_emoney", df.format(emoneyRec)).apply();
            prefs.edit().putString("total_emoney_currency", userLevelDetail.getEmoneyCurrency()).apply();
            String currency = df.format(emoneyRec);
        }
    }

    public final void setupTabs() {
        // setupWithViewPager builds the tabs from the pager's adapter, so this must run after
        // setupViewPager. The j(0) to j(3) calls below expect four pages.
        binding.homeContent.tabLayout.setupWithViewPager(binding.homeContent.viewPager);
        View tab1 = LayoutInflater.from(this).inflate(LayoutIds.custom_tab2, null);
        TextView title = tab1.findViewById(ViewIds.tab);
        LinearLayout layout_tab_root = tab1.findViewById(ViewIds.llTab);
        ImageView icon = tab1.findViewById(ViewIds.ivTabIcon);
        icon.setImageResource(DrawableIds.home_selector);
        title.setText(StringResources.home);
        binding.homeContent.tabLayout.j(0).b(layout_tab_root);

        View tab3 = LayoutInflater.from(this).inflate(LayoutIds.custom_tab2, null);
        LinearLayout layout_tab_profile = tab3.findViewById(ViewIds.llTab);
        TextView profileTitle = tab3.findViewById(ViewIds.tab);
        ImageView profileIcon = tab3.findViewById(ViewIds.ivTabIcon);
        profileTitle.setText(StringResources.profile);
        profileIcon.setImageResource(DrawableIds.profile_icon_selector);
        profileIcon.setAdjustViewBounds(true);
        // Custom tab views are set by index, and each index must match the addFragment order in
        // setupViewPager. That is why profile goes to 2 here even though store, at 1, is set next.
        binding.homeContent.tabLayout.j(2).b(layout_tab_profile);

        View tab4 = LayoutInflater.from(this).inflate(LayoutIds.custom_tab2, null);
        LinearLayout layout_tab_store = tab4.findViewById(ViewIds.llTab);
        TextView storeTitle = tab4.findViewById(ViewIds.tab);
        ImageView storeIcon = tab4.findViewById(ViewIds.ivTabIcon);
        storeTitle.setText(StringResources.store);
        storeIcon.setImageResource(DrawableIds.cart_icon_selector);
        binding.homeContent.tabLayout.j(1).b(layout_tab_store);

        View tab5 = LayoutInflater.from(this).inflate(LayoutIds.custom_tab2, null);
        LinearLayout layout_tab_more = tab5.findViewById(ViewIds.llTab);
        TextView moreTitle = tab5.findViewById(ViewIds.tab);
        ImageView moreIcon = tab5.findViewById(ViewIds.ivTabIcon);
        moreTitle.setText(StringResources.more);
        moreIcon.setImageResource(DrawableIds.more_icon_selector);
        binding.homeContent.tabLayout.j(3).b(layout_tab_more);

        binding.homeContent.tabLayout.a(new TabLayout.d() {
            @Override
            public void c() {
            }

            @Override
            public void b(TabLayout.g p1) {
                // A new AnimatorSet is inflated on every call.
                AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_more);
                animatorSet.setTarget(binding.homeContent.ivTabAnimation);
                animatorSet.start();

                if (binding.homeContent.layoutAnimated.getVisibility() == View.VISIBLE) {
                    AnimatorSet animatorSet2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_animation);
                    animatorSet2.setTarget(binding.homeContent.ivAnimated);
                    animatorSet2.start();
                }
                View tabView = p1.e;
                // homeOnlyView is visible only when p1.d is 0.
                if (p1.d == 0) {
                    binding.homeContent.homeOnlyView.setVisibility(View.VISIBLE);
                } else {
                    binding.homeContent.homeOnlyView.setVisibility(View.GONE);
                }

                if (tabView != null) {
                    if (p1.d == 3) {
                        tabView.performClick();
                        AnimatorSet animatorSet1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_more);
                        animatorSet1.setTarget(moreIcon);
                        animatorSet1.start();
                    }
                }
                if (p1.d == 1) {
                    AnimatorSet animatorSet1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_cart);
                    animatorSet1.setTarget(storeIcon);
                    animatorSet1.start();
                }
                if (p1.d == 2) {
                    AnimatorSet animatorSet1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_more);
                    animatorSet1.setTarget(profileIcon);
                    animatorSet1.start();
                }
                if (p1.d == 0) {
                    AnimatorSet animatorSet1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_more);
                    animatorSet1.setTarget(icon);
                    animatorSet1.start();
                }
            }

            @Override
            public void a(TabLayout.g tab) {
                // The casts below depend on the page order set in setupViewPager (learn 0, store
                // 1, profile 2, more 3), and pos is checked against pagerAdapter.c() before any of
                // them. Reordering the pages without updating these cases causes a
                // ClassCastException.
                int pos = tab.d;
                HomePagerAdapter pagerAdapter = (HomePagerAdapter) binding.homeContent.viewPager.getAdapter();
                if ((pagerAdapter != null) && (pos < pagerAdapter.c())) {
                    switch (pos) {
                        case 0:
                            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                            LearnFragmentNew homeFragment = (LearnFragmentNew) pagerAdapter.o(pos);
                            NestedScrollView homeScroll = homeFragment.getView().findViewById(ViewIds.mScroll);
                            if (homeScroll != null)
                                homeScroll.v(0);
                            break;
                        case 1:
                            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                            if (pos < pagerAdapter.c()) {
                                StoreFragment storeFragment = (StoreFragment) pagerAdapter.o(pos);
                                if (storeFragment.scrollView != null)
                                    storeFragment.scrollView.v(0);
                            }
                            break;
                        case 2:
                            ProfileFragment profileFragment = (ProfileFragment) pagerAdapter.o(pos);
                            if (profileFragment.appBarLayout != null)
                                profileFragment.appBarLayout.setExpanded(true);
                            profileFragment.onTabReselected();
                            break;
                        case 3:
                            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                            MoreFragment moreFragment = (MoreFragment) pagerAdapter.o(pos);
                            if ((moreFragment.recyclerView != null) && (moreFragment.recyclerView.getLayoutManager() != null))
                                ((LinearLayoutManager) moreFragment.recyclerView.getLayoutManager()).v0(0);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * The same bundle goes to the learn, profile and more pages; the store page gets no arguments.
     */
    public final void setupViewPager() {
        Bundle bundle = new Bundle();
        // String.valueOf turns a null cached value into the text "null". The fragments therefore
        // receive "null" rather than a missing key.
        bundle.putString("data", String.valueOf(userCacheManager.getCachedUserData()));
        bundle.putBoolean("isSubscribed", isDeviceCheckEnabled);
        // "scrollTo" is added only when a payment is pending; otherwise the key is absent.
        if (isPaymentPending) {
            bundle.putBoolean("scrollTo", true);
        }

        binding.homeContent.preloadView.setVisibility(View.GONE);
        binding.homeContent.preloadOverlay.setVisibility(View.GONE);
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

        binding.homeContent.viewPager.setAdapter(mPageAdapter);
        // With four pages, a limit of 3 keeps every page within reach of any other.
        binding.homeContent.viewPager.setOffscreenPageLimit(3);
        binding.homeContent.viewPager.b(new TabChangeListener(this));
        // Values past the last page fall back to 0. With four pages, 4 or more opens page 0.
        int startPage = bannerClickCount > (mPageAdapter.c() - 1) ? 0 : bannerClickCount;
        binding.homeContent.viewPager.setCurrentItem(startPage);

        binding.homeContent.mainContent.setVisibility(View.VISIBLE);
        binding.homeContent.loadingView.setVisibility(View.GONE);
        CommonUtil.Companion.trackScreen(this, "HomeActivity");
        // An empty or "0" exam name gets the generic home title. Otherwise the title set by
        // refreshHeader is kept.
        if (TextUtils.isEmpty(examName) || examName.equalsIgnoreCase("0")) {
            binding.homeContent.tvTitle.setText(StringResources.home);
            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
            courseTitle = getString(StringResources.home);
        }
    }

    /* Function to shorten long course name */
    public final String shortenCourseName(String shortenExamName) {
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

        // Results longer than 7 characters get a leading newline: "Mechanical" (10) becomes
        // "\nMechanical", while "Civil" stays as it is.
        if (courseTitle.length() > 7) {
            courseTitle = "\n" + courseTitle;
        }

        return courseTitle;
    }

    public final String buildCourseTitle(String examName) {

        // catName is stored before mapping, so it holds the full name even for names not listed
        // below.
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
            // Names not listed are appended whole after a single space.
            courseTitle = getString(StringResources.valmerix) + " " + examName;
        }

        return courseTitle;
    }

    /* Dialog asking the user to confirm the selected exam */
    public Dialog changeExamDialog;

    /**
     * Three views are required. If any is missing, a NullPointerException is thrown that names the
     * missing view.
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

                    // The layout root must be a RelativeLayout, or this cast throws.
                    RelativeLayout rootView = (RelativeLayout) inflate;
                    // Without an exam name, the subtitle keeps the text from the layout.
                    if (!TextUtils.isEmpty(examName))
                        tvOfflineSubTitle.setText(CommonUtil.Companion.fromHtml(String.format(getString(StringResources.confirm_if_preparing) + " <b>%s Exam</b> ", examName)));


                    ll1Binding.btnChangeExam.setText(getString(StringResources.no_change_exam));
                    ll1Binding.btnKeepExam.setText(StringResources.yes);

                    // The dialog is not cancelable, so only the two buttons close it.
                    changeExamDialog = new AlertDialog.Builder(this)
                            .setView(rootView)
                            .setCancelable(false)
                            .create();

                    try {
                        // Showing a dialog for a finishing or destroyed activity can throw. The
                        // surrounding try catches that as well.
                        if (!isFinishing() && !isDestroyed()) {
                            changeExamDialog.show();
                            if (changeExamDialog.getWindow() != null) {

                                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                // InsetDrawable takes the inset in pixels, so this leaves a 20 px
                                // transparent margin on every side.
                                InsetDrawable inset = new InsetDrawable(back, 20);
                                changeExamDialog.getWindow().setBackgroundDrawable(inset);


                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Both buttons set isChangeExamPopupShown, so either answer marks the popup as
                    // seen. Only this button opens ChangeAddRemoveClassActivity.
                    ll1Binding.btnChangeExam.setOnClickListener(v -> {
                        // The checks stop a dismiss on a dialog that is already closed or belongs
                        // to a finishing activity.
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
                    // Returning here skips the throw below, which is reached only when a view
                    // lookup failed.
                    return;
                }
            }
        }
        // ll1 is overwritten before each lookup, so it always holds the id of the view that was
        // being looked up. That makes the message name whichever view was missing.
        String resourceName = inflate.getResources().getResourceName(ll1);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

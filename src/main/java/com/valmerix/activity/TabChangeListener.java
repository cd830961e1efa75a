/*
 * Reacts to page changes in HomeActivity's ViewPager for four pages: 0 learn, 1 store, 2 profile
 * and 3 discuss. For each it retitles the toolbar, swaps its icons, logs screen and tab analytics
 * and updates counters in host.prefs. host.authToken holds the name of the last tab shown; pages
 * 0, 2 and 3 first use the old value in tracking and then overwrite it, so that order matters.
 * After the page branch, a shared tail uses host.launchCount and the visibility of the infinity2
 * and infinity3 banners to decide whether to show a banner or schedule a course-name update.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.databinding.PartnerIntroDialogBinding;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class TabChangeListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * All state read and written here lives on this activity, including its prefs, binding,
     * analytics and title fields.
     */
    public final HomeActivity host;

    public TabChangeListener(HomeActivity context) {
        host = context;
    }

    @Override
    public final void onPageScrollStateChanged(int i2) {
    }

    @Override
    public final void onPageSelected(int i2) {
        // Stored before any branch, so the activity records the new page even for indexes outside
        // 0 to 3.
        host.scrollPosition = i2;
        if (i2 == 0) {
            CommonUtil.Companion.trackScreen(host, "Home: Learn");
            // The previous tab name is passed to trackTab before it is replaced; for example,
            // coming from the profile page sends "Profile Tab" and then stores "Learn Tab".
            CommonUtil.Companion.trackTab(host, host.authToken);
            host.authToken = "Learn Tab";
            // commit() writes synchronously, unlike the apply() calls elsewhere, so catName is
            // written before this method continues.
            host.prefs.edit().putString("catName", host.examName).commit();
            host.binding.layHomeContent.tvTitle.setText(host.courseTitle);
            host.binding.layHomeContent.lrEmony.setVisibility(View.GONE);
            host.binding.layHomeContent.tvTitle.setVisibility(View.VISIBLE);
            host.binding.layHomeContent.ivDiscuss.setVisibility(View.GONE);
            host.binding.layHomeContent.ivSearch.setVisibility(View.VISIBLE);
            host.binding.layHomeContent.ivBackButton.setVisibility(View.GONE);
            host.binding.layHomeContent.ivArrow.setVisibility(View.VISIBLE);
            host.binding.layHomeContent.ivInfo.setVisibility(View.GONE);
            // The downloads link shows only when the device is offline, host.isDeviceCheckEnabled
            // is true and androidx.compose.ui.input.key.c.u() returns true; if any of the three
            // fails, the link is hidden.
            if (!CommonUtil.Companion.isNetworkAvailable(host) && host.isDeviceCheckEnabled && androidx.compose.ui.input.key.c.u()) {
                host.binding.layHomeContent.tvViewDownloads.setVisibility(View.VISIBLE);
            } else {
                host.binding.layHomeContent.tvViewDownloads.setVisibility(View.GONE);
            }
        } else if (i2 == 1) {
            //store
            if (!host.prefs.getBoolean("partner_tab_opened", false)) {
                // The partner intro appears only on the first visit to this page. Its flag
                // defaults to false and is set to true after the show attempt, even if showing was
                // skipped or threw.
                PartnerIntroDialogBinding binding = PartnerIntroDialogBinding.inflate(host.getLayoutInflater());
                // Non-cancelable: back presses and taps outside the dialog leave it open.
                host.alertDialog = new AlertDialog.Builder(host).setView(binding.root).setCancelable(false).create();
                if (host.alertDialog.getWindow() != null) {
                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                    InsetDrawable inset = new InsetDrawable(back, 20);
                    host.alertDialog.getWindow().setBackgroundDrawable(inset);
                }

                binding.okButton.setOnClickListener(new PartnerIntroClickListener(host));
                try {
                    if (!host.isFinishing() && !host.isDestroyed()) {
                        host.firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
                        host.alertDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                androidx.activity.o.i(host.prefs, "partner_tab_opened", true);
            }

            String totalAmount = host.prefs.getString("total_emoney_currency", "₹");
            String totalEmoney = host.prefs.getString("total_emoney", "");
            // The wallet chip appears only when a balance is stored, it is neither "0" nor "0.0",
            // and BANNER_VISIBLE_ON_LEARN is true.
            if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && !totalEmoney.equalsIgnoreCase("0.0") && host.prefs.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
                host.firebaseAnalytics.logEvent("MyProfile_top_emoney_view", null);
                // The regex strips ".0" only at the very end; for example, currency "₹" and
                // balance "150.0" display as "₹150", while "150.05" is shown unchanged.
                host.binding.layHomeContent.tvEmony.setText(String.format("%s%s", totalAmount, host.prefs.getString("total_emoney", "").replaceAll("\\.0$", "")));
                host.binding.layHomeContent.lrEmony.setVisibility(View.VISIBLE);
                androidx.activity.o.i(host.prefs, "walletIconVisible", true);
                host.binding.layHomeContent.ivInfo.setVisibility(View.GONE);
            } else {
                // On this page ivInfo takes the chip's place when there is no balance to show.
                host.binding.layHomeContent.ivInfo.setVisibility(View.VISIBLE);
                host.binding.layHomeContent.lrEmony.setVisibility(View.GONE);
                androidx.activity.o.i(host.prefs, "walletIconVisible", false);
            }
            FirebaseAnalytics.getInstance(host).logEvent("Partner_screen_view", null);
            com.facebook.appevents.l logger = new com.facebook.appevents.l(host, null);
            // Skip logging when the Facebook crash shield has flagged the logger
            if (!com.facebook.internal.instrument.crashshield.a.b(logger)) {
                try {
                    // Any Throwable from logging is caught here, so it cannot escape the page
                    // change.
                    logger.e("Partner Screen View", null);
                } catch (Throwable e) {
                    com.facebook.internal.instrument.crashshield.a.a(logger, e);
                }
            }
            host.firebaseAnalytics.logEvent("Store_Tab_click", null);
            host.binding.layHomeContent.tvViewDownloads.setVisibility(View.GONE);
            host.binding.layHomeContent.tvTitle.setVisibility(View.VISIBLE);
            // The store title is fixed text, not host.courseTitle, which stays as it was for the
            // other pages.
            host.binding.layHomeContent.tvTitle.setText("ValmeRix Store");
            host.binding.layHomeContent.ivDiscuss.setVisibility(View.GONE);
            host.binding.layHomeContent.ivSearch.setVisibility(View.VISIBLE);
            host.binding.layHomeContent.ivBackButton.setVisibility(View.GONE);
            host.binding.layHomeContent.ivArrow.setVisibility(View.GONE);
        } else if (i2 == 2) {
            //profile
            CommonUtil.Companion.trackScreen(host, "MyProfile: ".concat(String.valueOf(host.userCacheManager.getUserId())));

            Bundle extras = new Bundle();
            // The previous tab name becomes Source_Screen, and the same extras bundle goes to both
            // analytics services.
            extras.putString("Source_Screen", host.authToken);
            FirebaseAnalytics.getInstance(host).logEvent("My_Profile_Screen_View", extras);
            new com.facebook.appevents.l(host, null).e("My Profile Screen View", extras);

            // Overwritten only after the old value was used as the source above.
            host.authToken = "Profile Tab";
            String userName = "";
            // A null userData leaves the title empty. Names longer than 13 characters are cut to
            // their first space-separated word, and a single long word is kept whole; for example,
            // "Abcdefgh Ijklmn" (15 characters) becomes "Abcdefgh".
            if (host.userData != null) {
                userName = host.userData.getName();
                if (userName.length() > 13) {
                    if (host.userData.getName().split(" ").length > 1) {
                        userName = host.userData.getName().split(" ")[0];
                    } else {
                        userName = host.userData.getName();
                    }
                }
            }
            host.binding.layHomeContent.tvTitle.setText(userName);
            host.binding.layHomeContent.tvViewDownloads.setVisibility(View.GONE);
            // The title receives the name but stays hidden on this page.
            host.binding.layHomeContent.tvTitle.setVisibility(View.GONE);

            // Same balance rule as the store page, except that ivInfo stays hidden here. If the
            // block throws, the chip shows the raw stored balance without trimming ".0", and its
            // visibility stays as it was.
            try {
                String totalAmount = host.prefs.getString("total_emoney_currency", "₹");
                String totalEmoney = host.prefs.getString("total_emoney", "");
                if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && !totalEmoney.equalsIgnoreCase("0.0") && host.prefs.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
                    host.firebaseAnalytics.logEvent("MyProfile_top_emoney_view", null);
                    host.binding.layHomeContent.tvEmony.setText(String.format("%s%s", totalAmount, host.prefs.getString("total_emoney", "").replaceAll("\\.0$", "")));
                    host.binding.layHomeContent.lrEmony.setVisibility(View.VISIBLE);
                    // walletIconVisible mirrors whether the chip is shown, in both branches.
                    host.prefs.edit().putBoolean("walletIconVisible", true).apply();
                } else {
                    host.binding.layHomeContent.lrEmony.setVisibility(View.GONE);
                    host.prefs.edit().putBoolean("walletIconVisible", false).apply();
                }
            } catch (Exception e) {
                String totalAmount = host.prefs.getString("total_emoney_currency", "₹");
                host.binding.layHomeContent.tvEmony.setText(String.format("%s%s", totalAmount, host.prefs.getString("total_emoney", "")));
            }

            host.binding.layHomeContent.ivSearch.setVisibility(View.VISIBLE);
            host.binding.layHomeContent.ivBackButton.setVisibility(View.GONE);
            host.binding.layHomeContent.ivArrow.setVisibility(View.GONE);
            host.binding.layHomeContent.ivDiscuss.setVisibility(View.GONE);
            host.binding.layHomeContent.ivInfo.setVisibility(View.GONE);
        } else if (i2 == 3) {
            //discuss
            CommonUtil.Companion.trackScreen(host, "Home: Discuss");
            host.firebaseAnalytics.logEvent("More_Tab_click", null);

            // discuss_visit counts every visit to this page.
            int discussVisit = host.prefs.getInt("discuss_visit", 0);
            host.prefs.edit().putInt("discuss_visit", discussVisit + 1).apply();

            // The first visit seeds special_offer_iteration_DISCUSS at 5; each later visit adds
            // one to the stored value.
            if (host.prefs.getBoolean("first_time_discuss_open", true)) {
                androidx.activity.o.i(host.prefs, "first_time_discuss_open", false);
                host.prefs.edit().putInt("special_offer_iteration_DISCUSS", 5).apply();
            } else {
                int specialOfferDiscuss = host.prefs.getInt("special_offer_iteration_DISCUSS", 0);
                host.prefs.edit().putInt("special_offer_iteration_DISCUSS", specialOfferDiscuss + 1).apply();
            }

            // emoneyPopup counts visits, and the check below fires only when it equals exactly 5,
            // then resets it to 0. If the other conditions fail at 5, the count moves past 5 and
            // the check no longer matches.
            int emoneyPopup = host.prefs.getInt("emoneyPopup", 0);
            host.prefs.edit().putInt("emoneyPopup", emoneyPopup + 1).apply();

            host.binding.layHomeContent.tvViewDownloads.setVisibility(View.GONE);

            CommonUtil.Companion.updateTabState(0, host.homeActivity);

            // Re-read after the increment, so the comparison sees the new count.
            emoneyPopup = host.prefs.getInt("emoneyPopup", 0);
            String totalEmoney = host.prefs.getString("total_emoney", "");
            if (emoneyPopup == 5 && !TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && !totalEmoney.equalsIgnoreCase("0.0") && !host.isDeviceCheckEnabled) {

                String totalAmount = host.prefs.getString("total_emoney_currency", "₹");
                // contains(".0") only gates the regex, which strips ".0" solely at the end; for
                // example, "20.05" contains ".0" but stays unchanged.
                if (totalEmoney.contains(".0")) {
                    totalEmoney = totalEmoney.replaceAll("\\.0$", "");
                }
                totalAmount = totalAmount + totalEmoney;
                com.valmerix.constant.a.j = true;
                CommonUtil.Companion.showEmoneyPopup(host.homeActivity, host.prefs, totalAmount);

                host.prefs.edit().putInt("emoneyPopup", 0).apply();
            }

            // With no exam chosen (empty or "0"), the title and host.courseTitle fall back to the
            // discuss string; otherwise the existing courseTitle is shown below.
            if (TextUtils.isEmpty(host.examName) || host.examName.equalsIgnoreCase("0")) {
                host.binding.layHomeContent.tvTitle.setText(R.string.discuss);
                host.courseTitle = host.getString(R.string.discuss);
            }
            CommonUtil.Companion.trackTab(host, host.authToken);
            host.authToken = "Discuss Tab";
            host.binding.layHomeContent.lrEmony.setVisibility(View.GONE);
            host.binding.layHomeContent.tvTitle.setText(host.courseTitle);
            host.binding.layHomeContent.tvTitle.setVisibility(View.VISIBLE);
            host.binding.layHomeContent.ivSearch.setVisibility(View.VISIBLE);
            host.binding.layHomeContent.ivBackButton.setVisibility(View.GONE);

            host.binding.layHomeContent.ivArrow.setVisibility(View.GONE);
            host.binding.layHomeContent.ivDiscuss.setVisibility(View.VISIBLE);
            host.binding.layHomeContent.ivInfo.setVisibility(View.GONE);
        }

        // The discuss page always hides both banners and the downloads link, whatever the launch
        // count.
        if (i2 == 3) {
            host.binding.layHomeContent.infinity2.getRoot().setVisibility(View.GONE);
            host.binding.layHomeContent.infinity3.getRoot().setVisibility(View.GONE);
            host.binding.layHomeContent.tvViewDownloads.setVisibility(View.GONE);
        } else if (host.launchCount % 9L == 0L && !host.hasPendingEmoney && host.isExamSelected && !TextUtils.isEmpty(host.examName) && !host.examName.equalsIgnoreCase("0") && !host.isNewUser) {
            if (host.binding.layHomeContent.infinity2.getRoot().getVisibility() == 8 && host.binding.layHomeContent.infinity3.getRoot().getVisibility() == 8) {
                String shortenCourseName = host.shortenCourseName(host.examName);
                host.courseTitle = host.buildCourseTitle(host.examName);
                // The full title is stored immediately, and the shortened name goes to
                // CourseNameRunnable, which runs 1500 ms later on this thread's looper.
                new Handler().postDelayed(new CourseNameRunnable(this, shortenCourseName), 1500);
            }
        } else if ((host.launchCount % 6L == 0L && !host.hasPendingEmoney && host.binding.layHomeContent.infinity3.getRoot().getVisibility() == 8 && !host.isBottomBannerDismissed && host.binding.layHomeContent.infinity3.getRoot().getVisibility() == 8 && host.binding.layHomeContent.infinity2.getRoot().getVisibility() == 8 && host.launchCount % 20L != 0L)) {
            host.binding.layHomeContent.infinity3.getRoot().setVisibility(View.VISIBLE);
        }
    }

}

package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.valmerix.AnimResources;
import com.valmerix.LayoutIds;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.BottomSheetCouponUnlockedBinding;
import com.valmerix.util.PopupType;
import com.valmerix.util.ProgressWheel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The class-wide suppression covers the synchronous commit() used when the level-popup date is
 * stored.
 */
@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback, PaymentRelatedDetailsListener,
        com.payu.india.Interfaces.c, PaymentResultListener {

    public ActivityHomeBinding binding;
    public String catId, examName, authToken;
    public boolean finishOnBack, isExamSelected, isDataLoaded;
    /**
     * Static, so every instance shares it. Null means no popup has claimed the screen yet. Each
     * delayed popup checks it before showing and then sets it, so at most one popup wins; nothing
     * here resets it.
     */
    public static PopupType currentPopupType;
    public TextView titleView;
    public long launchCount;
    public long lastUpdateTime;
    public RelativeLayout adContainer;
    public SharedPreferences prefs, userPrefs, launchPrefs;
    public FirebaseAnalytics firebaseAnalytics;
    public HomeActivity homeActivity;

    public boolean hasPendingEmoney = false;

    public Dialog progressDialog;

    /**
     * Chooses at most one promotional surface per call, from the launch count and a rotation kept
     * in prefs. Every banner is posted through a no-argument Handler, so this must run on a thread
     * with a Looper, normally the main thread.
     */
    public final void showPromoBanner() {
        boolean isFullBAnnerOneViewed = prefs.getBoolean("fullBAnnerOneViewed", false);
        boolean isFullBAnnerTwoViewed = prefs.getBoolean("banner_special_offer", false);
        boolean isFullBAnnerThirdViewed = prefs.getBoolean("banner_coupon_unlock", false);
        boolean isFullBAnnerFailed = prefs.getBoolean("failed_status", false);

        launchCount = launchPrefs.getLong("launch_count", 0);

        // Java keeps the sign of the dividend, so counts below 3 give negative remainders. Count 0
        // gives -3 % 3 = 0, which qualifies. Count 1 gives -2 and count 2 gives -1, which do not.
        // From 3 upward, counts 3, 4, 6, 7 qualify and 5, 8 do not.
        long remainder2 = (launchCount - 3) % 3;

        // Multiples of 9 and 6 also give remainder 0 here. The two later branches are reached for
        // them only when this condition fails for another reason, such as failed_status being set
        // or finishOnBack being true.
        if ((remainder2 == 0 || remainder2 == 1) && !hasPendingEmoney && isExamSelected && !TextUtils.isEmpty(examName)
                && !examName.equalsIgnoreCase("0") && !isFullBAnnerFailed && !finishOnBack) {

            // The flags form a rotation and are tested in this order. The second banner sets
            // coupon_unlock. The coupon sheet sets special_offer. The special-offer sheet sets
            // fullBAnnerOneViewed. The full banner clears all three, which leads back to the
            // second banner.
            if (isFullBAnnerOneViewed) {

                new Handler().postDelayed(() -> {
                    // Checked again inside the delay because another popup may have claimed the
                    // screen during the 4 seconds.
                    if (currentPopupType == null) {
                        currentPopupType = PopupType.INFINITY;
                        prefs.edit().putBoolean("fullBAnnerOneViewed", false).apply();
                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                        prefs.edit().putBoolean("banner_coupon_unlock", false).apply();

                        ((RelativeLayout) binding.content.fullBanner.bannerLayout).setVisibility(View.VISIBLE);
                        firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner_ad_visible", null);
                        ((RelativeLayout) binding.content.fullBanner.bannerLayout)
                                .setOnClickListener(new FullBannerClickListener(HomeActivity.this));
                        ((TextView) binding.content.fullBanner.tvTitle).setText(String.format(getString(StringResources.unlock_all_docs_vids_tests) + " %s", examName));

                         // With the defaults the price line ends in "@₹99/month".
                         String mins_offer_new_str = prefs.getString("per_month_cost", "99");
                         String mins_offer_curr_str = prefs.getString("total_emoney_currency", "₹");

                        ((TextView) binding.content.fullBanner.tvPrice).setText(String.format(getString(StringResources.plans_starting) + " @%s%s/month", mins_offer_curr_str, mins_offer_new_str));

                        ((RelativeLayout) binding.content.fullBanner.buttonLayout)
                                .setOnClickListener(new FullBannerButtonClickListener(HomeActivity.this));
                        ((TextView) binding.content.fullBanner.tvButton)
                                .setOnClickListener(new FullBannerTextClickListener(HomeActivity.this));
                    }

                }, 4000L);
            }

            else if (isFullBAnnerThirdViewed) {
                // The flags change only if this sheet is actually shown. A finishing or destroyed
                // activity leaves the rotation on the coupon step for the next qualifying launch.
                new Handler().postDelayed(() -> {
                    if(HomeActivity.currentPopupType == null) {
                        View rootView = getLayoutInflater().inflate(LayoutIds.bottom_sheet_coupon_unlocked, null, false);
                        // Each required view is looked up in turn; the id of the first missing one is reported
                        int id;
                        // Leaving this block early with break reaches the throw below, which names
                        // the first missing view. Finishing every lookup reaches the return
                        // instead.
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

                            // An empty or absent COUPON_DATA falls back to the fixed code.
                            if (!prefs.getString("COUPON_DATA", "").isEmpty()) {
                                tvCouponCode.setText(prefs.getString("COUPON_DATA", ""));
                            } else {
                                tvCouponCode.setText("WELCOME200");
                            }
                            tvApply.setOnClickListener(new CouponApplyClickListener(HomeActivity.this, couponBinding, bottomSheetDialogCoupon));

                            tvUpgradeNow.setOnClickListener(new CouponUpgradeClickListener(couponBinding));
                            // Any exception from show() is printed and swallowed, so a failed show
                            // does not crash the delayed task.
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
                            // Skips the throw. Reaching here means every required view was found.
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
                    // If either price is empty, no sheet is shown but the rotation still moves on
                    // to the full banner (see the else below). That path does not check
                    // currentPopupType.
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
                                // The key is prefixed with catId; catId "12" reads
                                // "12includedCoursesSize". An empty value renders as "Unlock +
                                // courses".
                                String includedCourses = prefs.getString(catId + "includedCoursesSize","");

                                // Exam names longer than 8 characters get a line break before the
                                // name.
                                if (examName.length() > 8) {
                                    tvUnlockCourse.setText(String.format("Unlock %s+ courses of\n %s at", includedCourses, examName));
                                } else {
                                    tvUnlockCourse.setText(String.format("Unlock %s+ courses of %s at", includedCourses, examName));
                                }
                                tvStrikePrice.setText(prefs.getString("showingprice", ""));
                                tvFinalPrice.setText(prefs.getString("priceAfterEmoneyApply", ""));
                                tvStrikePrice.setPaintFlags(tvStrikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // Apply strike-through

                                tvClaimOffer.setOnClickListener(new SpecialOfferClaimClickListener(HomeActivity.this, bottomSheetDialog));

                                // Same guard as the coupon sheet. The flags advance only when the
                                // sheet is shown.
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
                        // Skipping the offer for missing prices still points the rotation at the
                        // full banner.
                        prefs.edit().putBoolean("fullBAnnerOneViewed", true).apply();
                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                        prefs.edit().putBoolean("banner_coupon_unlock", false).apply();
                    }
                }, 4000);
            }
            else {


                // Default step of the rotation, used when no flag is set. It arms the coupon sheet
                // for the next qualifying launch.
                new Handler().postDelayed(() -> {
                    if(HomeActivity.currentPopupType == null) {
                        HomeActivity.currentPopupType = PopupType.INFINITY;
                        prefs.edit().putBoolean("fullBAnnerOneViewed", false).apply();
                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                        prefs.edit().putBoolean("banner_coupon_unlock", true).apply();

                        ((ScrollView) binding.content.secondBanner.scrollView).setVisibility(View.VISIBLE);
                        firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner2_ad_visibl", null);
                        ((ScrollView) binding.content.secondBanner.scrollView)
                                .setOnClickListener(new SecondBannerClickListener(HomeActivity.this));
                        ((TextView) binding.content.secondBanner.tvTitle).setText(String.format(getString(StringResources.learn_practice_test) + " %s", examName));
                        ((TextView) binding.content.secondBanner.tvSubtitle).setText(String.format(getString(StringResources.docs4000_videos) + " %s " + getString(StringResources.exam_prep_one_place), examName));

                        ((RelativeLayout) binding.content.secondBanner.buttonLayout)
                                .setOnClickListener(new SecondBannerButtonClickListener(HomeActivity.this));
                        binding.content.secondBanner.tvButton
                                .setOnClickListener(new SecondBannerTextClickListener(HomeActivity.this));
                    }
                }, 4000L);
            }

        }
        else if (launchCount % 9 == 0 && !hasPendingEmoney && isExamSelected && !TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {

            // For example, count 9 or 18 reaches this branch only when the first branch's
            // condition fails. Unlike that branch, it ignores failed_status and finishOnBack.
            String updatedBannerTitle = shortenCourseName(examName);


            new android.os.Handler().postDelayed(() -> {
                // The literal word Category in the string is replaced with the shortened exam
                // name.
                binding.content.topBanner.tvTitle.setText(getString(StringResources.all_you_need).replace("Category", updatedBannerTitle));
                binding.content.topBanner.rootLayout.setVisibility(View.VISIBLE);
                binding.content.topBanner.rootLayout.startAnimation(AnimationUtils.loadAnimation(HomeActivity.this, AnimResources.anim_slide_up));
                firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_visible", null);
            }, 1500);

            // Fires one second after the top banner slides in at 1500 ms.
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


            startOfferTimer();


        }
        else if (launchCount % 6 == 0 && !hasPendingEmoney && binding.content.offerBanner.getRoot().getVisibility() == View.GONE && launchCount % 20 != 0) {

            // Counts such as 6 or 12 qualify; 60 and 120 do not because of the % 20 test. It also
            // requires the offer banner to be gone.
            new android.os.Handler().postDelayed(() -> {

                binding.content.floatingBanner.getRoot().setVisibility(View.VISIBLE);
                binding.content.floatingBanner.getRoot().startAnimation(AnimationUtils.loadAnimation(HomeActivity.this, AnimResources.anim_slide_up));

            }, 1500);

            // Logged at once, although the floating banner becomes visible only after 1500 ms.
            firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_visibl", null);

        }

    }

    /**
     * Shows a level-up dialog at most twice on the same day as the saved date, and only while the
     * full banner is hidden. It closes itself after 3 seconds.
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

        // Levels 1000 to 999998 use K and levels above 999999 use M. With "#.#", 1500 shows
        // "1.5K", 2000 shows "2K" and 1500000 shows "1.5M". Exactly 999999 is shown as digits.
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


        // Only a difference of exactly 1 uses the singular string. Zero or negative differences
        // use the plural.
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

        // On the first run the saved date defaults to today, so the difference is 0 and the count
        // starts at 0.
        int levelPopUpCount = userPrefs.getInt("level_popup_count", 0);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String currentTime = format.format(calendar.getTime());

        String savedDateString = userPrefs.getString("level_popup_date", currentTime);
        try {
            Date dateBefore = format.parse(savedDateString);
            Date dateAfter = format.parse(currentTime);
            // Both dates come from day-only strings, so the difference counts whole days. 0 means
            // the saved date is today.
            long difference = dateAfter.getTime() - dateBefore.getTime();
            boolean show =  false;
            // A negative difference, such as a saved date after today, also lands here and is
            // limited by the count.
            if (difference < 24 * 60 * 60 * 1000) {
                if (difference == 0) {
                    // The stored date is written only when it already equals today. commit()
                    // writes it before continuing.
                    userPrefs.edit().putString("level_popup_date", currentTime).commit();
                }
                if(levelPopUpCount < 2)
                    show = true;
            }else{
                // A day or more has passed, so the count restarts. The stored increment below
                // becomes 1.
                levelPopUpCount = 0;
                show = true;
            }

            // The count increases only when the dialog is actually shown.
            if (!isFinishing() && !isDestroyed() && show && ((RelativeLayout) binding.content.fullBanner.bannerLayout).getVisibility() == View.GONE) {
                firebaseAnalytics.logEvent("Act_level_popup_view",null);
                HomeActivity.currentPopupType = PopupType.LEVEL_UP;
                dialog.show();
                userPrefs.edit().putInt("level_popup_count", levelPopUpCount+1).apply();
            }
            // Posted even when the dialog was not shown; isShowing() covers that case.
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
     * Each call replaces the dialog held in progressDialog. It cannot be cancelled by back or an
     * outside touch, so it stays until code dismisses it.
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
        // When the activity is finishing, the dialog is still built and stored but not shown.
        if(!isFinishing())
            progressDialog.show();
    }


}

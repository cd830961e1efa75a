/*
 * Gathers the home screen's views into one object: toolbar icons and counters, the tab strip and
 * pager, the payment web view, and a nested binding for each included block such as the upgrade
 * ads and banners, card payment, payment success, placeholder and retry views. The constructor
 * finds nothing itself and only stores the references it is given, so the caller must have found
 * every view first. getRoot then returns the CoordinatorLayout they all sit in.
 */
package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.activity.ViewPagerNonSwipable;

/**
 * Home content: toolbar, tabs, pager, banners and payment views (home_content, included as
 * home_screen_layout). Built by hand in HomeActivity.onCreate.
 */
public final class HomeContentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final LottieAnimationView fireAnimation;
    @NonNull
    public final AppBarLayout homeAppBarLayout;
    /**
     * Nested binding of the included top upgrade ad; its inner views are reached through it, not
     * through fields of this class.
     */
    @NonNull
    public final InfinityAdBinding infinity2;
    /**
     * Nested binding of the bottom floating ad; its ivArrow and ivImage fields are distinct from
     * this class's own ivArrow field.
     */
    @NonNull
    public final InfinityBottomAdBinding infinity3;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivBackButton;
    @NonNull
    public final ImageView ivDiscuss;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final ImageView ivNavButton;
    @NonNull
    public final ImageView ivNotification;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivShield;
    @NonNull
    public final ImageView ivStreak;
    @NonNull
    public final ImageView ivUsrImg;
    @NonNull
    public final ImageView ivWallet;
    /**
     * Nested binding for the included card payment block; its views are reached through it.
     */
    @NonNull
    public final CardRazorPayBinding llCardRazorPay;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final LinearLayout lrEmony;
    @NonNull
    public final ViewPagerNonSwipable pager;
    /**
     * Nested binding for the included payment-success block.
     */
    @NonNull
    public final PaymentSuccessBinding paymentSuccess;
    @NonNull
    public final WebView paymentWebview;
    /**
     * Nested binding for the included placeholder block.
     */
    @NonNull
    public final PlaceholderBinding placeholder;
    /**
     * Nested binding for the included retry-on-failure block.
     */
    @NonNull
    public final RetryFailureBinding retryFailure;
    @NonNull
    public final RelativeLayout rlDeviceLimit;
    @NonNull
    public final RelativeLayout rlNotification;
    @NonNull
    public final RelativeLayout rlStreak;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView tvEmony;
    @NonNull
    public final TextView tvNoInternet;
    @NonNull
    public final TextView tvNotificationCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvViewDownloads;
    /**
     * The inner binding has a field with the same name, so its banner RelativeLayout is reached as
     * homeContent.upgradeInfinity.upgradeInfinity.
     */
    @NonNull
    public final InfinityBannerBinding upgradeInfinity;
    /**
     * The same naming repeats here: homeContent.upgradeInfinity2.upgradeInfinity2 is the inner
     * ScrollView.
     */
    @NonNull
    public final InfinityScrollBannerBinding upgradeInfinity2;

    /**
     * Arguments are stored in the same order the fields are declared. Twelve ImageView parameters
     * run side by side, so swapping two of them still compiles and silently binds the wrong icons;
     * callers must follow this order exactly.
     */
    public HomeContentBinding(@NonNull CoordinatorLayout rootView, @NonNull LottieAnimationView fireAnimation, @NonNull AppBarLayout homeAppBarLayout, @NonNull InfinityAdBinding infinity2, @NonNull InfinityBottomAdBinding infinity3, @NonNull ImageView ivArrow, @NonNull ImageView ivBackButton, @NonNull ImageView ivDiscuss, @NonNull ImageView ivInfo, @NonNull ImageView ivNavButton, @NonNull ImageView ivNotification, @NonNull ImageView ivSearch, @NonNull ImageView ivShare, @NonNull ImageView ivShield, @NonNull ImageView ivStreak, @NonNull ImageView ivUsrImg, @NonNull ImageView ivWallet, @NonNull CardRazorPayBinding llCardRazorPay, @NonNull LinearLayout llUser, @NonNull LinearLayout lrEmony, @NonNull ViewPagerNonSwipable pager, @NonNull PaymentSuccessBinding paymentSuccess, @NonNull WebView paymentWebview, @NonNull PlaceholderBinding placeholder, @NonNull RetryFailureBinding retryFailure, @NonNull RelativeLayout rlDeviceLimit, @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlStreak, @NonNull TabLayout tabs, @NonNull RelativeLayout toolbar, @NonNull TextView tvEmony, @NonNull TextView tvNoInternet, @NonNull TextView tvNotificationCount, @NonNull TextView tvTitle, @NonNull TextView tvViewDownloads, @NonNull InfinityBannerBinding upgradeInfinity, @NonNull InfinityScrollBannerBinding upgradeInfinity2) {
        this.rootView = rootView;
        this.fireAnimation = fireAnimation;
        this.homeAppBarLayout = homeAppBarLayout;
        this.infinity2 = infinity2;
        this.infinity3 = infinity3;
        this.ivArrow = ivArrow;
        this.ivBackButton = ivBackButton;
        this.ivDiscuss = ivDiscuss;
        this.ivInfo = ivInfo;
        this.ivNavButton = ivNavButton;
        this.ivNotification = ivNotification;
        this.ivSearch = ivSearch;
        this.ivShare = ivShare;
        this.ivShield = ivShield;
        this.ivStreak = ivStreak;
        this.ivUsrImg = ivUsrImg;
        this.ivWallet = ivWallet;
        this.llCardRazorPay = llCardRazorPay;
        this.llUser = llUser;
        this.lrEmony = lrEmony;
        this.pager = pager;
        this.paymentSuccess = paymentSuccess;
        this.paymentWebview = paymentWebview;
        this.placeholder = placeholder;
        this.retryFailure = retryFailure;
        this.rlDeviceLimit = rlDeviceLimit;
        this.rlNotification = rlNotification;
        this.rlStreak = rlStreak;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.tvEmony = tvEmony;
        this.tvNoInternet = tvNoInternet;
        this.tvNotificationCount = tvNotificationCount;
        this.tvTitle = tvTitle;
        this.tvViewDownloads = tvViewDownloads;
        this.upgradeInfinity = upgradeInfinity;
        this.upgradeInfinity2 = upgradeInfinity2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout passed as rootView, which is private and reachable only
        // through this method.
        return rootView;
    }
}

/*
 * Holds the side menu's views: a NavigationView root, the included refer-and-earn block as its own
 * nested binding, and the header, menu rows, upgrade rows and text entries of the drawer. There is
 * no bind or inflate here; the public constructor stores what it is given without checking
 * anything, so whoever builds it must already have found every view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.navigation.NavigationView;

/**
 * Side menu of the home screen (nav_drawer, included as nav_drawer). Built by hand in
 * HomeActivity.onCreate; the root is passed twice, as root and as navDrawer.
 */
public final class NavDrawerBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot typed as NavigationView, so callers get the drawer without
     * a cast.
     */
    @NonNull
    private final NavigationView rootView;
    /**
     * Held apart from rootView; the constructor stores each argument as given, so the two fields
     * are the same object only when the caller passes the same view for both.
     */
    @NonNull
    public final NavigationView navDrawer;
    @NonNull
    public final TextView flashCard;
    /**
     * A nested binding rather than a view: the included refer-and-earn block is reached through
     * its own fields and its getRoot.
     */
    @NonNull
    public final ReferEarnBinding inReferEarn;
    @NonNull
    public final ImageView ivInfinityImage;
    @NonNull
    public final ImageView ivProfilePic;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llMenuLayout;
    @NonNull
    public final LinearLayout llUpgradeToInfinityBlack;
    @NonNull
    public final LinearLayout llUpgradeToInfinityGolden;
    @NonNull
    public final RelativeLayout rlCheckPricing;
    @NonNull
    public final TextView testActivity;
    @NonNull
    public final TextView tvApplyInviteCode;
    @NonNull
    public final TextView tvCheck;
    @NonNull
    public final TextView tvDarkMode;
    @NonNull
    public final TextView tvEditProfile;
    @NonNull
    public final TextView tvEditProfileScreen;
    @NonNull
    public final TextView tvJoinLeave;
    @NonNull
    public final TextView tvJoinNewCourses;
    @NonNull
    public final TextView tvMessages;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvMyProfile;
    @NonNull
    public final TextView tvMyPurchases;
    @NonNull
    public final TextView tvNeedHelp;
    @NonNull
    public final TextView tvShareApp;
    @NonNull
    public final TextView tvShareUniqueId;
    @NonNull
    public final TextView tvStudyActivity;
    @NonNull
    public final TextView tvStudyReminder;
    @NonNull
    public final TextView tvSwitchToValmerix;
    @NonNull
    public final TextView tvUnAttemptedTest;
    @NonNull
    public final TextView tvUpgradeToInfinity;
    @NonNull
    public final TextView tvUpgradeToInfinityBlack;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvWalletAmount;

    public NavDrawerBinding(@NonNull NavigationView rootView, @NonNull NavigationView navDrawer, @NonNull TextView flashCard, @NonNull ReferEarnBinding inReferEarn, @NonNull ImageView ivInfinityImage, @NonNull ImageView ivProfilePic, @NonNull LinearLayout llHeader, @NonNull LinearLayout llMenuLayout, @NonNull LinearLayout llUpgradeToInfinityBlack, @NonNull LinearLayout llUpgradeToInfinityGolden, @NonNull RelativeLayout rlCheckPricing, @NonNull TextView testActivity, @NonNull TextView tvApplyInviteCode, @NonNull TextView tvCheck, @NonNull TextView tvDarkMode, @NonNull TextView tvEditProfile, @NonNull TextView tvEditProfileScreen, @NonNull TextView tvJoinLeave, @NonNull TextView tvJoinNewCourses, @NonNull TextView tvMessages, @NonNull TextView tvMore, @NonNull TextView tvMyProfile, @NonNull TextView tvMyPurchases, @NonNull TextView tvNeedHelp, @NonNull TextView tvShareApp, @NonNull TextView tvShareUniqueId, @NonNull TextView tvStudyActivity, @NonNull TextView tvStudyReminder, @NonNull TextView tvSwitchToValmerix, @NonNull TextView tvUnAttemptedTest, @NonNull TextView tvUpgradeToInfinity, @NonNull TextView tvUpgradeToInfinityBlack, @NonNull TextView tvUserName, @NonNull TextView tvVersion, @NonNull TextView tvWalletAmount) {
        this.rootView = rootView;
        this.navDrawer = navDrawer;
        this.flashCard = flashCard;
        this.inReferEarn = inReferEarn;
        this.ivInfinityImage = ivInfinityImage;
        this.ivProfilePic = ivProfilePic;
        this.llHeader = llHeader;
        this.llMenuLayout = llMenuLayout;
        this.llUpgradeToInfinityBlack = llUpgradeToInfinityBlack;
        this.llUpgradeToInfinityGolden = llUpgradeToInfinityGolden;
        this.rlCheckPricing = rlCheckPricing;
        this.testActivity = testActivity;
        this.tvApplyInviteCode = tvApplyInviteCode;
        this.tvCheck = tvCheck;
        this.tvDarkMode = tvDarkMode;
        this.tvEditProfile = tvEditProfile;
        this.tvEditProfileScreen = tvEditProfileScreen;
        this.tvJoinLeave = tvJoinLeave;
        this.tvJoinNewCourses = tvJoinNewCourses;
        this.tvMessages = tvMessages;
        this.tvMore = tvMore;
        this.tvMyProfile = tvMyProfile;
        this.tvMyPurchases = tvMyPurchases;
        this.tvNeedHelp = tvNeedHelp;
        this.tvShareApp = tvShareApp;
        this.tvShareUniqueId = tvShareUniqueId;
        this.tvStudyActivity = tvStudyActivity;
        this.tvStudyReminder = tvStudyReminder;
        this.tvSwitchToValmerix = tvSwitchToValmerix;
        this.tvUnAttemptedTest = tvUnAttemptedTest;
        this.tvUpgradeToInfinity = tvUpgradeToInfinity;
        this.tvUpgradeToInfinityBlack = tvUpgradeToInfinityBlack;
        this.tvUserName = tvUserName;
        this.tvVersion = tvVersion;
        this.tvWalletAmount = tvWalletAmount;
    }

    @Override
    @NonNull
    public NavigationView getRoot() {
        // All fields are final, so this returns the same NavigationView for the binding's whole
        // life.
        return rootView;
    }
}

/*
 * Applies a fresh user record to the home screen: it is cached, copied into the activity's fields
 * and shown in the header, and with refreshTabs the pager and tabs are rebuilt too.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Result of getUserInfo for the home screen: the fresh user is saved and the header redrawn;
 * refreshTabs also rebuilds the tabs, for example after a payment.
 */
public final class UserInfoResponseHandler extends ResponseResolver<UserData> {
    /**
     * The screen updated on success; the constructor's context only goes to the base class.
     */
    public final HomeActivity activity;
    public final boolean refreshTabs;
    public final boolean isRazorpaySuccess;

    public UserInfoResponseHandler(HomeActivity context, HomeActivity activity, String apiParams, boolean refreshTabs,
                                   boolean isRazorpaySuccess) {
        super(context, "GetUserInfo", apiParams);
        this.activity = activity;
        this.refreshTabs = refreshTabs;
        this.isRazorpaySuccess = isRazorpaySuccess;
    }

    @Override
    public void success(UserData userData) {
        // A null reply or a closing screen changes nothing, not even the cache.
        if (userData == null || activity.isFinishing())
            return;
        activity.userCacheManager.saveUserData(userData);
        activity.userData = userData;
        // Device-check and subscription flags follow the fresh record on every success.
        activity.isDeviceCheckEnabled = userData.isDeviceCheckEnabled();
        activity.hasInfinity = userData.isSubscribed();
        activity.refreshHeader();
        // The pager is rebuilt first, then the tabs.
        if (refreshTabs) {
            activity.setupViewPager();
            activity.setupTabs();
        }
    }

    @Override
    public void failure(APIError apiError) {
    }
}

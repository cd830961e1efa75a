package com.valmerix.activity;

import android.view.View;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Result of checkDeviceUseAllowed: the call time is kept so the check runs at most once a day,
 * and a refusal shows the device-limit notice.
 */
public final class CheckDeviceCallback extends ResponseResolver<ApiResponse> {
    public final HomeActivity activity;

    public CheckDeviceCallback(HomeActivity context, HomeActivity activity, String apiParams) {
        super(context, "CheckDeviceUseAllowed", apiParams);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        activity.prefs.edit().putString("CHECKDEVICE_API_CALL_DATE",
                new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).apply();
        boolean allowed = response != null && response.getStatusCode() == 200;
        activity.binding.layHomeContent.rlDeviceLimit.setVisibility(allowed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void failure(APIError apiError) {
    }
}

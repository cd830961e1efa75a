/*
 * Reads the code typed into the invite dialog and sends it to the coupon endpoint, together with
 * device identifiers and user credentials; the response is left to CouponCallback. The request
 * goes out only when the field is non-empty and the device is online. An empty field does nothing
 * at all, and an offline device takes the androidx.appcompat.app.j0.e0 path and returns.
 */
package com.valmerix.activity;

import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.databinding.ApplyInviteDialogBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

/**
 * Sends the entered invite code to the coupon API and passes the result to
 * CouponCallback.
 */
public final class ApplyInviteSubmitListener implements View.OnClickListener {

    private final ApplyInviteDialogBinding binding;
    private final ApplyInviteClickListener clickListener;

    public ApplyInviteSubmitListener(ApplyInviteClickListener clickListener, ApplyInviteDialogBinding binding) {
        this.clickListener = clickListener;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        String coupon = binding.input.getText().toString();
        // An empty field returns silently: no request and no message.
        if (!TextUtils.isEmpty(coupon)) {
            HomeActivity activity = clickListener.host;
            if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                androidx.appcompat.app.j0.e0(activity);
                return;
            }
            if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                // Falls back to an empty string when no advertiser ID has been stored, so the
                // advertisementId parameter is still sent.
                String advertiserId = activity.prefs.getString("AndroidAdvertiserId", "");
                CommonParams.Builder builder = new CommonParams.Builder();
                androidx.compose.animation.a.e(activity.userCacheManager, builder, "token", "YOUR_API_KEY",
                        "apiKey");
                builder.add(coupon, "couponCode");
                builder.add(advertiserId, "advertisementId");
                builder.add(androidId, "androidId");
                builder.add("", "instanceId");
                // The params are built once; their map becomes the request parameters and their
                // string form is passed to CouponCallback with the activity.
                CommonParams params = new CommonParams(builder);
                // The call is enqueued, so CouponCallback runs later when it completes; this
                // listener does not close the dialog.
                RestClient.getNewApiInterface().applyUserSpecificCouponCode(params.getMap())
                        .enqueue(new CouponCallback(activity, activity, params.toString()));
            }
        }
    }

}

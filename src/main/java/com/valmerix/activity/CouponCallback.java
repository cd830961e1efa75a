/*
 * Handles the reply of the user coupon request made from the home screen. On success it records in
 * the home screen's preferences that a referral was applied, hides the drawer's invite-code row,
 * closes the invite dialog if it is still up and shows the server's message. On failure it shows
 * the error text unless the screen is closing.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Result of applyUserSpecificCouponCode, for the install referrer and the invite code dialog: an
 * applied code hides the invite row for good.
 */
public final class CouponCallback extends ResponseResolver<JsonObject> {
    public final HomeActivity activity;

    public CouponCallback(HomeActivity context, HomeActivity activity, String apiParams) {
        super(context, "ApplyUserSpecificCouponCode", apiParams);
        this.activity = activity;
    }

    @Override
    public void success(JsonObject response) {
        activity.prefs.edit().putBoolean("referral_applied", true).apply();
        activity.binding.navDrawer.tvApplyInviteCode.setVisibility(View.GONE);
        if (activity.alertDialog != null && activity.alertDialog.isShowing() && !activity.isFinishing())
            activity.alertDialog.dismiss();
        JsonElement message = response == null ? null : response.get("message");
        // The message is shown only when the reply has a non-null message field, since getAsString
        // throws on a JSON null.
        if (message != null && !message.isJsonNull())
            Toast.makeText(activity, message.getAsString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void failure(APIError apiError) {
        if (!activity.isFinishing())
            Toast.makeText(activity, apiError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

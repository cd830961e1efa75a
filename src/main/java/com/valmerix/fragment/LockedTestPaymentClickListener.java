/*
 * Handles a tap on a locked test's payment button by closing the fragment's dialog, logging the
 * tap, and opening the payment screen with the course, bundle and saved category.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LockedTestPaymentClickListener implements View.OnClickListener {

    public final int bundleId;
    public final String courseId;
    public final UnAttemptedTestFragment fragment;

    public LockedTestPaymentClickListener(UnAttemptedTestFragment fragment, String courseId, int bundleId) {
        this.fragment = fragment;
        this.courseId = courseId;
        this.bundleId = bundleId;
    }

    @Override
    public final void onClick(View view) {
        // Dismissal is skipped when there is no dialog or the host activity is already finishing;
        // the payment screen opens either way.
        if( fragment.dialog != null && !fragment.mActivity.isFinishing())
            fragment.dialog.dismiss();

        FirebaseAnalytics fireAnalytics = fragment.firebaseAnalytics;
        fireAnalytics.logEvent("Test_hdr_halfScr_popup_locked_btn_click", null);

        Bundle bundle = new Bundle();
        // Both category values fall back to an empty string when nothing was saved in preferences.
        bundle.putString("catId", fragment.preferences.getString("catId",""));
        bundle.putString("catName", fragment.preferences.getString("catName",""));
        bundle.putString("courseId", courseId);
        bundle.putInt("bundleId", bundleId);

        // The "id" extra joins a fixed prefix with the course id; for example, courseId "42" gives
        // "cid=42".
        bundle.putString("id", "cid=" + courseId);
        Intent intent = new Intent(fragment.mActivity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}

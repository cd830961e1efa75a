/*
 * Handles a tap on a subscription banner. The untyped target is cast according to kind, and only
 * kind 11 is acted on, so any other kind does nothing. For kind 11, the tap starts
 * PaymentBaseActivity from the fragment with its saved category and the banner text, then logs the
 * banner text as an event.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.fragment.RecommendedCourseFragment;

/**
 * Click on a subscription banner, told apart by kind. 11: the older banner style on the
 * recommended courses tab opens the payment screen for the saved category.
 */
public final class InfinityBannerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public InfinityBannerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 11) {
            // The cast holds only when kind 11 was built with a RecommendedCourseFragment. Any
            // other target would throw ClassCastException here.
            RecommendedCourseFragment fragment = (RecommendedCourseFragment) target;
            String adText = fragment.binding.infinityOld.tvCategoryDetail1.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("catId", fragment.savedCatId);
            bundle.putString("catName", fragment.savedCatName);
            bundle.putString("courseId", "0");
            bundle.putString("source", "Learn Tab Header Course");
            bundle.putString("ad_text", adText);
            Intent intent = new Intent(fragment.getActivity(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            // The analytics bundle is separate from the intent extras and carries only the ad
            // text, under "Ad_Text_old".
            Bundle event = new Bundle();
            event.putString("Ad_Text_old", adText);
            fragment.analytics.logEvent("LearnScr_headerCourseScr_Infinity_Ad_c_o", event);
        }
    }
}

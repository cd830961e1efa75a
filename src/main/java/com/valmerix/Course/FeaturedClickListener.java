/*
 * Runs one of two click actions chosen by kind. Kind 2 logs a share event and opens a share
 * chooser with an invite text built from the user_coupon_code preference of the HomeActivity
 * target. Kind 6 opens the featured item's link, passed as extra, through CommonUtil.openDeepLink
 * with the adapter's activity and the source name Featured. Other kinds do nothing.
 */
package com.valmerix.Course;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.activity.HomeActivity;
import com.valmerix.adapter.FeaturedContentAdapter;
import com.valmerix.datamodels.ContentItem3;
import com.valmerix.util.CommonUtil;

/**
 * Click listener shared by several screens; kind selects the action run on target.
 */
public final class FeaturedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public FeaturedClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // Learn-and-earn popup: shares the user's invite code.
                HomeActivity activity = (HomeActivity) target;
                // The event is logged before the chooser opens, so the tap counts whether or not
                // the user finishes sharing.
                activity.firebaseAnalytics.logEvent("Share_popup1_share", null);
                String code = activity.prefs.getString("user_coupon_code", "");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Join me on ValmeRix and use my invite code " + code
                        + " when you sign up.");
                // createChooser shows the app picker on every tap instead of a remembered default
                // app.
                activity.startActivity(Intent.createChooser(intent, "Share using"));
                break;
            }
            case 6: {
                // Featured row: opens the item's link in the screen that handles it.
                FeaturedContentAdapter adapter = (FeaturedContentAdapter) target;
                ContentItem3 item = (ContentItem3) extra;
                // An item whose link is null or empty does nothing on tap, because
                // TextUtils.isEmpty covers both cases.
                if (!TextUtils.isEmpty(item.getLink())) {
                    CommonUtil.openDeepLink(Uri.parse(item.getLink()), adapter.activity, "Featured");
                }
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Binds four TextViews, for the countdown's days, hours, minutes and seconds, under a LinearLayout
 * root. bind looks them up in that order inside a labelled block. The first null breaks out to a
 * single throw, so only a complete set of views ever reaches the private constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for layout_renew_timer: the days, hours, minutes and seconds of the renewal countdown.
 */
public final class LayoutRenewTimerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvHours;
    @NonNull
    public final TextView tvMinutes;
    @NonNull
    public final TextView tvSeconds;

    private LayoutRenewTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDays,
            @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds) {
        this.rootView = rootView;
        this.tvDays = tvDays;
        this.tvHours = tvHours;
        this.tvMinutes = tvMinutes;
        this.tvSeconds = tvSeconds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRenewTimerBinding bind(@NonNull View rootView) {
        // id always holds the most recent id looked up, which is the one named if its lookup
        // yields null.
        int id = R.id.tvDays;
        missingId: {
            TextView tvDays = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvDays == null) {
                // break skips every later lookup; for example, with tvHours absent, tvMinutes and
                // tvSeconds are never checked and the message names tvHours.
                break missingId;
            }
            id = R.id.tvHours;
            TextView tvHours = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvHours == null) {
                break missingId;
            }
            id = R.id.tvMinutes;
            TextView tvMinutes = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMinutes == null) {
                break missingId;
            }
            id = R.id.tvSeconds;
            TextView tvSeconds = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvSeconds == null) {
                break missingId;
            }
            // Reached only when all four views are non-null; the root must be a LinearLayout or
            // the cast throws.
            return new LayoutRenewTimerBinding((LinearLayout) rootView, tvDays, tvHours, tvMinutes, tvSeconds);
        }
        // getResourceName turns the int id into its package:type/entry resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds two TextViews, for streak days and minutes, under a LinearLayout root. bind checks the
 * days id first and the minutes id second. It returns a binding only when both yield views and
 * throws otherwise.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.ViewIds;

/**
 * The Learn tab's running streak (in layout fragment_learn): days and today's minutes.
 */
public final class LayoutStreakCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvStreakDays;
    @NonNull
    public final TextView tvStreakMinutes;

    private LayoutStreakCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStreakDays, @NonNull TextView tvStreakMinutes) {
        this.rootView = rootView;
        this.tvStreakDays = tvStreakDays;
        this.tvStreakMinutes = tvStreakMinutes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the block's root; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutStreakCountBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the error names the view that was not found.
        int id = ViewIds.tvStreakDays;
        TextView tvStreakDays = (TextView) com.facebook.internal.security.b.r(id, rootView);
        if (tvStreakDays != null) {
            id = ViewIds.tvStreakMinutes;
            TextView tvStreakMinutes = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvStreakMinutes != null) {
                // The root is cast to LinearLayout; a root of another type throws a
                // ClassCastException.
                return new LayoutStreakCountBinding((LinearLayout) rootView, tvStreakDays, tvStreakMinutes);
            }
        }
        // If tvStreakDays is missing, tvStreakMinutes is never looked up and only tvStreakDays is
        // named.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

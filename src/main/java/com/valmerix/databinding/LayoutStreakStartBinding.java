package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The prompt to start learning on the streak screen (layout layout_streak_start): used for the first
 * day and for reactivating a lost streak.
 */
public final class LayoutStreakStartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CardView cvStartLarning;

    public LayoutStreakStartBinding(@NonNull LinearLayout rootView, @NonNull CardView cvStartLarning) {
        this.rootView = rootView;
        this.cvStartLarning = cvStartLarning;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static LayoutStreakStartBinding bind(@NonNull View rootView) {
        int id = ViewIds.cvStartLarning;
        missingId: {
            CardView cvStartLarning = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvStartLarning == null) {
                break missingId;
            }
            return new LayoutStreakStartBinding((LinearLayout) rootView, cvStartLarning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the flash-card screen's LinearLayout root to its close icon, progress bar, question number
 * text, unlock banner text and ViewPager2 of cards. Both inflate methods end in bind: the
 * one-argument form passes a null parent with no attaching, and the three-argument form inflates
 * without attaching and adds the root itself when asked. bind checks the five ids in order and
 * throws naming the first missing one, so a returned binding has every field set.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The flash-card screen (layout activity_flash_card).
 */
public final class FlashCardActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView updatedQuestNumberTv;
    /**
     * bind casts the view under ViewIds.rvUnlockBanner to TextView, so that id must sit on a text
     * view.
     */
    @NonNull
    public final TextView rvUnlockBanner;
    @NonNull
    public final ViewPager2 viewPager;

    public FlashCardActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar, @NonNull TextView updatedQuestNumberTv, @NonNull TextView rvUnlockBanner, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.updatedQuestNumberTv = updatedQuestNumberTv;
        this.rvUnlockBanner = rvUnlockBanner;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent is false, so the null parent is never used for addView and the inflated
        // root comes back with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlashCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so the root itself comes back, not the parent; when
        // attachToParent is true the root is added by addView afterwards, which needs a non-null
        // parent or throws NullPointerException.
        View root = inflater.inflate(LayoutIds.activity_flash_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static FlashCardActivityBinding bind(@NonNull View rootView) {
        // id tracks the view being checked; e.g. if the close icon and progress bar are found but
        // not the question number text, the exception names ViewIds.updatedQuestNumberTv.
        int id = ViewIds.ivClose;
        missingId: {
            ImageView ivClose = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivClose == null) {
                break missingId;
            }
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) com.facebook.internal.security.b.r(id, rootView);
            if (progressBar == null) {
                break missingId;
            }
            id = ViewIds.updatedQuestNumberTv;
            TextView updatedQuestNumberTv = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (updatedQuestNumberTv == null) {
                break missingId;
            }
            id = ViewIds.rvUnlockBanner;
            TextView rvUnlockBanner = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (rvUnlockBanner == null) {
                break missingId;
            }
            id = ViewIds.viewPager;
            ViewPager2 viewPager = (ViewPager2) com.facebook.internal.security.b.r(id, rootView);
            if (viewPager == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // five views were found.
            return new FlashCardActivityBinding((LinearLayout) rootView, ivClose, progressBar, updatedQuestNumberTv, rvUnlockBanner, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Groups the views of the Learn tab's streak card: the fire animation and background flames, the
 * progress bar and its text, and the labels for today's streak, its description and the time left.
 * The public constructor stores views a caller has already found. With no inflate or bind here, no
 * view is checked for presence, and getRoot returns the CardView root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The Learn tab's streak card: today's streak, its progress and the time left. Built by LearnFragmentBinding2 from its views.
 */
public final class StreakCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    /**
     * A second CardView alongside rootView; they are separate constructor arguments, so they may
     * be distinct views or the same one.
     */
    @NonNull
    public final CardView streakProgress;
    @NonNull
    public final LottieAnimationView fireAnimation;
    @NonNull
    public final ImageView ivBgFlames;
    @NonNull
    public final ProgressBar pbStreakProgress;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTimeLeft;
    @NonNull
    public final TextView tvTodayStreak;
    @NonNull
    public final TextView tvTodayStreakDes;

    public StreakCardBinding(@NonNull CardView rootView, @NonNull CardView streakProgress, @NonNull LottieAnimationView fireAnimation, @NonNull ImageView ivBgFlames, @NonNull ProgressBar pbStreakProgress, @NonNull TextView tvProgress, @NonNull TextView tvTimeLeft, @NonNull TextView tvTodayStreak, @NonNull TextView tvTodayStreakDes) {
        this.rootView = rootView;
        this.streakProgress = streakProgress;
        this.fireAnimation = fireAnimation;
        this.ivBgFlames = ivBgFlames;
        this.pbStreakProgress = pbStreakProgress;
        this.tvProgress = tvProgress;
        this.tvTimeLeft = tvTimeLeft;
        this.tvTodayStreak = tvTodayStreak;
        this.tvTodayStreakDes = tvTodayStreakDes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

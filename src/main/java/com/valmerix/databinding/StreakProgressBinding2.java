/*
 * Groups the views of the Learn tab's streak activation card: flame background, activation
 * progress bar, title and remaining-time text. The public constructor stores the views it is given
 * and fills progressView from rootView, so those two fields are always the same CardView, which
 * getRoot returns.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The Learn tab's streak activation card: its flames, progress and time remaining. Built by LearnFragmentBinding2 from its views.
 */
public final class StreakProgressBinding2 implements ViewBinding {
    @NonNull
    public final CardView rootView;
    // The progress card under the name the scroll tracking uses.
    @NonNull
    public final CardView progressView;
    @NonNull
    public final CardView streakActivation;
    @NonNull
    public final ImageView ivBgFlames;
    @NonNull
    public final ProgressBar pbStreakActivation;
    @NonNull
    public final TextView tvStreakTitle;
    @NonNull
    public final TextView tvTimeRemaining;

    /**
     * Takes six arguments for seven fields. Since there is no progressView parameter, that field
     * cannot point anywhere but the root.
     */
    public StreakProgressBinding2(@NonNull CardView rootView, @NonNull CardView streakActivation, @NonNull ImageView ivBgFlames, @NonNull ProgressBar pbStreakActivation, @NonNull TextView tvStreakTitle, @NonNull TextView tvTimeRemaining) {
        this.rootView = rootView;
        this.progressView = rootView;
        this.streakActivation = streakActivation;
        this.ivBgFlames = ivBgFlames;
        this.pbStreakActivation = pbStreakActivation;
        this.tvStreakTitle = tvStreakTitle;
        this.tvTimeRemaining = tvTimeRemaining;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

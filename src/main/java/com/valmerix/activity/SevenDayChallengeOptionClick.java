/*
 * Second goal card of the seven-day challenge. It calls the shared select routine with option 2,
 * which checks only the second card and radio button and sets pendingPopupCount to 2 × 10 = 20.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

/**
 * Second goal card of the seven-day challenge: selects 20 minutes a day.
 */
public final class SevenDayChallengeOptionClick implements View.OnClickListener {
    public final HomeActivity activity;
    public final SevenDayChallengeBinding binding;

    public SevenDayChallengeOptionClick(HomeActivity activity, SevenDayChallengeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        SevenDayChallengeCardClick.select(activity, binding, 2);
    }
}
